// Stand-in for the analytics SDK's screen tracker: reports a screen shown or left to the stand-in
// analytics graph, which logs it and keeps the screen shown last.
package com.zoho.apptics.analytics

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph

object AppticsScreenTracker {

    @JvmStatic
    fun screenAttached(screenName: String) {
        ZAnalyticsGraph.screenTracker().onScreenAttached(screenName)
    }

    @JvmStatic
    fun screenDetached(screenName: String) {
        ZAnalyticsGraph.screenTracker().onScreenDetached(screenName)
    }
}
