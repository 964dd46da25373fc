/*
 * Logs a Switch_to_free event on the grow plan banner, shows the activity's progress dialog and
 * sends a request. The reply goes to MigrationResponseCallback along with the activity, the banner
 * dialog and the flag. The dialog is not dismissed here; it is handed to the callback instead.
 */
package com.zoho.invoice.handler.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

public final class GrowPlanUpgradeListener implements View.OnClickListener {
    public final MainNavigationActivity $activity;
    public final AlertDialog $dialog;
    public final boolean $flag;

    public GrowPlanUpgradeListener(MainNavigationActivity mainNavigationActivity, AlertDialog alertDialog, boolean flag) {
        this.$activity = mainNavigationActivity;
        this.$dialog = alertDialog;
        this.$flag = flag;
    }

    @Override
    public final void onClick(View view) {
        TrackingUtils.trackEvent("Switch_to_free", "Grow_Plan_Banner");
        MainNavigationActivity mainNavigationActivity = this.$activity;
        mainNavigationActivity.showAndCloseProgressDialogBox(true);
        ApiRequestHelper.sendRequest(new ZIApiController(mainNavigationActivity, new MigrationResponseCallback(mainNavigationActivity, this.$dialog, this.$flag)), 598, null, null, null, null, null, null, null, 510);
    }
}
