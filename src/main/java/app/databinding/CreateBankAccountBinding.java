/*
 * Gives typed access to an inflated create_bank_account form: three EditText fields and a Button
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the four
 * ids in order and returns a binding only when all of them exist. The first missing one is
 * reported by resource name in a NullPointerException. There is no parent-less inflate overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/create_bank_account.xml.
 */
public final class CreateBankAccountBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etAccountName;

    /**
     * Read from R.id.et_account_id; the field spells the suffix ID in capitals.
     */
    @NonNull
    public final EditText etAccountID;

    @NonNull
    public final EditText etAccountNumber;

    @NonNull
    public final Button saveButton;

    /**
     * Public, so a binding can also be built from views a caller already holds, which skips bind's
     * checks.
     */
    public CreateBankAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccountName, @NonNull EditText etAccountID, @NonNull EditText etAccountNumber, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.etAccountName = etAccountName;
        this.etAccountID = etAccountID;
        this.etAccountNumber = etAccountNumber;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CreateBankAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which missing id is reported: with both et_account_name and
        // save_button absent, the message names et_account_name.
        missingId: {
            id = R.id.et_account_name;
            EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
            if (etAccountName == null) {
                break missingId;
            }
            id = R.id.et_account_id;
            EditText etAccountID = ViewBindings.findChildViewById(rootView, id);
            if (etAccountID == null) {
                break missingId;
            }
            id = R.id.et_account_number;
            EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }
            id = R.id.save_button;
            // A view with this id that is not a Button throws ClassCastException on assignment
            // rather than the missing-view error.
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Needs a LinearLayout root; anything else fails this cast.
            return new CreateBankAccountBinding((LinearLayout) rootView, etAccountName, etAccountID, etAccountNumber, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
