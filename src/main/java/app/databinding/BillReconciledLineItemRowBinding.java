/*
 * Holds the views of one reconciliation line row, so the row can be filled again without looking
 * them up. bind finds nine children in a fixed order and stops at the first absent one, reporting
 * its resource name. If all are found, it builds the holder with the root cast to LinearLayout.
 * Both inflate methods go through bind, and the constructor only copies the references into final
 * fields.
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
 * View binding for res/layout/bill_reconciled_line_item_row.xml: one line of a bill that breaks reconciliation with its purchase order: item, account, and either quantity x rate and total or the bill/PO rates and their difference
 */
public final class BillReconciledLineItemRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView quantityRate;

    @NonNull
    public final TextView totalAmount;

    /**
     * Required by bind like every other child: findViewById finds a view whatever its visibility.
     */
    @NonNull
    public final LinearLayout mismatchRateDetailsLayout;

    @NonNull
    public final TextView billRateAmount;

    @NonNull
    public final TextView poRateAmount;

    @NonNull
    public final TextView diffAmount;

    @NonNull
    public final TextView openPoTxtBtn;

    /**
     * Takes the references as given; only bind checks that each exists.
     */
    public BillReconciledLineItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName, @NonNull TextView accountType, @NonNull TextView quantityRate, @NonNull TextView totalAmount, @NonNull LinearLayout mismatchRateDetailsLayout, @NonNull TextView billRateAmount, @NonNull TextView poRateAmount, @NonNull TextView diffAmount, @NonNull TextView openPoTxtBtn) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.accountType = accountType;
        this.quantityRate = quantityRate;
        this.totalAmount = totalAmount;
        this.mismatchRateDetailsLayout = mismatchRateDetailsLayout;
        this.billRateAmount = billRateAmount;
        this.poRateAmount = poRateAmount;
        this.diffAmount = diffAmount;
        this.openPoTxtBtn = openPoTxtBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillReconciledLineItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillReconciledLineItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the parent supply layout params only; the attach happens below.
        View root = inflater.inflate(R.layout.bill_reconciled_line_item_row, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillReconciledLineItemRowBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out on null leaves the failing id for
        // the error path after the block.
        missingId: {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.account_type;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }
            id = R.id.quantity_rate;
            TextView quantityRate = ViewBindings.findChildViewById(rootView, id);
            if (quantityRate == null) {
                break missingId;
            }
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.mismatch_rate_details_layout;
            // The assignment casts to LinearLayout, so if this id belongs to another view type,
            // bind throws ClassCastException instead of the missing-view error.
            LinearLayout mismatchRateDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mismatchRateDetailsLayout == null) {
                break missingId;
            }
            id = R.id.bill_rate_amount;
            TextView billRateAmount = ViewBindings.findChildViewById(rootView, id);
            if (billRateAmount == null) {
                break missingId;
            }
            id = R.id.po_rate_amount;
            TextView poRateAmount = ViewBindings.findChildViewById(rootView, id);
            if (poRateAmount == null) {
                break missingId;
            }
            id = R.id.diff_amount;
            TextView diffAmount = ViewBindings.findChildViewById(rootView, id);
            if (diffAmount == null) {
                break missingId;
            }
            id = R.id.open_po_txt_btn;
            // Typed TextView, so any TextView subclass under this id passes the cast, while
            // another view class fails it.
            TextView openPoTxtBtn = ViewBindings.findChildViewById(rootView, id);
            if (openPoTxtBtn == null) {
                break missingId;
            }
            // Reached only after all nine lookups have passed.
            return new BillReconciledLineItemRowBinding((LinearLayout) rootView, itemName, accountType, quantityRate, totalAmount, mismatchRateDetailsLayout, billRateAmount, poRateAmount, diffAmount, openPoTxtBtn);
        }
        // Example: if a row lacks diff_amount, the first seven lookups pass, id holds
        // R.id.diff_amount, and open_po_txt_btn is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
