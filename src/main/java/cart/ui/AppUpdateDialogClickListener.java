/*
 * Routes a dialog button press to one of three behaviours chosen by the action code given at
 * construction, casting the untyped target to the type that branch needs. Action 0 copies a coupon
 * code. Action 1 records a remind-later choice for an in-app update, sends the
 * REMIND_LATER_CLICKED stat with the update's id, and closes the alert. Any other code opens the
 * info screen with isAccountVerificationFAQ set to true. A target of the wrong type throws
 * ClassCastException on click.
 */
package cart.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.apptics.appupdates.AppticsNativeAlertFragment;
import com.zoho.invoice.ui.InfoActivity;

public final class AppUpdateDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public AppUpdateDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((RetailCouponFragment) target).copyCouponCode();
                break;
            case 1:
                AppticsNativeAlertFragment alertFragment = (AppticsNativeAlertFragment) target;
                AppticsInAppUpdates.remindLater();
                AppticsInAppUpdates.sendStats(alertFragment.updateData.getUpdateId(), AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED);
                alertFragment.dismiss();
                break;
            default:
                Context context = (Context) target;
                Intent intent = new Intent(context, InfoActivity.class);
                intent.putExtra("isAccountVerificationFAQ", true);
                context.startActivity(intent);
                break;
        }
    }
}
