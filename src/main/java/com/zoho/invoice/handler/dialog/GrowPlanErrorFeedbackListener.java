/*
 * Sends a support feedback report when the user taps the feedback action on a grow plan error
 * dialog. It joins the error text shown on screen with the response's code and message, closes the
 * current dialog, shows progress and posts the report. The activity, the error dialog and the
 * report text go to GrowPlanResponseCallback for the reply. Last, it logs a tracking event tagged
 * with the user's plan type.
 */
package com.zoho.invoice.handler.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.ErrorWarningWithSupportLayoutBinding;

import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.model.response.ResponseHolder;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;
import com.zoho.invoice.util.InventoryRequestJson;
import com.zoho.invoice.util.PreferenceUtil;

import app.constants.FeatureFlags;

import java.util.HashMap;

public final class GrowPlanErrorFeedbackListener implements View.OnClickListener {
    public final ErrorWarningWithSupportLayoutBinding $source;
    public final ResponseHolder $response;
    public final AlertDialog $dialog;
    public final MainNavigationActivity $activity;
    public final AlertDialog $errorDialog;

    public GrowPlanErrorFeedbackListener(ErrorWarningWithSupportLayoutBinding binding, ResponseHolder responseHolder, AlertDialog alertDialog, MainNavigationActivity mainNavigationActivity, AlertDialog alertDialog2) {
        this.$source = binding;
        this.$response = responseHolder;
        this.$dialog = alertDialog;
        this.$activity = mainNavigationActivity;
        this.$errorDialog = alertDialog2;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder(String.valueOf(this.$source.errorMessage.getText()));
        // Example: shown text "Upgrade failed" with code 1 and message "x" gives "Upgrade failed",
        // a blank line, then " Additional Info:" and " Error Code: 1    Error message: x" on the
        // lines that follow.
        sb.append("\n\n Additional Info:\n Error Code: " + this.$response.getErrorCode() + "    Error message: " + this.$response.getMessage());
        this.$dialog.dismiss();
        // Clears the shared help flag before the request is sent.
        FeatureFlags.showHelp = false;
        MainNavigationActivity mainNavigationActivity = this.$activity;
        mainNavigationActivity.showAndCloseProgressDialogBox(true);
        ApiRequestHelper.sendRequest(new ZIApiController(mainNavigationActivity, new GrowPlanResponseCallback(mainNavigationActivity, this.$errorDialog, sb)), 464, null, null, null, null, null, InventoryRequestJson.buildFeedbackParams(mainNavigationActivity, sb.toString(), mainNavigationActivity.getString(R.string.zi_grow_plan_error_feedback_subject)), null, 446);
        HashMap map = new HashMap();
        map.put("plan_type", String.valueOf(PreferenceUtil.getPlanType(mainNavigationActivity)));
        TrackingUtils.trackEventWithProperties("error_feedback_click", "Grow_Plan_Banner", map);
    }
}
