/*
 * Wraps the inflated VAT MOSS settings layout, a LinearLayout root holding a switch and an
 * EditText for the EORI number, in an object whose public fields give direct access to those
 * views. Both inflate overloads build the view tree and pass its root to bind, which looks each
 * child up once and throws if either is absent, so a binding returned by bind holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_vat_moss_layout.xml.
 */
public final class TaxSettingsVatMossLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat vatMossSwitch;

    @NonNull
    public final EditText eoriNumberEditText;

    public TaxSettingsVatMossLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat vatMossSwitch, @NonNull EditText eoriNumberEditText) {
        this.rootView = rootView;
        this.vatMossSwitch = vatMossSwitch;
        this.eoriNumberEditText = eoriNumberEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsVatMossLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot turn the root's layout_ attributes into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsVatMossLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the root still gets layout params from it, while
        // inflate returns the layout's own root rather than the parent; attaching is then done by
        // hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_vat_moss_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsVatMossLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was missing;
        // e.g. if the switch is found but the EORI field is not, the message names
        // eori_number_edit_text.
        missingId: {
            id = R.id.vat_moss_switch;
            SwitchCompat vatMossSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vatMossSwitch == null) {
                break missingId;
            }
            id = R.id.eori_number_edit_text;
            EditText eoriNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (eoriNumberEditText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root fails here
            // with ClassCastException.
            return new TaxSettingsVatMossLayoutBinding((LinearLayout) rootView, vatMossSwitch, eoriNumberEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
