/*
 * Wraps the vendor bank account form layout in a view binding. The form has edit fields, a bank
 * details container, an error text, an icon, and two included layouts bound as IfscFieldBinding
 * and IfscFormBinding. inflate inflates detached, attaches by hand if asked, and calls bind. bind
 * resolves nine children in a fixed order and binds each include as it reaches it. The first view
 * that is missing, whether at this level or inside an include, ends binding with an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/vendor_bank_account.xml.
 */
public final class VendorBankAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText emailEdit;

    /**
     * Nested binding for the included layout with id footer_binding, built by
     * IfscFieldBinding.bind.
     */
    @NonNull
    public final IfscFieldBinding footerBinding;

    @NonNull
    public final EditText amountEdit;

    @NonNull
    public final EditText beneficiaryNameEdit;

    @NonNull
    public final LinearLayout bankDetailsLayout;

    @NonNull
    public final TextView ifscErrorText;

    /**
     * Nested binding for the included layout with id ifsc_validation_layout, built by
     * IfscFormBinding.bind.
     */
    @NonNull
    public final IfscFormBinding ifscValidationLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * The parameter order follows bind's lookup order, and each argument must be non-null.
     */
    public VendorBankAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit, @NonNull EditText emailEdit, @NonNull IfscFieldBinding footerBinding, @NonNull EditText amountEdit, @NonNull EditText beneficiaryNameEdit, @NonNull LinearLayout bankDetailsLayout, @NonNull TextView ifscErrorText, @NonNull IfscFormBinding ifscValidationLayout, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.footerBinding = footerBinding;
        this.amountEdit = amountEdit;
        this.beneficiaryNameEdit = beneficiaryNameEdit;
        this.bankDetailsLayout = bankDetailsLayout;
        this.ifscErrorText = ifscErrorText;
        this.ifscValidationLayout = ifscValidationLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind works on this layout's own root.
        View root = inflater.inflate(R.layout.vendor_bank_account, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static VendorBankAccountBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id an error names. For example, if both amount_edit
        // and icon_image are missing, the loop stops at amount_edit and names it.
        missingId: {
            id = R.id.name_edit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.email_edit;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = R.id.footer_binding;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            // If a child inside the include is missing, IfscFieldBinding.bind throws here with its
            // own id, and the lookups after this point never run.
            IfscFieldBinding footerBinding = IfscFieldBinding.bind(footerBindingView);
            id = R.id.amount_edit;
            EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
            if (amountEdit == null) {
                break missingId;
            }
            id = R.id.beneficiary_name_edit;
            EditText beneficiaryNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryNameEdit == null) {
                break missingId;
            }
            id = R.id.bank_details_layout;
            LinearLayout bankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailsLayout == null) {
                break missingId;
            }
            id = R.id.ifsc_error_text;
            TextView ifscErrorText = ViewBindings.findChildViewById(rootView, id);
            if (ifscErrorText == null) {
                break missingId;
            }
            id = R.id.ifsc_validation_layout;
            View ifscValidationLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (ifscValidationLayoutView == null) {
                break missingId;
            }
            // The same applies to IfscFormBinding: a failure inside it surfaces here, naming the
            // include's child rather than ifsc_validation_layout.
            IfscFormBinding ifscValidationLayout = IfscFormBinding.bind(ifscValidationLayoutView);
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed. The cast requires the form's root
            // element to be a LinearLayout.
            return new VendorBankAccountBinding((LinearLayout) rootView, nameEdit, emailEdit, footerBinding, amountEdit, beneficiaryNameEdit, bankDetailsLayout, ifscErrorText, ifscValidationLayout, iconImage);
        }
        // id still holds the lookup that broke out, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
