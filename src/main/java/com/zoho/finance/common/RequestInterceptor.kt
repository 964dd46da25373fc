package com.zoho.finance.common

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the application's API headers (user agent, auth and client headers) to every request of
 * the client it is installed on.
 */
class RequestInterceptor(private val appDelegate: BaseAppDelegate, private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val headers = appDelegate.getApiHeaders(context)
        for (i in 0 until headers.size) {
            builder.header(headers.name(i), headers.value(i))
        }
        return chain.proceed(builder.build())
    }
}
