// Stand-in for the analytics SDK's object graph: screen tracking only writes to the log and keeps
// the name of the screen shown last.
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.DebugLogger

object ZAnalyticsGraph {
    class ScreenTracker {
        /** The screen attached last; empty before any. */
        var currentScreenName: String = ""

        fun onScreenAttached(screenName: String) {
            currentScreenName = screenName
            DebugLogger.log("$screenName screen attached.")
        }

        fun onScreenDetached(screenName: String) {
            DebugLogger.log("$screenName screen detached.")
        }
    }

    /** Tracks events; reads the current screen from the screen tracker. */
    class EventTracker(val screenTracker: ScreenTracker)

    private val tracker = ScreenTracker()

    @JvmStatic
    val eventTracker: EventTracker = EventTracker(tracker)

    @JvmStatic
    fun screenTracker(): ScreenTracker = tracker
}
