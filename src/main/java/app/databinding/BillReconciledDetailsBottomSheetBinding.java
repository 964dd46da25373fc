/*
 * Holds the bill reconciliation sheet's views together with the nested binding for its column
 * heading row. bind looks up five children by id in order and turns the heading view into a
 * BillReconciledLineItemHeaderBinding, which in turn requires its own two labels. Both inflate
 * methods hand the inflated root to bind. Either path returns a complete holder or throws, naming
 * the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/bill_reconciled_details_bottom_sheet.xml: the bill reconciliation sheet: a banner, the violating lines under their headings, or an empty message
 */
public final class BillReconciledDetailsBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button closeBtn;

    @NonNull
    public final TextView bannerDesc;

    /**
     * A nested binding rather than a view, so its labels are reached as lineItemHeader.itemLabel
     * and lineItemHeader.amountLabel.
     */
    @NonNull
    public final BillReconciledLineItemHeaderBinding lineItemHeader;

    /**
     * Only exposed here; no adapter is set on the list.
     */
    @NonNull
    public final RecyclerView lineItemsRecyclerView;

    @NonNull
    public final TextView emptyMessage;

    /**
     * Stores the references unchecked; only bind proves each one is present.
     */
    public BillReconciledDetailsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn, @NonNull TextView bannerDesc, @NonNull BillReconciledLineItemHeaderBinding lineItemHeader, @NonNull RecyclerView lineItemsRecyclerView, @NonNull TextView emptyMessage) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.bannerDesc = bannerDesc;
        this.lineItemHeader = lineItemHeader;
        this.lineItemsRecyclerView = lineItemsRecyclerView;
        this.emptyMessage = emptyMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillReconciledDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillReconciledDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the parent's layout params without attaching; addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.bill_reconciled_details_bottom_sheet, parent, false);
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
    public static BillReconciledDetailsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early skips the return. The code after the block therefore runs only
        // for a missing view, with id still set to that view's id.
        missingId: {
            id = R.id.close_btn;
            Button closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.banner_desc;
            TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
            if (bannerDesc == null) {
                break missingId;
            }
            id = R.id.line_item_header;
            View lineItemHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemHeaderView == null) {
                break missingId;
            }
            // Binding the heading can throw on its own. The message then names one of the
            // heading's labels rather than an id from this layout, and it happens before the list
            // is looked up.
            BillReconciledLineItemHeaderBinding lineItemHeader = BillReconciledLineItemHeaderBinding.bind(lineItemHeaderView);
            id = R.id.line_items_recycler_view;
            RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsRecyclerView == null) {
                break missingId;
            }
            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            return new BillReconciledDetailsBottomSheetBinding((LinearLayout) rootView, closeBtn, bannerDesc, lineItemHeader, lineItemsRecyclerView, emptyMessage);
        }
        // Example: if only empty_message is absent, the first four lookups pass, id holds
        // R.id.empty_message, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
