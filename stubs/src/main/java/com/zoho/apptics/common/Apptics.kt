// Stand-in for the analytics SDK's entry point: records that the app started analytics, and logs it.
package com.zoho.apptics.common

import android.app.Application
import com.zoho.apptics.DebugLogger

object Apptics {
    /** True once init has run for the running application. */
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    /** The application init ran for; the modules read their preferences through it. */
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        isInitialized = true
        this.application = application
        DebugLogger.log("init for ${application.packageName}")
    }
}
