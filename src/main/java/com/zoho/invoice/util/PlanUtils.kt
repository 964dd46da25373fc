package com.zoho.invoice.util

import android.app.Activity
import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue

/** Helpers around an in-app plan purchase: tracking it, saving it and telling the user how it went. */
object PlanUtils {

    /** The texts of the alert shown when a purchase fails; [isRestore] makes its secondary button restore purchases. */
    class AlertContent {
        var title: String = ""
        var details: String = ""
        var primaryButton: String = ""
        var secondaryButton: String = ""
        var isRestore: Boolean = false
    }

    /** Records the purchased [planCode] (and its [planName] when known) for the rest of the app. */
    @JvmStatic
    fun savePlanCode(context: Context, planCode: String?, planName: String?) {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        putPreferenceValue(prefs, "inapp_plan_code", planCode)
        if (planName != null) putPreferenceValue(prefs, "plan_name", planName)
    }

    @JvmStatic
    fun trackPurchaseSuccess(context: Context, planCode: String?, source: String?) {
        val properties = hashMapOf("plan_code" to planCode.orEmpty(), "source" to source.orEmpty())
        TrackingUtils.trackEventWithProperties("purchase_success", "in_app_purchase", properties)
    }

    /** Tells the user the outcome ([status] is the server's purchase status) and tracks it with the screen [source]. */
    @JvmStatic
    fun showPurchaseStatus(activity: Activity, status: Int, message: String, source: String) {
        val properties = hashMapOf("status" to status.toString(), "source" to source)
        TrackingUtils.trackEventWithProperties("purchase_status", "in_app_purchase", properties)
        DialogUtils.showMessageDialog(activity, "", message, R.string.zohoinvoice_android_common_ok, null)
    }
}
