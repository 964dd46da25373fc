/*
 * Binds two EditText inputs, a use code input and an exemption number input, held with their
 * LinearLayout root. inflate hands the detached root to bind, which finds both fields by id and
 * throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_tax_update_avalara_layout.xml.
 */
public final class ContactTaxUpdateAvalaraLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText useCodeInput;

    @NonNull
    public final EditText exemptionNumberInput;

    public ContactTaxUpdateAvalaraLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText useCodeInput, @NonNull EditText exemptionNumberInput) {
        this.rootView = rootView;
        this.useCodeInput = useCodeInput;
        this.exemptionNumberInput = exemptionNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactTaxUpdateAvalaraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactTaxUpdateAvalaraLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the returned view the layout's own root for bind.
        View root = inflater.inflate(R.layout.contact_tax_update_avalara_layout, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactTaxUpdateAvalaraLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so when both inputs are missing the message names use_code_input.
            id = R.id.use_code_input;
            EditText useCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (useCodeInput == null) {
                break missingId;
            }
            id = R.id.exemption_number_input;
            EditText exemptionNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (exemptionNumberInput == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a LinearLayout.
            return new ContactTaxUpdateAvalaraLayoutBinding((LinearLayout) rootView, useCodeInput, exemptionNumberInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
