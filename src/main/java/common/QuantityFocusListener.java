/*
 * Focus listener for a row's quantity field. When the field gains focus, it looks up the row's
 * line item and sends batch- or serial-tracked items to selectCallback instead of letting them be
 * edited; untracked items only get their stroke updated. When the field loses focus, it updates
 * the stroke and brings the field back in line with the stored quantity. That quantity is the
 * item's total across lines when fromBatch is set, or the matching line's quantity otherwise.
 */
package common;

import android.view.View;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.StringUtils;

import app.databinding.ItemPriceIncludeBinding;

import java.text.DecimalFormat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import vellaTor.viewmodel.VellaTorViewModel;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final ItemPriceIncludeBinding binding;
    public final boolean fromBatch;
    public final ItemRowController handler;
    public final String itemId;
    public final String itemName;
    public final int rowIndex;
    public final Function2 selectCallback;
    public final boolean updateStock;

    /**
     * Here itemName comes before itemId in the argument order.
     */
    public QuantityFocusListener(ItemPriceIncludeBinding binding, ItemRowController handler, String itemName, String itemId, int rowIndex, Function2 selectCallback, boolean updateStock, boolean fromBatch) {
        this.binding = binding;
        this.handler = handler;
        this.itemName = itemName;
        this.itemId = itemId;
        this.rowIndex = rowIndex;
        this.selectCallback = selectCallback;
        this.updateStock = updateStock;
        this.fromBatch = fromBatch;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ItemPriceIncludeBinding itemPriceIncludeBinding = this.binding;
        // Branches on the field's actual focus state, not on the hasFocus argument.
        if (itemPriceIncludeBinding.quantityInput.isFocused()) {
            String queryString = this.itemName;
            String itemId = this.itemId;
            LineItem lineItemFindLineItem = this.handler.viewModel.findLineItem(queryString, itemId);
            // A missing line item leaves the focused field untouched.
            if (lineItemFindLineItem != null) {
                if (lineItemFindLineItem.getTrack_batch_number() || lineItemFindLineItem.getTrack_serial_number()) {
                    // clearFocus fires this listener again, so the unfocused branch below runs
                    // before selectCallback is called.
                    itemPriceIncludeBinding.quantityInput.clearFocus();
                    this.selectCallback.invoke(lineItemFindLineItem, Integer.valueOf(this.rowIndex));
                    return;
                }
                // Untracked items stay focused for editing, and only the stroke is refreshed.
                this.handler.updateStroke(itemPriceIncludeBinding, this.updateStock);
                return;
            }
            return;
        }
        this.handler.updateStroke(itemPriceIncludeBinding, this.updateStock);
        VellaTorViewModel vellaTorViewModel = this.handler.viewModel;
        String itemId2 = this.itemName;
        String cartItemId = this.itemId;
        // With a cart id, the line is found by that id. Otherwise the item's first line is used.
        LineItem lineItemFindLineByCartId = cartItemId != null ? vellaTorViewModel.findLineByCartId(cartItemId) : (LineItem) CollectionsKt.firstOrNull(vellaTorViewModel.getLineItemsForItem(itemId2));
        // With fromBatch the value is the item's total quantity across lines, otherwise it is the
        // found line's quantity; when no line is found it is null, which leaves the text as typed.
        Double dValueOf = this.fromBatch ? Double.valueOf(vellaTorViewModel.getTotalQuantityForItem(this.itemName)) : lineItemFindLineByCartId != null ? lineItemFindLineByCartId.getQuantity() : null;
        if (dValueOf != null) {
            double dDoubleValue = dValueOf.doubleValue();
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            // The text is rewritten only when its parsed value differs: "2" against a stored 3.0
            // becomes formatNumber(3.0), while "3" against 3.0 stays as typed.
            if (StringUtils.parseDouble(itemPriceIncludeBinding.quantityInput.getText().toString()) != dDoubleValue) {
                itemPriceIncludeBinding.quantityInput.setText(StringUtils.formatNumber(dValueOf));
            }
        }
    }
}
