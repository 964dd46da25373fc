package applock

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zoho.applock.PasscodeLockActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.TaxExceptionConstants

/**
 * Tracks the app's activities for the lock: while one is shown, pressing Home or Recents (the
 * close-system-dialogs broadcast) counts as leaving the app from that moment. A screen resumed
 * while the manager requires the lock brings up the lock screen first (except the lock screen
 * itself and the activities TaxExceptionConstants.excludedActivities lists).
 */
class AppLockActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /** Broadcasts that mean the user left the app (set to CLOSE_SYSTEM_DIALOGS at startup). */
    var closeSystemDialogsFilter: IntentFilter? = null

    private var registeredOn: Activity? = null

    private val leaveReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppLockState.backgroundedAt == 0L) {
                AppLockState.backgroundedAt = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (AppLockManager.instance.isLockRequired && activity !is PasscodeLockActivity &&
            TaxExceptionConstants.excludedActivities?.contains(activity.javaClass) != true
        ) {
            activity.startActivity(Intent(activity, PasscodeLockActivity::class.java))
        }
        val filter = closeSystemDialogsFilter ?: return
        if (registeredOn == null) {
            ContextCompat.registerReceiver(activity, leaveReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            registeredOn = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (registeredOn === activity) {
            activity.unregisterReceiver(leaveReceiver)
            registeredOn = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
