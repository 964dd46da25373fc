/*
 * Holds the root of the reconciliation heading row and its two column labels. bind requires both
 * labels, checking item first and then amount. The sheet binding also calls bind on its included
 * heading view, so a missing label fails the sheet's bind as well. Both inflate methods end in
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/bill_reconciled_line_item_header.xml: the column headings over the lines of the bill reconciliation sheet
 */
public final class BillReconciledLineItemHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemLabel;

    @NonNull
    public final TextView amountLabel;

    /**
     * Stores references without checks; only bind proves them non-null.
     */
    public BillReconciledLineItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLabel, @NonNull TextView amountLabel) {
        this.rootView = rootView;
        this.itemLabel = itemLabel;
        this.amountLabel = amountLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillReconciledLineItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillReconciledLineItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent gives only layout params; addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bill_reconciled_line_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillReconciledLineItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups, the reported id is item_label when that label is absent, and
        // amount_label otherwise.
        missingId: {
            id = R.id.item_label;
            TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel == null) {
                break missingId;
            }
            id = R.id.amount_label;
            TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            // The cast requires the heading layout's root to be a LinearLayout, including when it
            // is reached through the sheet's include.
            return new BillReconciledLineItemHeaderBinding((LinearLayout) rootView, itemLabel, amountLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
