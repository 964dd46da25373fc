/*
 * Popup menu listener that reports the chosen item id and the invoice's id to a callback.
 */
package ui.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.model.list.transaction.InvoiceList;

import kotlin.jvm.functions.Function2;

public final class InvoiceMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final InvoiceList invoiceList;
    public final Function2 onItemSelected;

    public InvoiceMenuItemClickListener(Function2 onItemSelected, InvoiceList invoiceList) {
        this.onItemSelected = onItemSelected;
        this.invoiceList = invoiceList;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer menuId = item.getItemId();
        // A null invoice list sends a null id, so the callback must accept null.
        String invoiceId = invoiceList != null ? invoiceList.getInvoice_id() : null;
        onItemSelected.invoke(menuId, invoiceId);
        // Returning true marks the click as handled for every item.
        return true;
    }
}
