package com.zoho.apptics.analytics

import com.zoho.apptics.analytics.internal.api.Api
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.core.AppticsModule
import retrofit2.Invocation
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp Interceptor that tracks API requests and responses
 * using the Apptics API Tracker system.
 *
 * When a request with an `Invocation` tag whose method carries a `@TrackAPIWith` annotation is made,
 * this interceptor captures the API start and end times, captures network metadata,
 * and records the API details through the `ApiTracker`.
 */
class AppticsApiTrackingInterceptor : Interceptor {

    /**
     * Intercepts the OkHttp request chain.
     *
     * It initializes and populates an `Api` object if the request is annotated and stores it in the tracker.
     * Once the response is received, the same `Api` object is updated with the response code and end time
     * and recorded.
     *
     * @param chain The interceptor chain.
     * @return The response from the chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        originalRequest.tag(Invocation::class.java)?.let { invocation ->
            invocation.method().getAnnotation(TrackAPIWith::class.java)?.let { annotation ->
                val apiId = annotation.apiId
                val edge = originalRequest.method.toString()
                val apiTracker = ZAnalyticsGraph.apiTracker
                val requestStartTime = System.currentTimeMillis()
                // The key combines the API id with the start millisecond, so overlapping calls to
                // the same API normally get separate entries; equal hashes share one entry.
                val key = "$apiId-$requestStartTime".hashCode()
                val api = Api(
                    apiId, edge
                ).apply {
                    this.requestStartTime = requestStartTime
                    networkStatus = AppticsModule.getNetworkStatus()
                    edgeName = AppticsModule.getEdge()
                }
                // Stored before proceeding and looked up again by key once the response arrives.
                apiTracker.apiRequests[key] = api
                // If proceed throws, nothing is recorded and the entry stays in the map.
                val request = chain.proceed(originalRequest)
                val code = request.code
                apiTracker.apiRequests[key]?.apply {
                    requestEndTime = System.currentTimeMillis()
                    responseCode = code
                    responseMessage = ""
                    // Zero when no session is active.
                    sessionStartTime = apiTracker.sessionTracker.currentSession?.startTime ?: 0L
                    AppticsAnalytics.addEngagement(this)
                }
                return request
            }
        }
        // Requests without an Invocation tag or without the annotation pass through untracked.
        return chain.proceed(originalRequest)
    }

}
