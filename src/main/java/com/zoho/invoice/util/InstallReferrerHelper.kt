/*
 * Works out where the app was installed from and reports it as an analytics event through
 * TrackingUtils. checkInstallReferrer is skipped once AppUtils.isInstallReferrerTracked is true.
 * For Play Store installs it hands the install referrer client and the callback to
 * InstallReferrerHandler. For any other installer it writes the is_install_referrer_tracked
 * preference, saves the installer name, logs a store-specific event and calls the callback.
 * trackCampaign maps UTM campaign parameters to a source label and an event name before sending
 * them.
 */
package com.zoho.invoice.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.edit
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.launcher.GSFragmentActivity
import com.android.installreferrer.api.InstallReferrerClient

object InstallReferrerHelper {

    /**
     * Reads utm_source and utm_medium from params and picks the event name from eventType; an
     * empty or unknown type gives "Install_Referrer". It then rewrites utm_source into a source
     * label. The full params map is still sent unchanged as the event properties.
     */
    @JvmStatic
    fun trackCampaign(params: HashMap<String, String>, eventType: String = "", activity: GSFragmentActivity? = null) {
        var referrer = params["utm_source"]
        val utmMedium = params["utm_medium"]
        val eventName = when (eventType) {
            "login" -> "Login_Referrer"
            "sign_up" -> "Signup_Referrer"
            "google_login" -> "Google_Login_Referrer"
            else -> "Install_Referrer"
        }
        // Sources not listed here, including a missing utm_source, become "Default". Several
        // sources are combined with the medium; for example, "zom_website" with medium "blog"
        // gives "zom_website_blog", and with an empty medium it gives "WebSite_Others".
        referrer = when(referrer) {
            "new_homepage", "marketing", "nurture_emails", "crozdesk" -> referrer
            "google-play", "google_play" -> "Google_Play"
            "gclid" -> "play_store_ad_click"
            "zoho_inventory_android" -> "Zoho_Inventory"
            "com.amazon.venezia" -> "Amazon_Store"
            "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> "Samsung_Store"
            "com.xiaomi.market" -> "Xiaomi_Store"
            "com.xiaomi.mipicks" -> "Mi_Get_Apps_Store"
            "com.huawei.appmarket" -> "Huawei_Store"
            "com.heytap.market" -> "Oppo_Store"
            "com.vivo.appstore" -> "Vivo_Store"
            "inventory_stock_tracker_android" -> "inventory_stock_tracker"
            "zoho_invoice_android" -> {
                // Compares the application id of this build
                if ("com.zoho.erp.retail" == "com.zoho.books" && !TextUtils.isEmpty(utmMedium) && utmMedium?.contains("zb_upgraded_bnr") == true) {
                    "Zoho_Invoice_Upgrade_Bnr"
                } else if ("com.zoho.erp.retail" == "com.zoho.zsm" && utmMedium?.contains("zoho_billing_promotion_screen") == true) {
                    activity?.let {
                        val pref = it.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        pref.edit {
                            putBoolean("isFromInvoiceBillingPromotion", true)
                        }
                    }
                    "Zoho_Billing_Banner"
                } else {
                    "Zoho_Invoice"
                }
            }
            "zoho_books_android" -> "Zoho_Books"
            "zoho_expense_android" -> "Zoho_Expense"
            "revenue_forecaster_android" -> "Revenue_Forecaster"
            "estimate_generator_android" -> "Estimate_Generator"
            "invoice_generator_android" -> "Invoice_Generator"
            "purchaseorder_generator_android" -> "PO_Generator"
            "zoho_subscriptions_android" -> "Zoho_Subscriptions"
            "mobile_app_page" -> "Zoho_Mobile_Apps_Website"
            "web_app" -> if (!utmMedium.isNullOrBlank() && utmMedium == "promotion_popup") "WebApp_Promotion_Popup" else referrer + "_" + utmMedium
            "webapp" -> when {
                // An empty or null medium is tested first, so it never reaches the concatenation
                // in the last branch. For example, medium "blog" gives "webapp_blog".
                TextUtils.isEmpty(utmMedium) -> "WebApp_Others"
                utmMedium == "footer" -> "WebApp_Footer"
                else -> referrer+ "_" + utmMedium
            }
            "zom_helpdoc" -> if(TextUtils.isEmpty(utmMedium)) "ZomHelpDoc_Others" else referrer + "_" + utmMedium
            "zom_website" -> if(TextUtils.isEmpty(utmMedium)) "WebSite_Others" else referrer + "_" + utmMedium
            "procurement_website" -> if(TextUtils.isEmpty(utmMedium)) "WebSite_Others" else referrer + "_" + utmMedium
            "website" -> when (utmMedium) {
                "footer" -> "Website_Footer"
                "zi_zb_comparison_page" -> "ZI_ZB_Comparison_Website"
                "homepage_topmenu" -> "homepage_topmenu"
                "top_bar_downloads" -> "Website_Topbar_Downloads"
                "templates_signup_popup" -> "Website_Templates_Signup_Popup"
                "homepage_topsection" -> "Website_Homepage_Top_Section"
                else -> "WebSite_Others"
            }
            "twitter" -> if(TextUtils.isEmpty(utmMedium)) "twitter_others" else referrer + "_" + utmMedium
            "android" -> "${referrer}_$utmMedium"
            else -> "Default"
        }
        // The rewritten label is sent as the first argument, together with the chosen event name
        // and the original params.
        TrackingUtils.trackEventWithProperties(referrer, eventName, params)
    }

