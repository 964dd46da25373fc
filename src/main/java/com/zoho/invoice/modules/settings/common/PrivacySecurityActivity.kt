/*
 * Privacy and security settings screen that reuses the shared privacy settings activity and acts
 * as its own SettingsCoupler. It sets a theme from saved preferences and registers itself as the
 * coupler, both before the base onCreate runs, then hides the footer and close-account views. It
 * also supplies the privacy-policy URL and sends close-account events to tracking.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils

class PrivacySecurityActivity : PrivacySettingsActivity(), PrivacySettingsActivity.SettingsCoupler {

    override fun onCreate(savedInstanceState: Bundle?) {
        val pref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isZsm = "com.zoho.erp.retail" == "com.zoho.zsm"
        val appTheme = pref.getString("app_theme", if (isZsm) "grey_theme" else "grey_theme")
        // Theme must be set before super.onCreate so views inflate with it; any stored value
        // except bankbiz_theme falls to the grey theme.
        setTheme(if (appTheme == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar)

        // Set before super.onCreate so the coupler is already in place while the base activity is
        // created.
        mSettingsCoupler = this
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The retail build hides the footer and the close account option
        val isRetail = "com.zoho.erp.retail" == "com.zoho.erp.retail"
        if (isRetail) {
            // Safe calls: if binding is null, nothing is hidden.
            binding?.privacyFooter?.visibility = View.GONE
            binding?.closeAccountLayout?.visibility = View.GONE
        }
    }

    override fun getPrivacyUrl(url: String?): String {
        val isVikra = "com.zoho.erp.retail" == "com.zoho.vikra.seller"
        return if (isVikra) {
            if (TextUtils.isEmpty(DensityUtils.getDomain())) "https://www.zoho.com/policy/privacy-policy" else "https://www." + DensityUtils.getDomain() + "/policy/privacy-policy"
        } else {
            val privacyUrl = if ("com.zoho.erp.retail" == "com.zoho.commerce") "" else url
            // Otherwise defers to the interface's default implementation, passing either url or an
            // empty string.
            super<PrivacySettingsActivity.SettingsCoupler>.getPrivacyUrl(privacyUrl)
        }
    }

    override fun onOptionSelected(selectedOption: Int, message: String) {
        // Codes 1 to 4 map to event names; any other code yields an empty event name.
        val eventName = when (selectedOption) {
            1 -> "close_account_success"
            2 -> "close_account_failed"
            3 -> "close_account_dialog_shown"
            4 -> "close_account_proceed_tap"
            else -> ""
        }
        // A non-blank message is sent as the errorCode property, for example 2 with "E1" tracks
        // close_account_failed with errorCode E1.
        if (message.isBlank()) {
            TrackingUtils.trackEvent(eventName, "close_account")
        } else {
            val properties = HashMap<String, String>()
            properties["errorCode"] = message
            TrackingUtils.trackEventWithProperties(eventName, "close_account", properties)
        }
    }
}
