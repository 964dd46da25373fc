/*
 * Popup menu listener that reports the chosen item id and the whole refund details object to a
 * callback.
 */
package ui.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.modules.transactions.refund.model.RefundDetails;

import kotlin.jvm.functions.Function2;

public final class RefundMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RefundDetails refundDetails;
    public final Function2 onItemSelected;

    public RefundMenuItemClickListener(Function2 onItemSelected, RefundDetails refundDetails) {
        this.onItemSelected = onItemSelected;
        this.refundDetails = refundDetails;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer menuId = item.getItemId();
        // The details object is passed as held, with no null check, so it may reach the callback
        // as null.
        onItemSelected.invoke(menuId, refundDetails);
        // Returning true marks the click as handled for every item.
        return true;
    }
}
