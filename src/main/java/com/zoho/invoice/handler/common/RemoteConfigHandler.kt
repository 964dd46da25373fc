/*
 * Turns a remote-config fetch into app settings. applyRemoteConfig copies values from the fetched
 * key-value map into static FeatureFlags fields and preferences, while onFetchFailure seeds
 * fallback values instead. Both hand WhatsApp number details, and in some branches contact-support
 * settings, to tasks run through BackgroundTasks, so those writes can finish after the method
 * returns. Both end by logging a remote_config tracking event, on_fetch_failure or
 * on_fetch_success. The activity serves as the context for preferences and for the background
 * tasks.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class RemoteConfigHandler(val activity: MainNavigationActivity) {
    fun onFetchFailure() {
        // Without a fetch, the in-app update count falls back to 1. It is kept both in
        // FeatureFlags and in the preferences returned by PreferenceUtil.
        FeatureFlags.defaultLevel = 1
        JSONObject()
        PreferenceUtil.getPreferences(activity).putPreferenceValue(
            "in_app_update_date_count",
            FeatureFlags.defaultLevel
        )

        // Fallback WhatsApp number details for three countries, IN, US and CA, with every value
        // stored as a string. They are wrapped under whatsapp_number_details, the same key the
        // fetched map uses, before being serialized.
        val jsonArray = JSONArray().apply {
            put(
                JSONObject()
                    .put("country_code", "IN")
                    .put("is_supported", "true")
                    .put("mobile_number_max_length_with_prefix", "13")
                    .put("mobile_number_prefix", "+91")
                    .put("menu_icon_preference", "1")
            )
            put(
                JSONObject()
                    .put("country_code", "US")
                    .put("is_supported", "true")
                    .put("mobile_number_max_length_with_prefix", "12")
                    .put("mobile_number_prefix", "+1")
                    .put("menu_icon_preference", "3")
            )
            put(
                JSONObject()
                    .put("country_code", "CA")
                    .put("is_supported", "true")
                    .put("mobile_number_max_length_with_prefix", "12")
                    .put("mobile_number_prefix", "+1")
                    .put("menu_icon_preference", "3")
            )
        }
        val remoteConfig = JSONObject().apply {
            put("whatsapp_number_details", jsonArray)
        }
        val whatsAppNumberDetails = remoteConfig.toString()
        // Passes false as the last argument, where applyRemoteConfig passes true for fetched data.
        BackgroundTasks.runInBackground(
            UpdateWhatsAppPreferences(
                whatsAppNumberDetails,
                activity,
                false
            )
        )

        if ("com.zoho.erp.retail" == "com.zoho.books" && PreferenceUtil.getCountryCode(
                activity
            ) == "IN"
        ) {
            val canShowContactSupportDetails = JSONObject().apply {
                put(
                    "can_show_contact_support_details", JSONObject().apply {
                        put("can_show_support_help_resources", "1")
                        put("can_show_contact_and_promotion_banner", "1")
                    })
            }
            val contactSupportConfig = canShowContactSupportDetails.toString()
            BackgroundTasks.runInBackground(
                UpdateContactSupportPreferences(
                    contactSupportConfig,
                    activity
                )
            )
        }
        TrackingUtils.trackEvent("on_fetch_failure", "remote_config")
    }

    fun applyRemoteConfig(remoteConfig: HashMap<String, String>) {
        // An empty map skips every setting but still logs on_fetch_success at the end.
        if (remoteConfig.isNotEmpty()) {
            val growPlanMigrationDate = remoteConfig["grow_plan_migration_date"]
            val defaultSettings =
                remoteConfig["free_eligible_user_plan_code_and_mandatory_banner_boolean"]
            val androidVersionToDeprecate =
                remoteConfig["android_version_to_deprecate"]
            val isRatingDialogEnabled =
                remoteConfig["is_rating_dialog_enabled"]
            val whatsAppNumberDetails =
                remoteConfig["whatsapp_number_details"]
            val contactSupportConfig =
                remoteConfig["can_show_contact_support_details"]
            val invoiceMigrationBannerConfig =
                remoteConfig["invoice_migration_banner"]
            val canShowRootedDeviceWarning =
                remoteConfig["can_show_rooted_device_warning"]

            // Empty or missing values leave the current FeatureFlags values in place.
            if (StringUtils.isNotEmpty(growPlanMigrationDate)) {
                FeatureFlags.releaseDate = growPlanMigrationDate.toString()
            }
            if (StringUtils.isNotEmpty(defaultSettings)) {
                // The string must be valid JSON. JSONObject throws JSONException otherwise, and
                // nothing in this method catches it.
                FeatureFlags.featureMap = JSONObject(defaultSettings.toString())
            }
            // This task runs even when whatsapp_number_details is absent, so it may receive null.
            BackgroundTasks.runInBackground(
                UpdateWhatsAppPreferences(
                    whatsAppNumberDetails,
                    activity,
                    true
                )
            )

            if (StringUtils.isNotEmpty(contactSupportConfig) && "com.zoho.erp.retail" == "com.zoho.books") {
                BackgroundTasks.runInBackground(
                    UpdateContactSupportPreferences(
                        contactSupportConfig,
                        activity
                    )
                )
            }

            // Only numeric values are converted, so a non-numeric value leaves maxCount unchanged.
            if (androidVersionToDeprecate != null && StringUtils.isNumber(androidVersionToDeprecate, false)) {
                FeatureFlags.maxCount = androidVersionToDeprecate.toInt()
            }
            // toBoolean is true only for "true" in any letter case, so any other present value
            // sets false. An absent key leaves the flag as it was.
            isRatingDialogEnabled?.let { FeatureFlags.debugEnabled = it.toBoolean() }
            canShowRootedDeviceWarning?.let { FeatureFlags.trackingEnabled = it.toBoolean() }
            // A numeric value replaces defaultLevel and is persisted in the ServicePrefs file
            // under the same key that onFetchFailure writes.
            remoteConfig["in_app_update_date_count"]?.let {
                if (StringUtils.isNumber(it, false)) {
                    FeatureFlags.defaultLevel = it.toInt()
                    activity.getSharedPreferences(
                        "ServicePrefs", Context.MODE_PRIVATE
                    ).putPreferenceValue(
                        "in_app_update_date_count",
                        FeatureFlags.defaultLevel
                    )
                }
            }

            if (StringUtils.isNotEmpty(invoiceMigrationBannerConfig) && "com.zoho.erp.retail" == "com.zoho.invoice") {
                UpdateInvoiceMigrationBannerPreferences(
                    invoiceMigrationBannerConfig.toString(),
                    activity
                ).run {
                    BackgroundTasks.runInBackground(this)
                }
            }

            // Load banking configs
            remoteConfig["banking_configs"]?.takeIf { it.isNotBlank() }?.let {
                // Blank strings were filtered out above, but malformed JSON still throws out of
                // this method, because this block has no catch.
                JSONObject(it).apply {
                    // Each provider flag is ANDed with canAddAutomaticAccount, and missing keys
                    // read as false. For example,
                    // {"canAddAutomaticAccount":false,"canAddPlaidAccount":true} stores
                    // canAddPlaidAccount as false.
                    val canAddAutomaticAccount = optBoolean("canAddAutomaticAccount", false)
                    val canAddTokenIOAccount =
                        canAddAutomaticAccount && optBoolean("canAddTokenIOAccount", false)
                    val canAddYodleeAccount =
                        canAddAutomaticAccount && optBoolean("canAddYodleeAccount", false)
                    val canAddPlaidAccount =
                        canAddAutomaticAccount && optBoolean("canAddPlaidAccount", false)
                    // The three results are written into the shared FeatureFlags.defaultSettings
                    // object, replacing any earlier values for those keys.
                    FeatureFlags.defaultSettings.apply {
                        put("canAddTokenIOAccount", canAddTokenIOAccount)
                        put("canAddYodleeAccount", canAddYodleeAccount)
                        put("canAddPlaidAccount", canAddPlaidAccount)
                    }
                }
            }

            remoteConfig["whatsapp_channel"]?.takeIf { it.isNotBlank() }?.let {
                // Unlike the banking block, parse errors here are caught. They are recorded with
                // Apptics only when an app delegate exists and has Apptics enabled; otherwise they
                // are dropped.
                try {
                    val jsonObject = JSONObject(it)
                    val canShowChatSupportPopUp =
                        jsonObject.optBoolean("can_show_whatsapp_channel_popup", false)
                    // A missing can_show_whatsapp_channel_popup key turns the flag off.
                    FeatureFlags.enabled = canShowChatSupportPopUp

                    jsonObject.optString("whatsapp_channel_url", "")

                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }

            remoteConfig["reports_webview_config"]?.takeIf { it.isNotBlank() }?.let {
                // The value is only parsed here, and a parse failure is reported the same way as
                // for whatsapp_channel.
                try {
                    JSONObject(it)
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
        TrackingUtils.trackEvent("on_fetch_success", "remote_config")
    }
}
