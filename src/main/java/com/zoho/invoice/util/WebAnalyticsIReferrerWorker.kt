/*
 * Runs as a WorkManager task whose startWork only stores the completer, leaving the returned
 * future pending. It resolves only when one of the response callbacks is called. Success tracks an
 * event and finishes with success. An error tracks its code and message and asks WorkManager to
 * retry.
 */
package com.zoho.invoice.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import java.util.HashMap

class WebAnalyticsIReferrerWorker(val mContext: Context, workerParams: WorkerParameters) : ListenableWorker(mContext, workerParams), ApiResponseListener {

    /**
     * @param mListenableWorker Used to get listener and bind future task
     */
    lateinit var mListenableWorker: CallbackToFutureAdapter.Completer<Result>

    /**
     * A callback that arrives before this runs would touch mListenableWorker before it is set and
     * throw.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            mListenableWorker = completer
        }
    }

    override fun notifySuccessResponse(profileID: Int?, responseObject: Any?) {
        TrackingUtils.trackEvent("success", "web_analytics_worker")
        mListenableWorker.set(Result.success())
    }

    override fun notifyErrorResponse(profileID: Int?, responseObject: Any?, requestTag: String) {
        val response = responseObject as ResponseHolder
        val params = HashMap<String, String>()
        params["ErrorCode"] = response.errorCode.toString()
        params["ErrorMessage"] = response.message.toString()
        TrackingUtils.trackEventWithProperties("failure", "web_analytics_worker", params)
        // Unlike success, this outcome makes WorkManager schedule the work again under its backoff
        // policy.
        mListenableWorker.set(Result.retry())
    }
}
