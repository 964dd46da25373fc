/*
 * On click, shows a popup menu anchored to the clicked view with edit and delete entries.
 * Selections go to a RefundMenuItemClickListener built from the same callback and refund details,
 * so the callback receives the item id and the details object.
 */
package ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails;

import kotlin.jvm.functions.Function2;

public final class RefundOptionsClickListener implements View.OnClickListener {
    public final RefundDetails refundDetails;
    public final Context context;
    public final Function2 onItemSelected;

    public RefundOptionsClickListener(Context context, Function2 onItemSelected, RefundDetails refundDetails) {
        this.context = context;
        this.onItemSelected = onItemSelected;
        this.refundDetails = refundDetails;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        Menu menu = popupMenu.getMenu();
        // Edit is item id 8 and delete is item id 9; both use order 0, so they appear in the order
        // they are added.
        menu.add(0, 8, 0, context.getString(R.string.edit_action));
        menu.add(0, 9, 0, context.getString(R.string.zohoinvoice_android_common_delete));
        // The listener is set before show, so the first selection is delivered.
        popupMenu.setOnMenuItemClickListener(new RefundMenuItemClickListener(onItemSelected, refundDetails));
        popupMenu.show();
    }
}
