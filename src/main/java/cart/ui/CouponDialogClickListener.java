/*
 * Handles a dialog button press for one of two dialog fragments, chosen by the action code. Action
 * 0 copies the coupon code. Any other code records remind-later for an in-app update, sends the
 * REMIND_LATER_CLICKED stat with the update's id, and dismisses the alert. The logic matches the
 * first two branches of AppUpdateDialogClickListener, but the target is typed as DialogFragment.
 */
package cart.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.apptics.appupdates.AppticsNativeAlertFragment;

public final class CouponDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int action;
    public final DialogFragment fragment;

    public CouponDialogClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((RetailCouponFragment) fragment).copyCouponCode();
                break;
            default:
                AppticsNativeAlertFragment alertFragment = (AppticsNativeAlertFragment) fragment;
                AppticsInAppUpdates.remindLater();
                AppticsInAppUpdates.sendStats(alertFragment.updateData.getUpdateId(), AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED);
                alertFragment.dismiss();
                break;
        }
    }
}
