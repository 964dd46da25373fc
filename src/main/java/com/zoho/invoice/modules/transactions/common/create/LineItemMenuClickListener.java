/*
 * Popup menu handler that appends a header row or a subtotal row to the current transaction's line
 * items. The item id is compared with the fragment's firstTagId and requestCodeSecond fields. On a
 * match it adds a new LineItem with that category, draws it, and updates the reorder button and
 * item count with the new list size. Any other id returns false, so the menu treats the click as
 * unhandled.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.transaction.Details;

import java.util.ArrayList;

public final class LineItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final boolean closeAfterAdd;
    public final BaseTransactionsFragment fragment;

    public LineItemMenuClickListener(BaseTransactionsFragment fragment, boolean closeAfterAdd) {
        this.fragment = fragment;
        this.closeAfterAdd = closeAfterAdd;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        BaseTransactionsFragment fragment = this.fragment;
        int firstTagId = fragment.firstTagId;
        boolean closeAfterAdd = this.closeAfterAdd;
        if (itemId == firstTagId) {
            Details details = fragment.getPresenter().getTransactionDetailsValue();
            // When details or its line list is null nothing is added, but the method still returns
            // true and may still schedule a layout refresh.
            if (details != null) {
                ArrayList<LineItem> line_items = details.getLine_items();
                if (line_items != null) {
                    LineItem lineItem = new LineItem();
                    lineItem.setLineItemCategory("header");
                    line_items.add(lineItem);
                    // The new row sits at the last index: with two items already present, the list
                    // grows to 3 and the row is drawn at index 2.
                    fragment.inflateLineItemEdit(line_items.size() - 1, lineItem);
                    fragment.updateReorderButton(line_items.size());
                    fragment.updateLineItemCount(line_items.size());
                }
            }
            // closeAfterAdd only decides whether a layout refresh is scheduled after the row is
            // added.
            if (closeAfterAdd) {
                fragment.scheduleLayoutRefresh();
            }
        } else if (itemId == fragment.requestCodeSecond) {
            Details details2 = fragment.getPresenter().getTransactionDetailsValue();
            if (details2 != null) {
                ArrayList<LineItem> line_items2 = details2.getLine_items();
                if (line_items2 != null) {
                    LineItem lineItem2 = new LineItem();
                    lineItem2.setLineItemCategory("subtotal");
                    line_items2.add(lineItem2);
                    fragment.addSubtotalRow(line_items2.size() - 1);
                    fragment.updateReorderButton(line_items2.size());
                    fragment.updateLineItemCount(line_items2.size());
                }
            }
            if (closeAfterAdd) {
                fragment.scheduleLayoutRefresh();
            }
        } else {
            return false;
        }
        return true;
    }
}
