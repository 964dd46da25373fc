/*
 * Click listener for a receipt row's more-actions control. It forwards the inbox type, the
 * receipt, action code 0 and the clicked view to the holder's section adapter, and does nothing
 * when no adapter is set.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import com.zoho.invoice.model.list.ReceiptInboxList;

public final class ReceiptActionClickListener implements View.OnClickListener {
    public final ListItemViewHolder holder;
    public final String inboxType;
    public final ReceiptInboxList receipt;

    public ReceiptActionClickListener(ListItemViewHolder listItemViewHolder, String str, ReceiptInboxList receiptInboxList) {
        this.holder = listItemViewHolder;
        this.inboxType = str;
        this.receipt = receiptInboxList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListItemViewHolder.MoreActionListener moreActionListener = this.holder.getSectionAdapter();
        if (moreActionListener != null) {
            // The clicked view itself is passed, where the announcement path passes null.
            moreActionListener.moreActionClicked(this.inboxType, this.receipt, 0, view);
        }
    }
}
