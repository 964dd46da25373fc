/*
 * Popup menu listener that reports the chosen item id and the bill's id to a callback.
 */
package ui.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.model.list.transaction.BillsList;

import kotlin.jvm.functions.Function2;

public final class BillMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{

    public final BillsList billsList;

    public final Function2 onItemSelected;

    public BillMenuItemClickListener(Function2 onItemSelected, BillsList billsList){
        this.onItemSelected = onItemSelected;
        this.billsList = billsList;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item){
        Integer menuId = item.getItemId();
        // A null bill list sends a null id, so the callback must accept null.
        String billId = billsList !=null ? billsList.getBill_id() : null;
        onItemSelected.invoke(menuId, billId);
        // Returning true marks the click as handled for every item.
        return true;
    }
}
