package com.zoho.apptics.appupdates

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts the immediate update once the update check completes: owner is the activity and extra
 * the alert data. (Its second role, the error-reporting library's own gesture-span callback, is
 * not kept.)
 */
class AppUpdateCheckListener(val owner: Any, val extra : Any) : OnCompleteListener<AppUpdateInfo> {

    override fun onComplete(task: Task<AppUpdateInfo>) {
        val appCompatActivity = owner as AppCompatActivity
        val data = extra as AppticsAppUpdateAlertData
        // A failed task is ignored silently, with no retry and no stats.
        if (task.isSuccessful) {
            val appUpdateInfo = task.result
            // An immediate update starts only when an update is available and the immediate flow
            // is allowed.
            if (appUpdateInfo == null || appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE|| !appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) return

            AppticsInAppUpdates.startImmediateUpdate(appCompatActivity, data)
        }
    }
}
