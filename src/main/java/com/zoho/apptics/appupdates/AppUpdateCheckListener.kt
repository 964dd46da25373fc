package com.zoho.apptics.appupdates

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.stripe.stripeterminal.io.sentry.IScope
import com.stripe.stripeterminal.io.sentry.ITransaction
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener

/**
 * The class serves two interfaces, and owner and extra are cast differently for each. The
 * constructor arguments must match the role the instance is registered for.
 */
class AppUpdateCheckListener(val owner: Any, val extra : Any) : OnCompleteListener<AppUpdateInfo>, Scope.IWithTransaction {

    /**
     * Here extra must be an IScope and owner a SentryGestureListener or null.
     */
    override fun accept(span: ITransaction?) {
        SentryGestureListener.d(extra as IScope,span,owner as SentryGestureListener?)
    }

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
