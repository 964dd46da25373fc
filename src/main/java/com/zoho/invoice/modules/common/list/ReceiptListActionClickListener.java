/*
 * Click listener that sends a receipt row's list action to the holder's page adapter rather than
 * its section adapter. It passes the entity type, the receipt and the clicked view.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import com.zoho.invoice.model.list.ReceiptInboxList;

public final class ReceiptListActionClickListener implements View.OnClickListener {
    public final String entityType;
    public final ListItemViewHolder holder;
    public final ReceiptInboxList receipt;

    public ReceiptListActionClickListener(ListItemViewHolder listItemViewHolder, String str, ReceiptInboxList receiptInboxList) {
        this.holder = listItemViewHolder;
        this.entityType = str;
        this.receipt = receiptInboxList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListItemViewHolder.ListActionListener listActionListener = this.holder.getPageAdapter();
        // Clicks that arrive before a page adapter is set are dropped.
        if (listActionListener != null) {
            listActionListener.onListActionClicked(this.entityType, this.receipt, view);
        }
    }
}
