/*
 * Keeps the transaction's line item list in step with drag-and-drop moves in the line item
 * container, and logs each move. The moved item is taken out of the presenter's details at its old
 * index and reinserted at the new one. The views now at both positions receive their index as id.
 * Then an item_reordered event is tracked with the module name.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

import com.zoho.core.view.DragLinearLayout;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.transaction.Details;

import app.databinding.LineItemBinding3;

import java.util.ArrayList;
import java.util.HashMap;

public final class LineItemDragListener implements DragLinearLayout.OnItemMoveListener {
    public final BaseTransactionsFragment this$0;

    public LineItemDragListener(BaseTransactionsFragment baseTransactionsFragment) {
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        ArrayList<LineItem> line_items;
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        Details details = baseTransactionsFragment.getPresenter().getTransactionDetailsValue();
        // Without transaction details or a line item list there is nothing to mirror, so the move
        // is neither applied nor tracked.
        if (details == null || (line_items = details.getLine_items()) == null) {
            return;
        }
        // Removing and then inserting shifts every item between the two positions. For example,
        // moving 0 to 2 in [A, B, C] removes A to get [B, C], then inserts it to get [B, C, A].
        LineItem lineItem = line_items.get(fromPosition);
        line_items.remove(fromPosition);
        line_items.add(toPosition, lineItem);
        LineItemBinding3 mViewHelper = baseTransactionsFragment.getViewHelper();
        // Only the children at fromPosition and toPosition get new ids, each equal to its index.
        // Children between them keep their previous ids.
        View childAt = mViewHelper != null ? mViewHelper.lineItem.getChildAt(fromPosition) : null;
        if (childAt != null) {
            childAt.setId(fromPosition);
        }
        LineItemBinding3 mViewHelper2 = baseTransactionsFragment.getViewHelper();
        View childAt2 = mViewHelper2 != null ? mViewHelper2.lineItem.getChildAt(toPosition) : null;
        if (childAt2 != null) {
            childAt2.setId(toPosition);
        }
        HashMap hashMap = new HashMap();
        String moduleType = baseTransactionsFragment.getPresenter().getModuleName();
        // A null module name is sent as an empty string, so the module property is always present
        // in the event.
        if (moduleType == null) {
            moduleType = "";
        }
        hashMap.put("module", moduleType);
        TrackingUtils.trackEventWithProperties("item_reordered", "transaction_line_item", hashMap);
    }
}
