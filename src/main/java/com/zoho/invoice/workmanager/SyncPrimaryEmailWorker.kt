package com.zoho.invoice.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.menu.actions.MenuActionHandler
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.NotificationHelper

/**
 * Syncs the user's primary email in the background. The attempt runs in
 * MenuActionHandler.attachCompleter, which stores the completer here, shows the ongoing
 * "syncing" notification and sends the sync request (19), or fails the work after too many
 * attempts. The request's answer resolves the work: an answer succeeds it, an error retries it.
 */
class SyncPrimaryEmailWorker(val context: Context, params: WorkerParameters) :
    ListenableWorker(context, params), ApiResponseListener {

    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    val mAPIRequestController = ZIApiController(context, this)

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(MenuActionHandler(this, 0))

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        NotificationHelper.cancelOngoingNotification()
        mListenableWorker.set(Result.success())
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        NotificationHelper.cancelOngoingNotification()
        mListenableWorker.set(Result.retry())
    }
}
