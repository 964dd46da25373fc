/*
 * Popup-menu handler whose kind chooses between two menus. Kind 0 belongs to a list fragment and,
 * on its delete item, shows a confirmation dialog for the entry named by its string payload. Any
 * other kind belongs to a tax controller. Item 0 opens the tax dialog for the tax's id and closes
 * the controller's bottom sheet. Item 1 shows a delete confirmation for that tax.
 */
package com.zoho.invoice.modules.common.list;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.finance.module.custommodule.creation.ui.DialogClickListener;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.taxes.model.Tax;
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxDeleteListener;
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxController;
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler;
import com.zoho.invoice.util.DialogUtils;
import com.zoho.invoice.util.StringUtils;

import java.io.Serializable;

public final class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Serializable payload;
    public final Object owner;

    /**
     * owner and payload must be a ListFragment and a String for kind 0, or a TdsTcsTaxController
     * and a Tax otherwise; the casts are unchecked.
     */
    public ItemMenuClickListener(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = serializable;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Serializable serializable = this.payload;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ListFragment listFragment = (ListFragment) obj;
                String str = (String) serializable;
                if (menuItem.getItemId() == R.id.ri_delete) {
                    // The positive button hands the fragment and payload string to
                    // DialogClickListener. The cancel button has no listener, so it only closes
                    // the dialog.
                    new AlertDialog.Builder(listFragment.getMActivity()).setTitle(R.string.zohoinvoice_android_common_items_msg).setMessage(R.string.ri_delete_confirmation_msg).setPositiveButton(R.string.zohoinvoice_android_common_items_msg, new DialogClickListener(1, listFragment, str)).setNegativeButton(R.string.zb_cancel, null).show();
                    return true;
                }
                // Returning false reports the item as not handled here.
                return false;
            default:
                TdsTcsTaxController tdsTcsTaxController = (TdsTcsTaxController) obj;
                BaseActivity baseActivity = tdsTcsTaxController.activity;
                Tax tax = (Tax) serializable;
                int itemId = menuItem.getItemId();
                if (itemId == 0) {
                    String tax_id = tax.getTax_id();
                    // A fresh dialog handler is given the controller as its listener and copies
                    // the controller's isTds flag.
                    TdsTcsTaxDialogHandler tdsTcsTaxDialogHandler = new TdsTcsTaxDialogHandler(baseActivity);
                    tdsTcsTaxDialogHandler.listener = tdsTcsTaxController;
                    tdsTcsTaxDialogHandler.isTds = tdsTcsTaxController.isTds;
                    tdsTcsTaxDialogHandler.contactType = "";
                    tdsTcsTaxDialogHandler.showTaxDialog(tax_id);
                    AppCompatDialog appCompatDialog = tdsTcsTaxController.getBottomSheetDialog();
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                } else if (itemId == 1) {
                    String tax_id2 = tax.getTax_id();
                    // The confirmation text inserts the formatted tax label into the common delete
                    // message.
                    String string = baseActivity.getString(R.string.common_delete_message, StringUtils.formatName(baseActivity.getString(R.string.tax)));
                    // TaxDeleteListener carries the controller and the tax id to the delete
                    // button's handler.
                    DialogUtils.INSTANCE.showAlertDialogWithResIds(baseActivity, "", string, R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, new TaxDeleteListener(tdsTcsTaxController, tax_id2), null, true, null);
                }
                // Every item id returns true, including ids other than 0 and 1, which do nothing.
                return true;
        }
    }
}
