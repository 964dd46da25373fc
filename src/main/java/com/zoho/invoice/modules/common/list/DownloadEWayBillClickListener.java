/*
 * Click handler for a popup's download entry. It closes the popup, then asks the list fragment for
 * the e-way bill action sheet, passing the download action and the bill's entity type.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;
import android.widget.PopupWindow;

import com.zoho.invoice.model.list.ewaybill.EWayBillsList;

public final class DownloadEWayBillClickListener implements View.OnClickListener {
    public final ListFragment fragment;
    public final EWayBillsList eWayBill;
    public final PopupWindow popup;

    public DownloadEWayBillClickListener(PopupWindow popupWindow, ListFragment listFragment, EWayBillsList eWayBillsList) {
        this.popup = popupWindow;
        this.fragment = listFragment;
        this.eWayBill = eWayBillsList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
        String entityType = this.eWayBill.getEntityType();
        // The action string selects the download variant; EWayBillActionListener sends the print
        // variant to the same method.
        this.fragment.showEWayBillActionSheet("download_e_way_bill", entityType);
    }
}
