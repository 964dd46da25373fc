/*
 * Click handler that switches on mode and reads its two untyped fields as different types in each
 * branch. Modes 0 and 1 run an action and then dismiss an AlertDialog, and mode 0 also logs a
 * tracking event. Every other mode forwards an opening balance's invoice id to a bottom sheet
 * fragment.
 */
package com.zoho.finance.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.invoice.model.contact.OpeningBalance;
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogOrSheetClickListener implements View.OnClickListener {

    /**
     * Callers must pair each mode with matching objects, or the casts in onClick throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public final int mode;

    public DialogOrSheetClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Function0<Unit> action = (Function0<Unit>) first;
                AlertDialog dialog = (AlertDialog) second;
                // The action runs first, then the event is logged, and the dialog is dismissed
                // last.
                action.invoke();
                TrackingUtils.trackEvent("accept_risk_and_continue", "rooted_dialog");
                dialog.dismiss();
                break;
            case 1:
                Function0<Unit> action2 = (Function0<Unit>) first;
                AlertDialog dialog2 = (AlertDialog) second;
                action2.invoke();
                dialog2.dismiss();
                break;
            default:
                ((AddOpeningBalanceBottomSheetFragment) first).onInvoiceIdSelected(((OpeningBalance) second).getOpeningBalanceInvoiceId());
                break;

        }
    }
}
