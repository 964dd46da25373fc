/*
 * Text watcher that keeps the view model's quantity for the currently selected item in step with
 * the quantity field while the user types. Only onTextChanged acts. If the item has no line items
 * yet, a positive quantity adds one; otherwise a quantity that differs from the current total is
 * passed to reduceItemQuantity.
 */
package barcodeScan;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;

import item.data.model.ItemListDetails;
import vellaTor.viewmodel.VellaTorViewModel;

public final class QuantityWatcher implements TextWatcher {
    public final NativeScanItemSelFragment fragment;

    public QuantityWatcher(NativeScanItemSelFragment nativeScanItemSelFragment) {
        this.fragment = nativeScanItemSelFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        DecimalFormat decimalFormat = StringUtils.decimalFormat;
        double quantity = StringUtils.parseDouble(String.valueOf(s));
        NativeScanItemSelFragment nativeScanItemSelFragment = this.fragment;
        ItemListDetails selectedItem = nativeScanItemSelFragment.getItemViewModel().getUiState().getValue().getSelectItem();
        // With no selected item the id is null, and the view model lookups below receive null.
        String item_id = selectedItem != null ? selectedItem.getItem_id() : null;
        // Example: typing 3 for an item with no line items adds a tracked item with quantity 3.
        // Changing the text to 5 while the total is 3 then calls reduceItemQuantity with 5.
        if (nativeScanItemSelFragment.getViewModel().getLineItemsForItem(item_id).isEmpty()) {
            if (quantity > 0) {
                // The mask 22 lets the null arguments take their default values.
                nativeScanItemSelFragment.getViewModel().addTrackedItem(item_id, null, null, quantity, null);
            }
        } else if (quantity != nativeScanItemSelFragment.getViewModel().getTotalQuantityForItem(item_id)) {
            nativeScanItemSelFragment.getViewModel().reduceItemQuantity(item_id, quantity);
        }
    }
}
