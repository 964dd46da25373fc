/*
 * Binds the flat-rate scheme form: a LinearLayout root with a switch, two percentage inputs and a
 * date label. inflate produces the root detached, attaches it on request, then defers to bind.
 * bind fetches the four children in a set order, breaking out of the labeled block at the first
 * null. The id of that missing view is then reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_flat_rate_scheme_layout.xml.
 */
public final class TaxSettingsFlatRateSchemeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * AppCompat SwitchCompat, so the view under flat_rate_scheme_switch must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final SwitchCompat flatRateSchemeSwitch;

    @NonNull
    public final EditText flatRatePercentageEditText;

    @NonNull
    public final TextView preDateText;

    /**
     * Second EditText, kept separate from flatRatePercentageEditText and found under its own id.
     */
    @NonNull
    public final EditText predatedFlatRateEditText;

    public TaxSettingsFlatRateSchemeLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat flatRateSchemeSwitch, @NonNull EditText flatRatePercentageEditText, @NonNull TextView preDateText, @NonNull EditText predatedFlatRateEditText) {
        this.rootView = rootView;
        this.flatRateSchemeSwitch = flatRateSchemeSwitch;
        this.flatRatePercentageEditText = flatRatePercentageEditText;
        this.preDateText = preDateText;
        this.predatedFlatRateEditText = predatedFlatRateEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsFlatRateSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_flat_rate_scheme_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsFlatRateSchemeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is switch, percentage input, pre-date label, predated input. If the switch and
            // percentage input are found but pre_date_text is missing, id is R.id.pre_date_text at
            // the break, so that name is reported and predated_flat_rate_edit_text is not looked
            // up.
            id = R.id.flat_rate_scheme_switch;
            SwitchCompat flatRateSchemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (flatRateSchemeSwitch == null) {
                break missingId;
            }
            id = R.id.flat_rate_percentage_edit_text;
            // Assigning to EditText adds a cast, so a plain TextView under this id would throw
            // ClassCastException instead of breaking out.
            EditText flatRatePercentageEditText = ViewBindings.findChildViewById(rootView, id);
            if (flatRatePercentageEditText == null) {
                break missingId;
            }
            id = R.id.pre_date_text;
            TextView preDateText = ViewBindings.findChildViewById(rootView, id);
            if (preDateText == null) {
                break missingId;
            }
            id = R.id.predated_flat_rate_edit_text;
            EditText predatedFlatRateEditText = ViewBindings.findChildViewById(rootView, id);
            if (predatedFlatRateEditText == null) {
                break missingId;
            }
            // All four references are non-null here because each null case left the block before
            // this line.
            return new TaxSettingsFlatRateSchemeLayoutBinding((LinearLayout) rootView, flatRateSchemeSwitch, flatRatePercentageEditText, preDateText, predatedFlatRateEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
