package com.stripe.stripeterminal.io.sentry.android.core

import android.app.Activity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

// Runs one of several deferred calls; kind selects which one.
class DispatchRunnable(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : Runnable {

    /**
     * kind 0, 1 and 2 select fixed receiver/argument pairs and any other value falls to the
     * frame-metrics collector. A receiver or argument of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (receiver as ActivityFramesTracker).addActivity(argument as Activity)
                return
            }
            1 -> {
                val fragment = receiver as DetailsFragment
                fragment.mPresenter.setDetails(argument as Details, false)
                return
            }
            2 -> {
                val messaging = receiver as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val tcs = argument as TaskCompletionSource<Any?>
                // Any exception from the call goes into the task source, so waiters see a failed
                // task and nothing is thrown on the running thread.
                try {
                    tcs.setResult(Tasks.await(messaging.token))
                } catch (e: Exception) {
                    tcs.setException(e)
                }
                return
            }
            else -> {
                SentryFrameMetricsCollector.c(receiver as SentryFrameMetricsCollector, argument as ILogger)
                return
            }
        }
    }
}
