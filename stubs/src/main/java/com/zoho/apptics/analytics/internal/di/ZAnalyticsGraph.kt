// Stand-in for the analytics SDK's object graph: screen tracking only writes to the log.
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.DebugLogger

object ZAnalyticsGraph {
    class ScreenTracker {
        fun onScreenAttached(screenName: String) {
            DebugLogger.log("$screenName screen attached.")
        }

        fun onScreenDetached(screenName: String) {
            DebugLogger.log("$screenName screen detached.")
        }
    }

    private val tracker = ScreenTracker()

    @JvmStatic
    fun screenTracker(): ScreenTracker = tracker
}
