// Stand-in for the analytics SDK's non-fatal crash reporting: records are only written to the log.
package com.zoho.apptics.crash

import android.util.Log
import org.json.JSONObject

object AppticsNonFatals {
    @JvmStatic
    fun recordNonFatalException(throwable: Throwable, properties: JSONObject?) {
        Log.w("AppticsNonFatals", "non-fatal" + (properties?.let { " $it" } ?: ""), throwable)
    }
}
