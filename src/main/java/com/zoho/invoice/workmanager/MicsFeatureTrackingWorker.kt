package com.zoho.invoice.workmanager

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.nimbusds.jose.shaded.gson.internal.a_2
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.TrackingUtils

/**
 * Reports the use of an in-app message feature (input "type") in the background. The attempt runs
 * in a_2.attachCompleter, which stores the completer here and sends the tracking request (10), or
 * fails the work when tracking is off, the type is missing or too many attempts were made. The
 * request's answer resolves the work: an answer succeeds it, an error retries it.
 */
class MicsFeatureTrackingWorker(val context: Context, params: WorkerParameters) :
    ListenableWorker(context, params), ApiResponseListener {

    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(a_2(this))

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mListenableWorker.set(Result.success())
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        TrackingUtils.trackEvent("worker_failure", "mics_tracking_worker")
        mListenableWorker.set(Result.retry())
    }
}
