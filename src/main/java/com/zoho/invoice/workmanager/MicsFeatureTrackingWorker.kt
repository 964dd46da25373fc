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
 * Sends one feature-tracking event (input "type") to the server. startWork's future is resolved by
 * a_2, which keeps the completer, fails the work when tracking is off, the type is missing or the
 * attempts ran out, and otherwise sends the request with this worker as its listener; the response
 * callbacks below finish the work.
 */
class MicsFeatureTrackingWorker(val context: Context, params: WorkerParameters) :
    ListenableWorker(context, params), ApiResponseListener {

    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(a_2(this))
    }

    override fun notifySuccessResponse(profileID: Int?, responseObject: Any?) {
        mListenableWorker.set(Result.success())
    }

    /** A failed request is retried; a_2 gives up once the attempt count passes its limit. */
    override fun notifyErrorResponse(profileID: Int?, responseObject: Any?, requestTag: String) {
        TrackingUtils.trackEvent("failure", "mics_tracking_worker")
        mListenableWorker.set(Result.retry())
    }
}
