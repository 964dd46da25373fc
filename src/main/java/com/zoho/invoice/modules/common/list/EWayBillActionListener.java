/*
 * Click listener for e-way bill rows, split by kind. Kind 0 forwards the row's more-actions click
 * to the holder's section adapter, passing the action string, the bill, code 1 and the
 * more-actions icon. Any other kind closes a popup and asks the list fragment for the print action
 * sheet for the bill's entity type.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zoho.invoice.model.list.ewaybill.EWayBillsList;

public final class EWayBillActionListener implements View.OnClickListener {
    public final int kind;
    public final EWayBillsList eWayBill;
    public final Object first;
    public final Object second;

    /**
     * first and second must be a ListItemViewHolder and a String for kind 0, or a PopupWindow and
     * a ListFragment otherwise.
     */
    public EWayBillActionListener(Object obj, Object obj2, EWayBillsList eWayBillsList, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.eWayBill = eWayBillsList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) this.first;
                String str = (String) this.second;
                ListItemViewHolder.MoreActionListener moreActionListener = listItemViewHolder.getSectionAdapter();
                if (moreActionListener != null) {
                    ImageView moreActionsIcon = listItemViewHolder.moreActionsIcon;
                    moreActionListener.moreActionClicked(str, this.eWayBill, 1, moreActionsIcon);
                    return;
                }
                return;
            default:
                PopupWindow popupWindow = (PopupWindow) this.first;
                ListFragment listFragment = (ListFragment) this.second;
                popupWindow.dismiss();
                listFragment.showEWayBillActionSheet("print_e_way_bill", this.eWayBill.getEntityType());
                return;
        }
    }
}
