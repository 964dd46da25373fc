/*
 * Handles a confirming dialog button in one of three ways chosen by the action code. Action 0
 * removes the applied coupon from the cart and recalculates the totals. Action 1 closes the
 * contact create screen with its result. Any other code finishes the ICICI payment activity.
 */
package cart.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment;
import com.zoho.invoice.ui.bills.PayViaICICIActivity;

import common.ui.BaseItemSelectionFragment;

import vellaTor.viewmodel.VellaTorViewModel;

public final class DialogConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogConfirmClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                BaseItemSelectionFragment cartFragment = (RetailCartFragment) target;
                cartFragment.getViewModel().applyCoupon(null);
                // Totals are recalculated after the coupon is cleared so they reflect its removal.
                // The same -1 first argument is used when RemoveLineItemAction recalculates after
                // deleting a line.
                cartFragment.getViewModel().recalculateTotals(-1, true);
                break;
            case 1:
                ((ContactCreateFragment) target).closeWithResult();
                break;
            default:
                Activity activity = (PayViaICICIActivity) target;
                int requestCodeBase = PayViaICICIActivity.REQUEST_CODE_BASE;
                activity.finish();
                break;
        }
    }
}
