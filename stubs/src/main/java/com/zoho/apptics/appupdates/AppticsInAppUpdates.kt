// Stand-in for the analytics SDK's in-app updates module: starts updates (store page or the Play
// in-app update flow), remembers the user's remind-later / ignore choices and records the alert
// stats in the log instead of sending them.
package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics

object AppticsInAppUpdates {

    enum class AppticsInAppUpdateStats {
        IMPRESSION,
        UPDATE_CLICKED,
        REMIND_LATER_CLICKED,
        IGNORE_CLICKED,
        NON_SUPPORTED_UPDATED_ALERT_IGNORED,
    }

    /** The module's state: its preferences, the Play update manager and the alert last shown. */
    class UpdateModule {
        internal var currentAlert: AppticsAppUpdateAlertData? = null

        fun alertData(): AppticsAppUpdateAlertData? = currentAlert

        fun getPreferences(): SharedPreferences {
            val application = Apptics.application
                ?: throw IllegalStateException("Apptics.init has not run")
            return application.getSharedPreferences("apptics_in_app_updates", Activity.MODE_PRIVATE)
        }

        fun updateManager(): AppUpdateManager {
            val application = Apptics.application
                ?: throw IllegalStateException("Apptics.init has not run")
            return AppUpdateManagerFactory.create(application)
        }
    }

    @JvmField
    val module = UpdateModule()

    /** Request code the activity gets back with the immediate-update result. */
    private const val UPDATE_REQUEST_CODE = 500

    @JvmStatic
    fun sendStats(updateId: String, stat: AppticsInAppUpdateStats) {
        DebugLogger.log("AppticsAppUpdate: $stat for update $updateId")
    }

    /** Remind later: the alert is not shown again before the next day. */
    @JvmStatic
    fun remindLater() {
        module.getPreferences().edit()
            .putLong("remindLaterClickedAt", System.currentTimeMillis()).apply()
    }

    /** Never again: the alert of the current update is not shown again. */
    @JvmStatic
    fun ignoreUpdate() {
        val updateId = module.currentAlert?.updateId ?: return
        module.getPreferences().edit().putString("ignoredUpdateId", updateId).apply()
    }

    /** The update click: the Play flow for alert type 2, else the store page. */
    @JvmStatic
    fun startUpdate(activity: Activity, data: AppticsAppUpdateAlertData) {
        module.currentAlert = data
        if (data.alertType == 2) {
            startPlayUpdate(activity)
            return
        }
        val url = data.customStoreUrl?.takeIf { it.isNotEmpty() }
            ?: "market://details?id=${activity.packageName}"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            DebugLogger.logError("AppticsAppUpdate: no app opens $url")
        }
    }

    /** Called once Play reported an immediate update as possible for [data]. */
    @JvmStatic
    fun startImmediateUpdate(activity: AppCompatActivity, data: AppticsAppUpdateAlertData) {
        module.currentAlert = data
        startPlayUpdate(activity)
    }

    /** Asks Play for an update and starts its immediate flow when one is available. */
    @JvmStatic
    fun startPlayUpdate(activity: Activity) {
        val manager = module.updateManager()
        manager.appUpdateInfo.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                DebugLogger.logError("AppticsAppUpdate: update check failed")
                return@addOnCompleteListener
            }
            val info = task.result ?: return@addOnCompleteListener
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                !activity.isFinishing && !activity.isDestroyed
            ) {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)
                module.currentAlert?.let {
                    if (it.option != "3") sendStats(it.updateId, AppticsInAppUpdateStats.IMPRESSION)
                }
            }
        }
    }
}
