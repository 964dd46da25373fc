/*
 * Click listener for an item row. When the row has a line item, batch- or serial-tracked items go
 * to selectCallback with the row index, and other items have their quantity lowered through
 * QuantityDecrementAction. Items with no line item in the view model are ignored.
 */
package common;

import android.view.View;

import com.zoho.invoice.model.items.LineItem;

import app.databinding.ItemPriceIncludeBinding;

import kotlin.jvm.functions.Function2;

public final class ItemDeferredClickListener implements View.OnClickListener {
    public final ItemPriceIncludeBinding binding;
    public final ItemRowController handler;
    public final String itemId;
    public final String itemName;
    public final Function2 onItemSelected;
    public final int rowIndex;
    public final Function2 selectCallback;
    public final boolean updateStock;

    @Override // android.view.View.OnClickListener
    public final void onClick(View mView) {
        // Built before the lookup, but only the untracked branch invokes it; it carries this row's
        // id, name, index, stock flag and callback through to applyQuantity.
        QuantityDecrementAction quantityDecrementAction = new QuantityDecrementAction(this.handler, this.binding, this.itemId, this.itemName, this.rowIndex, this.updateStock, this.onItemSelected);
        LineItem lineItemFindLineItem = this.handler.viewModel.findLineItem(this.itemId, this.itemName);
        if (lineItemFindLineItem != null) {
            // Tracked items skip the quantity change: the quantity field loses focus, if a binding
            // exists, and then selectCallback gets the line item and the boxed row index.
            if (lineItemFindLineItem.getTrack_batch_number() || lineItemFindLineItem.getTrack_serial_number()) {
                ItemPriceIncludeBinding itemPriceIncludeBinding = this.binding;
                if (itemPriceIncludeBinding != null) {
                    itemPriceIncludeBinding.quantityInput.clearFocus();
                }
                this.selectCallback.invoke(lineItemFindLineItem, Integer.valueOf(this.rowIndex));
                return;
            }
            quantityDecrementAction.invoke();
        }
    }

    /**
     * str is the item id, str2 is the name and z is the updateStock flag; the binding may be null.
     */
    public ItemDeferredClickListener(int rowIndex, ItemPriceIncludeBinding itemPriceIncludeBinding, ItemRowController itemRowController, String str, String str2, Function2 selectCallback, Function2 onItemSelected, boolean z) {
        this.handler = itemRowController;
        this.itemId = str;
        this.itemName = str2;
        this.rowIndex = rowIndex;
        this.binding = itemPriceIncludeBinding;
        this.selectCallback = selectCallback;
        this.updateStock = z;
        this.onItemSelected = onItemSelected;
    }
}
