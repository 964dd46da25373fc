package common;

import android.view.View;

import com.zoho.invoice.model.items.LineItem;

import app.databinding.ItemPriceIncludeBinding;

import kotlin.jvm.functions.Function2;

/**
 * Click listener for an item row that looks up the row's line item. When it is found, batch- or
 * serial-tracked items go to selectCallback, and the row's state for any other item goes to
 * ItemRowController.adjustQuantity. Clicks for items with no line item do nothing.
 */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final ItemPriceIncludeBinding binding;
    public final ItemRowController handler;
    public final String itemId;
    public final String itemName;
    public final Function2 onItemSelected;
    public final int rowIndex;
    public final Function2 selectCallback;
    public final boolean updateStock;

    /**
     * str is the item id, str2 is the name and z is the updateStock flag; the binding may be null
     * and is passed on as it is.
     */
    public ItemSelectClickListener(int rowIndex, ItemPriceIncludeBinding itemPriceIncludeBinding, ItemRowController itemRowController, String str, String str2, Function2 selectCallback, Function2 onItemSelected, boolean z) {
        this.handler = itemRowController;
        this.itemId = str;
        this.itemName = str2;
        this.rowIndex = rowIndex;
        this.binding = itemPriceIncludeBinding;
        this.selectCallback = selectCallback;
        this.updateStock = z;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void onClick(View mView) {
        LineItem lineItemFindLineItem = this.handler.viewModel.findLineItem(this.itemId, this.itemName);
        if (lineItemFindLineItem != null) {
            // Tracked items bypass the quantity change: the quantity field loses focus if a
            // binding exists, and then selectCallback gets the line item and the boxed row index.
            if (lineItemFindLineItem.getTrack_batch_number() || lineItemFindLineItem.getTrack_serial_number()) {
                ItemPriceIncludeBinding itemPriceIncludeBinding = this.binding;
                if (itemPriceIncludeBinding != null) {
                    itemPriceIncludeBinding.quantityInput.clearFocus();
                }
                this.selectCallback.invoke(lineItemFindLineItem, Integer.valueOf(this.rowIndex));
                return;
            }
            // A null binding reaches adjustQuantity unchanged.
            this.handler.adjustQuantity(this.binding, this.itemId, this.itemName, this.rowIndex, this.updateStock, this.onItemSelected);
        }
    }
}
