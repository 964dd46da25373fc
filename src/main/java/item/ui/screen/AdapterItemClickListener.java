/*
 * Click listener that passes its captured position, item and view holder, plus the adapter itself,
 * to the adapter's static onItemViewClick.
 */
package item.ui.screen;

import android.view.View;

import item.data.model.ItemListDetails;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ItemListDetails itemDetails;
    public final RetailItemAdapter adapter;
    /**
     * Fixed at construction; a click reports this value even if the row has since moved.
     */
    public final int position;
    public final RetailItemAdapter.RetailItemViewHolder holder;

    public AdapterItemClickListener(int position, ItemListDetails itemListDetails, RetailItemAdapter.RetailItemViewHolder retailItemViewHolder, RetailItemAdapter retailItemAdapter) {
        this.itemDetails = itemListDetails;
        this.adapter = retailItemAdapter;
        this.position = position;
        this.holder = retailItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RetailItemAdapter.onItemViewClick(position, itemDetails, holder, adapter);
    }
}
