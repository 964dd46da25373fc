/*
 * Entry points for subscription actions: extending a trial, moving to the free plan, opening the
 * subscription or upgrade screens, and tracking expiry. The request paths show the shared
 * progressDialog before sending. The response handlers, built with the same context, dismiss it
 * when the reply arrives. InvoiceUtil.canShowInAppSubscription decides between opening the in-app
 * screen and sending a request.
 */
package com.zoho.invoice.util

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import cart.customer.ui.DialogClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.settings.BaseSettingsActivity
import com.zoho.invoice.ui.InfoActivity

object SubscriptionDialogs {

    /**
     * Read by both response handlers. Once created it is reused, so it stays tied to the context
     * that first built it.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Requests a trial extension, or offers to contact support
     * if the trial was already extended.
     */
    @JvmStatic
    fun extendTrial(context: Context) {
        // TrialExtendResponseHandler sets this flag after a successful extension, so a later
        // attempt gets the contact-support dialog instead of another request.
        if (context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .getBoolean("is_trial_extended", false)
        ) {
            DialogUtils.showAlertDialogWithResIds(
                context,
                "",
                context.getString(R.string.trial_support_extend),
                R.string.zohoinvoice_android_contact_us,
                R.string.zohoinvoice_android_common_cancel,
                DialogClickDispatcher(context, 5),
                null
            )
        } else {
            // The dialog must be showing before the request, because only the response handler
            // closes it.
            showProgressDialog(context)
            ApiRequestHelper.request(
                ZIApiController(context, TrialExtendResponseHandler(context)),
                195
            )
        }
    }

    fun moveToFreePlan(context: Context) {
        // When the in-app screen is available, the free plan is chosen there and no API call is
        // made. Otherwise the request is sent directly.
        if (InvoiceUtil.canShowInAppSubscription()) {
            TrackingUtils.trackEventWithProperties(
                "move_to_free_plan",
                "settings",
                hashMapOf("source" to "api_failure")
            )
            val subscriptionIntent =
                Intent(context, BaseSettingsActivity::class.java).apply {
                    putExtra("entity", 198)
                    putExtra("show_free_plan_as_default", true)
                    putExtra("source", "api_failure")
                }
            context.startActivity(subscriptionIntent)
        } else {
            showProgressDialog(context)
            ApiRequestHelper.request(
                ZIApiController(context, MoveToFreePlanResponseHandler(context)),
                495
            )
        }
    }

    fun showProgressDialog(context: Context) {
        // Creating or showing the dialog can throw if the context cannot host a window. Any
        // exception is ignored, and then no dialog appears.
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context).apply {
                    setMessage(context.getString(R.string.zohoinvoice_android_common_loding_message))
                }
            }
            progressDialog?.show()
        } catch (e: Exception) {
        }
    }

    // bFlag is a bit set: 2 loads the expired message, 8 picks the dialog event name.
    fun trackSubscriptionExpired(bFlag: Int, context: Context) {
        var message = ""
        val eventName: String
        // For example, bFlag 10 has both bits set, so it loads the message and uses
        // show_subscription_expired_dialog. bFlag 2 loads the message but uses the api-error event
        // name.
        if (bFlag and 2 != 0) {
            message = context.getString(R.string.zb_subscription_expired_info)
        }
        if (bFlag and 8 != 0) {
            eventName = "show_subscription_expired_dialog"
        } else {
            eventName = "show_subscription_expired_dialog_from_api_error"
        }
        TrackingUtils.trackEvent(eventName, "settings")
    }

    /**
     * Opens the in-app subscription settings when supported,
     * otherwise falls back to the upgrade info screen.
     */
    @JvmStatic
    fun openSubscriptionPage(context: Context, source: String) {
        // The settings route is also refused when signup is enabled and the signup type is exactly
        // "mobile_signup".
        if (InvoiceUtil.canShowInAppSubscription() && (!AppUtils.isSignupEnabled(context) || AppUtils.getSignupType(context) != "mobile_signup")) {
            TrackingUtils.trackEventWithProperties(
                "subscription_page",
                "settings",
                hashMapOf("source" to source)
            )
            val subscriptionIntent =
                Intent(context, BaseSettingsActivity::class.java).apply {
                    putExtra("entity", 198)
                    putExtra("source", source)
                }
            context.startActivity(subscriptionIntent)
        } else {
            TrackingUtils.trackEventWithProperties(
                "upgrade_info",
                "settings",
                hashMapOf("source" to "in_app_purchase_not_supported")
            )
            val upgradeInfoIntent =
                Intent(context, InfoActivity::class.java).putExtra("is_upgrade_faq", true)
            context.startActivity(upgradeInfoIntent)
        }
    }
}
