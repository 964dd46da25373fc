package com.zoho.invoice.handler.common

import android.content.Context
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Background task (run through BackgroundTasks.runInBackground) that stores the WhatsApp share
 * rules of the organization's country from the remote config's "whatsapp_number_details" list:
 * whether sharing is supported ("is_whats_app_share_enabled", read by
 * PreferenceUtil.isWhatsAppShareEnabled), where the menu icon goes ("whatsapp_menu_icon_preference"),
 * and the number's prefix and maximum length. [isFetched] is false for the built-in fallback, which
 * never replaces rules already stored from a successful fetch. A null config changes nothing.
 */
class UpdateWhatsAppPreferences(
    private val whatsAppNumberDetails: String?,
    private val context: Context,
    private val isFetched: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (whatsAppNumberDetails.isNullOrBlank()) return
        val prefs = PreferenceUtil.getAppPreferences(context)
        if (!isFetched && prefs.getBoolean("is_whatsapp_details_fetched", false)) return
        val details = JSONObject(whatsAppNumberDetails).optJSONArray("whatsapp_number_details") ?: return
        val countryCode = PreferenceUtil.getCountryCode(context)
        var rule: JSONObject? = null
        for (i in 0 until details.length()) {
            val item = details.optJSONObject(i) ?: continue
            if (item.optString("country_code").equals(countryCode, ignoreCase = true)) {
                rule = item
                break
            }
        }
        prefs.putPreferenceValue("is_whats_app_share_enabled", rule?.optString("is_supported").toBoolean())
        rule?.optString("menu_icon_preference")?.toIntOrNull()?.let {
            prefs.putPreferenceValue("whatsapp_menu_icon_preference", it)
        }
        rule?.optString("mobile_number_prefix")?.takeIf { it.isNotEmpty() }?.let {
            prefs.putPreferenceValue("whatsapp_mobile_number_prefix", it)
        }
        rule?.optString("mobile_number_max_length_with_prefix")?.toIntOrNull()?.let {
            prefs.putPreferenceValue("whatsapp_mobile_number_max_length_with_prefix", it)
        }
        if (isFetched) prefs.putPreferenceValue("is_whatsapp_details_fetched", true)
    }
}
