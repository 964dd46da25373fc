// Stand-in for the analytics SDK's debug logger: writes to the log.
package com.zoho.apptics

import android.util.Log

object DebugLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Apptics", message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("Apptics", message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e("Apptics", message)
    }
}
