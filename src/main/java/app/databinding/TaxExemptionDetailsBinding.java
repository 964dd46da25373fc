/*
 * Binds the tax exemption details layout: a LinearLayout root with exemption code and description
 * edit texts and two radio buttons, one for customer and one for item. It is used on its own
 * through inflate or nested inside TaxExemptionBinding, which passes the include's root to bind.
 * bind checks the four children in order and builds the binding only when all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_exemption_details.xml: the fields of a tax exemption.
 */
public final class TaxExemptionDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText exemptionCode;

    @NonNull
    public final EditText description;

    @NonNull
    public final RadioButton customerOption;

    @NonNull
    public final RadioButton itemOption;

    public TaxExemptionDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText exemptionCode, @NonNull EditText description, @NonNull RadioButton customerOption, @NonNull RadioButton itemOption) {
        this.rootView = rootView;
        this.exemptionCode = exemptionCode;
        this.description = description;
        this.customerOption = customerOption;
        this.itemOption = itemOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxExemptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is decided by attachToParent alone; when it is true, the parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.tax_exemption_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxExemptionDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is exemption_code, description, customer_option, item_option. For example,
        // with customer_option absent, item_option is never checked and the exception names
        // customer_option.
        missingId: {
            id = R.id.exemption_code;
            EditText exemptionCode = ViewBindings.findChildViewById(rootView, id);
            if (exemptionCode == null) {
                break missingId;
            }
            id = R.id.description;
            EditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.customer_option;
            RadioButton customerOption = ViewBindings.findChildViewById(rootView, id);
            if (customerOption == null) {
                break missingId;
            }
            id = R.id.item_option;
            RadioButton itemOption = ViewBindings.findChildViewById(rootView, id);
            if (itemOption == null) {
                break missingId;
            }
            // The radio buttons are only stored here; nothing in this binding links them into a
            // group or sets which one is checked.
            return new TaxExemptionDetailsBinding((LinearLayout) rootView, exemptionCode, description, customerOption, itemOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
