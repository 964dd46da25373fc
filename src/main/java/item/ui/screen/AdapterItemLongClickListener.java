/*
 * Long-click listener that passes its adapter and item to the adapter's static
 * forwardDetailsClick.
 */
package item.ui.screen;

import android.view.View;

import item.data.model.ItemListDetails;

public final class AdapterItemLongClickListener implements View.OnLongClickListener {
    public final RetailItemAdapter adapter;
    public final ItemListDetails itemDetails;

    public AdapterItemLongClickListener(RetailItemAdapter retailItemAdapter, ItemListDetails itemListDetails) {
        this.adapter = retailItemAdapter;
        this.itemDetails = itemListDetails;
    }

    @Override
    public final boolean onLongClick(View view) {
        RetailItemAdapter.forwardDetailsClick(adapter, itemDetails);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
