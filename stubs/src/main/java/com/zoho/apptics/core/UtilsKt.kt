// Stand-in for the analytics SDK's core helpers: its configuration (the API domain requests are
// built on; the stand-in SDK sends nothing) and the device's network state.
package com.zoho.apptics.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object UtilsKt {

    class AppticsConfig(private val apiDomain: String) {
        fun getApiDomain(): String = apiDomain
    }

    private val config = AppticsConfig("https://localhost/")

    @JvmStatic
    fun getAppticsConfig(): AppticsConfig = config

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
