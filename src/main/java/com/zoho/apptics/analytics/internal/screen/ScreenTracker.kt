package com.zoho.apptics.analytics.internal.screen

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getServiceProvider
import java.util.concurrent.ConcurrentHashMap

internal class ScreenTracker {
    var currentScreenName: String = ""
    /**
     * Keyed by start millisecond; a screen started in a millisecond already taken is keyed by the
     * next free millisecond.
     */
    val screensById = ConcurrentHashMap<Long, Screen>()
    /**
     * Keyed by name, so at most one open screen per name.
     */
    val screensByName = ConcurrentHashMap<String, Screen>()

    companion object {
        fun createScreen(startTime: Long, screenName: String): Screen {
            val screen = Screen(screenName).apply {
                this.startTime = startTime
                AppticsAnalytics.analyticsModule.getContext()
                this.serviceProvider = getServiceProvider(AppticsCoreGraph.applicationContext)
                this.orientation = AppticsModule.getOrientation().value
                this.batteryIn = getBatteryLevel(AppticsCoreGraph.applicationContext)
                this.edge = AppticsModule.getEdge()
                this.networkStatus = AppticsModule.getNetworkStatus()
            }
            return screen
        }

    }

    /**
     * ends all the screens automatically if any of them is still active
     */
    fun endAllScreens() {
        // Each map is drained in its own try block so a failure in one does not stop the other.
        // Removing keys during iteration does not throw on ConcurrentHashMap.
        try {
            for (key in screensById.keys()) {
                endScreen(key)
            }
        } catch (e: Exception) {
            DebugLogger.log("Exception on ending screens automatically")
        }
        try {
            for (key in screensByName.keys()) {
                endScreenByName(key)
            }
        } catch (e: Exception) {
            DebugLogger.log("Exception on ending screens automatically")
        }
    }

    /**
     * Creates a new screen and adds it to the tracker's list of screens.
     *
     * @param screenName The name of the screen for which a new screen record is to be created.
     * @return The key of the screen: its start time, or the next free millisecond after it.
     */
    fun startScreen(screenName: String): Long {
        val screenStartTime = System.currentTimeMillis()
        val screen = createScreen(screenStartTime, screenName)
        var screenKey = screenStartTime
        while (screensById.putIfAbsent(screenKey, screen) != null) {
            screenKey++
        }
        // Only start updates this; ending a screen leaves it set, so later events still report the
        // last started screen.
        currentScreenName = screenName
        return screenKey
    }


    /**
     * Sets the endTime for the screen object corresponding to the given screen start millisecond of a screen,
     * using the screenStartTime as the key in the screens map, records it and removes it from the map.
     *
     * @param screenStartTime The start time of a screen,
     * corresponding to the start screen time used as the key in the screens map.
     */
    fun endScreen(screenStartTime: Long) {
        try {
            // An unknown key records nothing, and the remove below is then a no-op.
            screensById[screenStartTime]?.apply {
                this.endTime = System.currentTimeMillis()
                this.sessionStartTime = AppticsModule.sessionStartTime
                AppticsAnalytics.analyticsModule.getContext()
                this.batteryOut = getBatteryLevel(AppticsCoreGraph.applicationContext)
                AppticsAnalytics.addEngagement(this)
            }
            // Removed after recording, so a screen is reported once per end call; if recording
            // throws, the entry stays.
            screensById.remove(screenStartTime)

        } catch (e: Exception) {
            DebugLogger.log("Exception on processing out screen")
        }
    }

    fun endScreenByName(screenName: String) {
        try {
            screensByName[screenName]?.apply {
                this.endTime = System.currentTimeMillis()
                this.sessionStartTime = AppticsModule.sessionStartTime
                AppticsAnalytics.analyticsModule.getContext()
                this.batteryOut = getBatteryLevel(AppticsCoreGraph.applicationContext)
                AppticsAnalytics.addEngagement(this)
            }
            screensByName.remove(screenName)

        } catch (e: Exception) {
            DebugLogger.log("Exception on processing out screen")
        }
    }


}
