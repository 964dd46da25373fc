/*
 * Long-click handler for list rows. It reports the row's view tag, a true flag and the bound
 * adapter position to the holder's cursor adapter callback.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ListItemViewHolder holder;

    public ItemLongClickListener(ListItemViewHolder listItemViewHolder) {
        this.holder = listItemViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ListItemViewHolder listItemViewHolder = this.holder;
        ListItemViewHolder.ListItemListener longClickCallback = listItemViewHolder.getCursorAdapter();
        if (longClickCallback != null) {
            longClickCallback.onListItemLongClicked(view.getTag(), true, listItemViewHolder.getBindingAdapterPosition());
        }
        // Always consumes the long press, even when no callback is set.
        return true;
    }
}
