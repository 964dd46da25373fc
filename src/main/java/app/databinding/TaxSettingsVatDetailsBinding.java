/*
 * Holds typed references to the views of tax_settings_vat_details: a check box, two text inputs, a
 * LinearLayout, and one included sub-layout wrapped in its own binding. inflate builds the layout
 * and passes the root to bind. bind finds each child under the root and throws on the first one
 * missing; otherwise it builds an instance whose fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_vat_details.xml.
 */
public final class TaxSettingsVatDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox vatRegistered;

    @NonNull
    public final EditText vatNumberInput;

    /**
     * Binding of the included view found under vat_registered_on, built from that view rather than
     * from this layout's root.
     */
    @NonNull
    public final TaxSettingsRegisteredOnBinding vatRegisteredOn;

    @NonNull
    public final LinearLayout taxNumberLayout;

    @NonNull
    public final EditText taxNumberInput;

    /**
     * Stores the given references unchecked; calling this directly bypasses the lookups and
     * missing-id reporting that bind performs.
     */
    public TaxSettingsVatDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox vatRegistered, @NonNull EditText vatNumberInput, @NonNull TaxSettingsRegisteredOnBinding vatRegisteredOn, @NonNull LinearLayout taxNumberLayout, @NonNull EditText taxNumberInput) {
        this.rootView = rootView;
        this.vatRegistered = vatRegistered;
        this.vatNumberInput = vatNumberInput;
        this.vatRegisteredOn = vatRegisteredOn;
        this.taxNumberLayout = taxNumberLayout;
        this.taxNumberInput = taxNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsVatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsVatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root only when asked; a null parent combined
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.tax_settings_vat_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached before bind runs, so a missing child leaves it in parent
        // even though an exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsVatDetailsBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.vat_registered;
            CheckBox vatRegistered = ViewBindings.findChildViewById(rootView, id);
            if (vatRegistered == null) {
                break missingId;
            }
            id = R.id.vat_number_input;
            EditText vatNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (vatNumberInput == null) {
                break missingId;
            }
            id = R.id.vat_registered_on;
            View vatRegisteredOnView = ViewBindings.findChildViewById(rootView, id);
            if (vatRegisteredOnView == null) {
                break missingId;
            }
            // The included view must exist before it can be wrapped.
            // TaxSettingsRegisteredOnBinding.bind then runs before tax_number_layout and
            // tax_number_input are checked.
            TaxSettingsRegisteredOnBinding vatRegisteredOn = TaxSettingsRegisteredOnBinding.bind(vatRegisteredOnView);
            id = R.id.tax_number_layout;
            LinearLayout taxNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberLayout == null) {
                break missingId;
            }
            id = R.id.tax_number_input;
            EditText taxNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (taxNumberInput == null) {
                break missingId;
            }
            // The root is cast rather than searched for; a root of any other class throws
            // ClassCastException here.
            return new TaxSettingsVatDetailsBinding((LinearLayout) rootView, vatRegistered, vatNumberInput, vatRegisteredOn, taxNumberLayout, taxNumberInput);
        }
        // Example: if only tax_number_input is missing, every earlier lookup and the nested bind
        // succeed, id ends as R.id.tax_number_input, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
