/*
 * On click, shows a popup menu anchored to the clicked view with a single delete entry. Selections
 * are handed to an InvoiceMenuItemClickListener built from the same callback and invoice, so the
 * callback receives the item id and the invoice id.
 */
package ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.transaction.InvoiceList;

import kotlin.jvm.functions.Function2;

public final class InvoiceOptionsClickListener implements View.OnClickListener {
    public final Context context;
    public final InvoiceList invoiceList;
    public final Function2 onItemSelected;

    public InvoiceOptionsClickListener(Context context, Function2 onItemSelected, InvoiceList invoiceList) {
        this.context = context;
        this.onItemSelected = onItemSelected;
        this.invoiceList = invoiceList;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        Menu menu = popupMenu.getMenu();
        // Item id 71 is the value the callback receives when delete is chosen.
        menu.add(0, 71, 0, context.getString(R.string.zohoinvoice_android_common_delete));
        // The listener is set before show, so the first selection is delivered.
        popupMenu.setOnMenuItemClickListener(new InvoiceMenuItemClickListener(onItemSelected, invoiceList));
        popupMenu.show();
    }
}
