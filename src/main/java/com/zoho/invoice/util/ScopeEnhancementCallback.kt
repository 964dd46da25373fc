/*
 * Reports the result of a seamless scope enhancement to tracking and, for some failures, asks
 * MainNavigationActivity to show an alert.
 */
package com.zoho.invoice.util

import android.os.Handler
import android.os.Looper
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.util.AccessTokenUtil

class ScopeEnhancementCallback(val activity: MainNavigationActivity) : AccessTokenUtil.ScopeEnhancementListener {

    override fun onSuccess() {
        BaseAppDelegate.isDebugBuild()
        TrackingUtils.trackEvent("success", "seamless_scope_enhancement")
    }

    override fun onFailure(errorCode: IAMErrorCodes) {
        BaseAppDelegate.isDebugBuild()
        // An already enhanced scope is not treated as a failure: nothing is tracked or shown.
        if (errorCode.name == IAMErrorCodes.scope_already_enhanced.toString()) {
            return
        }
        TrackingUtils.trackEventWithProperties(
            "failure",
            "seamless_scope_enhancement",
            hashMapOf(
                "error_message" to errorCode.description,
                "error_trace" to errorCode.trace.toString(),
            ),
        )
        // no_user is tracked but never leads to the alert.
        if (errorCode.name == IAMErrorCodes.no_user.toString()) {
            return
        }
        // The alert is shown at most once while this UserPrefs flag stays set: it is checked here
        // and written before the alert is shown, so any later failure returns here.
        if (activity.getSharedPreferences("UserPrefs", android.content.Context.MODE_PRIVATE)
                .getBoolean("is_password_enhancement_prompt_shown_for_version_1.8.0", false)
        ) {
            return
        }
        activity.getSharedPreferences("UserPrefs", android.content.Context.MODE_PRIVATE)
            .putPreferenceValue("is_password_enhancement_prompt_shown_for_version_1.8.0", true)
        val showAlert = { activity.showScopeEnhanceAlert() }
        // The alert has to be shown on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showAlert()
        } else {
            // From a background thread the alert is posted to the main looper instead of being
            // shown directly.
            Handler(Looper.getMainLooper()).post { showAlert() }
        }
    }
}