    /**
     * On the Play Store path this method returns right after starting the connection and leaves
     * the callback to the handler. Only the other path calls onFinished here.
     */
    @JvmStatic
    fun checkInstallReferrer(activity: GSFragmentActivity,callback: ReferrerCallback?) {
        if (AppUtils.isInstallReferrerTracked(activity)) {
            return
        }

        val packageManager = activity.packageManager
        val appStore: String? = packageManager.getInstallerPackageName(activity.packageName)

        // A null, empty or non-Play-Store installer gets the tracked preference written up front,
        // because no referrer service call follows for these installers.
        if (appStore.isNullOrEmpty() || appStore != "com.android.vending") {
            AppUtils.getAppPreferences(activity).putPreferenceValue("is_install_referrer_tracked", true)
        }

        if (!(appStore.isNullOrEmpty()) && appStore == "com.android.vending") {
            val referrerClient = InstallReferrerClient.newBuilder(activity).build()
            val listener = InstallReferrerHandler(referrerClient, appStore, activity, callback)
            // Connects to the Play Store install referrer service; the handler gets the setup
            // code (0 ok, 1 unavailable, 2 not supported, 3 developer error) and ends the
            // connection.
            referrerClient.startConnection(listener)

        } else {
            // The raw installer package is saved first. Recognised stores are then saved again
            // under a short key such as "huawei_store". Unknown installers keep the raw package
            // name and are reported as "Default", with that name in an appStore property.
            if (!(appStore.isNullOrEmpty())){
                AppUtils.saveAppStore(activity, appStore)
                when(appStore){
                    "com.amazon.venezia" -> {
                        TrackingUtils.trackEvent("Amazon_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "amazon_store")
                    }
                    "com.xiaomi.mipicks" -> {
                        TrackingUtils.trackEvent("Mi_Get_Apps_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "mi_store")
                    }
                    "com.xiaomi.market" -> {
                        TrackingUtils.trackEvent("Xiaomi_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "xiaomi_store")
                    }
                    "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> {
                        TrackingUtils.trackEvent("Samsung_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "samsung_store")
                    }
                    "com.heytap.market" -> {
                        TrackingUtils.trackEvent("Oppo_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "oppo_store")
                    }
                    "com.huawei.appmarket" -> {
                        TrackingUtils.trackEvent("Huawei_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "huawei_store")
                    }
                    "com.vivo.appstore" -> {
                        TrackingUtils.trackEvent("Vivo_Store", "Install_Referrer")
                        AppUtils.saveAppStore(activity, "vivo_store")
                    }
                    else -> {
                        val propertiesJson = HashMap<String, String>()
                        propertiesJson["appStore"] = appStore
                        TrackingUtils.trackEventWithProperties("Default", "Install_Referrer", propertiesJson)
                    }
                }

            }
            // Reached even when no installer is known, so the caller gets a completion signal on
            // every path except the Play Store path and the early return above.
            callback?.onFinished()
        }
    }

    /**
     * Lets the caller continue once referrer handling is done; onFinished carries no result.
     */
    interface ReferrerCallback {
        fun onFinished()
    }

}
