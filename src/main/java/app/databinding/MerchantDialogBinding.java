/*
 * Wraps the merchant dialog layout: a root LinearLayout with two edit texts, one for the name and
 * one for the GSTIN. inflate builds the views and then calls bind, which finds each child by id
 * and fails at the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zoho.finance.views.RobotoRegularEditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/merchant_dialog.xml.
 */
public final class MerchantDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularEditText nameEditText;

    @NonNull
    public final RobotoRegularEditText gstinEditText;

    public MerchantDialogBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText nameEditText, @NonNull RobotoRegularEditText gstinEditText) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.gstinEditText = gstinEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MerchantDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MerchantDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params still apply. Adding the view is left to
        // the next step, and when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.merchant_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MerchantDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before it runs, so when the block breaks, id holds the view
        // that was not found.
        missingId: {
            // Names is looked up before GSTIN, so if both are missing the error names
            // name_edit_text.
            id = R.id.name_edit_text;
            RobotoRegularEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }
            id = R.id.gstin_edit_text;
            RobotoRegularEditText gstinEditText = ViewBindings.findChildViewById(rootView, id);
            if (gstinEditText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MerchantDialogBinding((LinearLayout) rootView, nameEditText, gstinEditText);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
