/*
 * Shared click listener whose kind picks one of two actions, with three untyped arguments cast per
 * kind. Kind 0 logs a barcode-scan tracking event with the given properties and starts a scan in
 * the advance search fragment for the item's key. Any other kind opens a one-item delete popup
 * anchored on the clicked view.
 */
package com.zoho.invoice.modules.common.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.model.settings.misc.Credits;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import popup.DeleteMenuListener;
import ui.listeners.SearchFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Arguments are stored in call order as secondArg, thirdArg and fourthArg. Their runtime types
     * must match what onClick casts for the given kind, or the click throws ClassCastException.
     */
    public ActionClickListener(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.secondArg = obj;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) this.secondArg;
                AdvanceSearchManager advanceSearchManager = (AdvanceSearchManager) this.thirdArg;
                AdvanceSearchItem advanceSearchItem = (AdvanceSearchItem) this.fourthArg;
                TrackingUtils.trackEventWithProperties("barcode_scan", "advance_search", hashMap);
                SearchFragment searchFragment = advanceSearchManager.getSearchFragment();
                // With no search fragment the event is still tracked, but no scan starts.
                if (searchFragment != null) {
                    searchFragment.startBarcodeScan(String.valueOf(advanceSearchItem.getKey()));
                }
                return;
            default:
                Context context = (Context) this.secondArg;
                Function2 function2 = (Function2) this.thirdArg;
                Credits credits = (Credits) this.fourthArg;
                PopupMenu popupMenu2 = new PopupMenu(context, view);
                popupMenu2.getMenu().add(0, 72, 0, context.getString(R.string.zohoinvoice_android_common_delete));
                popupMenu2.setOnMenuItemClickListener(new DeleteMenuListener(function2, credits));
                popupMenu2.show();
                return;
        }
    }
}
