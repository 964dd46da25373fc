package com.zoho.invoice.handler.common

import android.content.Context
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Background task (run through BackgroundTasks.runInBackground) that stores the remote config's
 * "can_show_contact_support_details" switches: "can_show_support_help_resources" and
 * "can_show_contact_and_promotion_banner", each on when its value is "1". A missing key stores off.
 */
class UpdateContactSupportPreferences(
    private val contactSupportConfig: String?,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (contactSupportConfig.isNullOrBlank()) return
        val details = JSONObject(contactSupportConfig).optJSONObject("can_show_contact_support_details") ?: return
        val prefs = PreferenceUtil.getAppPreferences(context)
        prefs.putPreferenceValue(
            "can_show_support_help_resources",
            details.optString("can_show_support_help_resources") == "1"
        )
        prefs.putPreferenceValue(
            "can_show_contact_and_promotion_banner",
            details.optString("can_show_contact_and_promotion_banner") == "1"
        )
    }
}
