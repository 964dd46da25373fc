package com.zoho.finance.clientapi.core

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue

/**
 * Sends one kind of request through Volley. The subclass fills in the headers
 * ([mServiceCoupler]) and turns the raw result into what [mNetworkCallback] is told
 * ([mResponseHandler]).
 */
open class ApiRequestSender {

    lateinit var mContext: Context
    lateinit var mNetworkCallback: ApiResponseListener
    lateinit var mRequestQueue: RequestQueue
    var mServiceCoupler: ZFVolleyRequest.RequestHeaderCallback? = null
    var mResponseHandler: ZFVolleyRequest.ResponseCallback? = null

    /**
     * Queues the request [requestCode] for [url]. [method] is a Volley Request.Method (-1: GET, or
     * POST when [body] is given); [requestType] tags the request and comes back with its result.
     */
    fun executeRequest(
        requestCode: Int,
        url: String,
        method: Int,
        priority: Request.Priority,
        body: String,
        requestType: String = "FOREGROUND_REQUEST"
    ) {
        val request = ZFVolleyRequest(method, url, requestCode, body, requestType, priority, mServiceCoupler, mResponseHandler)
        request.tag = requestType
        mRequestQueue.add(request)
    }
}
