package com.zoho.invoice.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.callback.CallbackDispatcher
import com.google.common.util.concurrent.ListenableFuture

/**
 * The reminder UserEngagementScheduler schedules after sign-in: a notification nudging the user to
 * create a customer, an invoice or a payment ([notificationType] 1000, 2000, 3000; overdue invoices
 * otherwise). The work itself is CallbackDispatcher's: it keeps the completer in [mListenableWorker]
 * and completes it once the notification is handled or given up.
 */
class UserEngagementNotificationWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    val context: Context
        get() = applicationContext

    /** The reminder type the work was scheduled with. */
    val notificationType: Int
        get() = inputData.getInt("user_engagement_notif_type", 0)

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(CallbackDispatcher(this))
}
