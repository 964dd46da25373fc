/*
 * Binds the discount content section, resolving its input field, discount type chip group and
 * error text by id in that order. inflate creates the tree and hands it to bind, and the discount
 * sheet binding calls bind directly when a view with the content id is found under its root. The
 * root must be a LinearLayout and all three children must exist, or bind throws.
 */
package app.databinding;

import com.google.android.material.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_transaction_discount_content.xml.
 */
public final class RetailTransactionDiscountContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText discountInput;

    @NonNull
    public final ChipGroup discountTypeGroup;

    @NonNull
    public final TextView errorText;

    public RetailTransactionDiscountContentBinding(@NonNull LinearLayout rootView, @NonNull EditText discountInput, @NonNull ChipGroup discountTypeGroup, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.discountInput = discountInput;
        this.discountTypeGroup = discountTypeGroup;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailTransactionDiscountContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailTransactionDiscountContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the inflated root itself. The manual addView then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.retail_transaction_discount_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailTransactionDiscountContentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits early on the first missing child while id still holds that
        // child's id, so a layout without error_text produces a message naming error_text.
        missingId: {
            id = R.id.discount_input;
            EditText discountInput = ViewBindings.findChildViewById(rootView, id);
            if (discountInput == null) {
                break missingId;
            }
            id = R.id.discount_type_group;
            ChipGroup discountTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountTypeGroup == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            // Each found view is assigned to its declared type without a check, so a child of the
            // wrong class fails with ClassCastException rather than the missing-view message.
            return new RetailTransactionDiscountContentBinding((LinearLayout) rootView, discountInput, discountTypeGroup, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
