// Stand-in for the analytics SDK's object graph: screen tracking only writes to the log and keeps
// the name of the screen shown last; API tracking keeps the calls on their way in memory.
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.api.Api
import java.util.concurrent.ConcurrentHashMap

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

    /** The session analytics counts from: its start time. */
    class Session(val startTime: Long)

    /** The session running now; none before the app's first start is seen. */
    class SessionTracker {
        var currentSession: Session? = null
    }

    /** The API calls on their way, by the key the tracking interceptor gives each one. */
    class ApiTracker(val sessionTracker: SessionTracker) {
        val apiRequests = ConcurrentHashMap<Int, Api>()
    }

    private val tracker = ScreenTracker()

    @JvmStatic
    val apiTracker: ApiTracker = ApiTracker(SessionTracker())

    @JvmStatic
    val eventTracker: EventTracker = EventTracker(tracker)

    @JvmStatic
    fun screenTracker(): ScreenTracker = tracker
}
