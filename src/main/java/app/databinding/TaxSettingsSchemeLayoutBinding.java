/*
 * Binds tax_settings_scheme_layout: a LinearLayout root with a SwitchCompat (scheme_switch), a
 * TextView (date_text) and an ImageView (info_button). inflate, offered only in its three-argument
 * form, builds the tree and passes it to bind. bind resolves the three children in that order and
 * constructs the binding only when all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_scheme_layout.xml.
 */
public final class TaxSettingsSchemeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat schemeSwitch;

    @NonNull
    public final TextView dateText;

    /**
     * ImageView under id info_button. bind attaches no click handling, so any behaviour must be
     * added by the caller.
     */
    @NonNull
    public final ImageView infoButton;

    public TaxSettingsSchemeLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat schemeSwitch, @NonNull TextView dateText, @NonNull ImageView infoButton) {
        this.rootView = rootView;
        this.schemeSwitch = schemeSwitch;
        this.dateText = dateText;
        this.infoButton = infoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the layout root is returned. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_scheme_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsSchemeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is scheme_switch, date_text, info_button, and a break leaves id at the
        // first one not found. For example, id is R.id.date_text if the switch exists but the text
        // does not, and info_button is then never checked.
        missingId: {
            id = R.id.scheme_switch;
            SwitchCompat schemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (schemeSwitch == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.info_button;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new TaxSettingsSchemeLayoutBinding((LinearLayout) rootView, schemeSwitch, dateText, infoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
