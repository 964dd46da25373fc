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
 * View binding for res/layout/vendor_bank_account.xml.
 */
public final class VendorBankAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final VendorBankAccountFooterBinding footerBinding;

    @NonNull
    public final EditText amountEdit;

    @NonNull
    public final EditText beneficiaryNameEdit;

    public VendorBankAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit, @NonNull EditText emailEdit, @NonNull VendorBankAccountFooterBinding footerBinding, @NonNull EditText amountEdit, @NonNull EditText beneficiaryNameEdit) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.footerBinding = footerBinding;
        this.amountEdit = amountEdit;
        this.beneficiaryNameEdit = beneficiaryNameEdit;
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
        View root = inflater.inflate(R.layout.vendor_bank_account, parent, false);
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
            VendorBankAccountFooterBinding footerBinding = VendorBankAccountFooterBinding.bind(footerBindingView);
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
            return new VendorBankAccountBinding((LinearLayout) rootView, nameEdit, emailEdit, footerBinding, amountEdit, beneficiaryNameEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
