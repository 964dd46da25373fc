/*
 * On click, shows a popup menu anchored to the clicked view with a single delete entry. Selections
 * are handed to a BillMenuItemClickListener that carries the same callback and bill, so the
 * callback receives the item id and the bill id.
 */
package ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.transaction.BillsList;

import kotlin.jvm.functions.Function2;

public final class BillOptionsClickListener implements View.OnClickListener {
    public final BillsList billsList;

    public final Context context;

    public final Function2 onItemSelected;

    public BillOptionsClickListener(Context context, Function2 onItemSelected, BillsList billsList){
        this.context = context;
        this.onItemSelected = onItemSelected;
        this.billsList = billsList;
    }

    @Override
    public void onClick(View v){
        PopupMenu PopupMenu = new PopupMenu(context, v);
        Menu menu = PopupMenu.getMenu();
        // Item id 69 is the value the callback receives when delete is chosen.
        menu.add(0, 69, 0, context.getString(R.string.zohoinvoice_android_common_delete));
        // The listener is set before show, so the first selection is delivered.
        PopupMenu.setOnMenuItemClickListener(new BillMenuItemClickListener(onItemSelected, billsList));
        PopupMenu.show();
    }
}
