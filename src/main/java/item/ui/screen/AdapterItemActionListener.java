/*
 * Click listener that forwards its item, position and view holder to the adapter's
 * handleItemClick, so the adapter keeps all click handling.
 */
package item.ui.screen;

import android.view.View;

import item.data.model.ItemListDetails;

public final class AdapterItemActionListener implements View.OnClickListener {
    public final RetailItemAdapter adapter;
    public final ItemListDetails itemDetails;
    /**
     * Fixed at construction, so a click reports the position given then, not the row's position at
     * click time.
     */
    public final int position;
    public final RetailItemAdapter.RetailItemViewHolder holder;

    public AdapterItemActionListener(int position, ItemListDetails itemListDetails, RetailItemAdapter.RetailItemViewHolder retailItemViewHolder, RetailItemAdapter retailItemAdapter) {
        this.adapter = retailItemAdapter;
        this.itemDetails = itemListDetails;
        this.position = position;
        this.holder = retailItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.handleItemClick(itemDetails, position, holder);
    }
}
