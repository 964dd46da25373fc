/*
 * On any focus change it checks the line item screen's price input; if that input is focused and
 * the line item tracks batch or serial numbers, it takes focus away and opens the tracking details
 * instead. Every binding level is null-checked, so nothing happens while the view is gone.
 */
package item.ui.screen;

import android.view.View;

import com.zoho.invoice.model.items.LineItem;

import app.databinding.ItemPriceIncludeBinding;
import app.databinding.LineItemBindingBase;

import kotlin.Unit;

public final class LineItemFocusListener implements View.OnFocusChangeListener {
    public final RetailLineItemFragment fragment;

    public LineItemFocusListener(RetailLineItemFragment retailLineItemFragment) {
        this.fragment = retailLineItemFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RetailLineItemFragment fragment = this.fragment;
        LineItemBindingBase binding = fragment.binding;
        if (binding != null) {
            ItemPriceIncludeBinding priceLayout = binding.priceInclude;
            if (priceLayout != null) {
                View priceInput = priceLayout.priceInput;
                // The price input's own focus is checked, not the view passed in, so focus moving
                // elsewhere does nothing.
                if (priceInput != null && priceInput.isFocused()) {
                    // Only items tracked by batch or serial number open the selection
                    LineItem lineItem = fragment.lineItem;
                    // Example: batch tracking off and serial tracking on passes on; both off, or a
                    // null line item, returns here.
                    if (lineItem == null || !lineItem.getTrack_batch_number()) {
                        LineItem currentItem = fragment.lineItem;
                        if (currentItem == null || !currentItem.getTrack_serial_number()) {
                            Unit unit = Unit.INSTANCE;
                            return;
                        }
                    }
                    // The binding is read again before focus is cleared, with the same null
                    // checks.
                    LineItemBindingBase currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ItemPriceIncludeBinding currentPriceLayout = currentBinding.priceInclude;
                        if (currentPriceLayout != null) {
                            View currentPriceInput = currentPriceLayout.priceInput;
                            if (currentPriceInput != null) {
                                // The price field gives up focus before showTrackingDetails runs,
                                // so it no longer holds focus once the details open.
                                currentPriceInput.clearFocus();
                            }
                        }
                    }
                    fragment.showTrackingDetails(fragment.lineItem, null);
                    return;
                }
            }
        }
    }
}
