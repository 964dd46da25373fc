package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.analytics.internal.event.Event
import com.zoho.apptics.core.AppticsModule
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object AppticsEvents {
    /**
     * Copy-on-write, so listeners can be added or removed while sendEvent iterates on another
     * thread.
     */
    val listeners = CopyOnWriteArrayList<AppticsEventListener>()

    /**
     * allows user to track the custom events with custom properties
     *
     * @param eventName The name of the custom event to be tracked.
     * @param eventGroup The name of the group to which the custom event belongs.
     * @param customPropertiesMap The custom Properties of the events if any.
     */
    @JvmStatic
    fun trackWithProperties(eventName: String, eventGroup: String, customPropertiesMap: HashMap<*,*>) {
        val customProperties = JSONObject()
        // Every key must be a String; any other key type throws ClassCastException.
        for ((key, value) in customPropertiesMap) customProperties.put(key as String, value)
        sendEvent(eventName, eventGroup, customProperties)
    }

    /**
     * Tracks custom events with additional properties or details from JSON object.
     *
     * @param jsonObject The JSON data containing custom properties or additional details.
     * @param eventAndGroup The combination of event and group string.
     */
    @JvmStatic
    fun trackCombined(jsonObject: JSONObject?, eventAndGroup: String) {
        if (eventAndGroup.contains("-")) {
            // Splits on every hyphen, so input with more than one hyphen, such as "a-b-c" giving
            // three parts, is rejected.
            val eventAndGroup: List<String> = eventAndGroup.split("-")
            if (eventAndGroup.size == 2)
                sendEvent(
                    eventName = eventAndGroup[0], eventGroup = eventAndGroup[1], jsonObject
                )
            else DebugLogger.log(
                "The combination of the event and group string is " +
                        "invalid, resulting in a size that is not equal to 2."
            )
        } else DebugLogger.log(
            "The combination of the event and group string is invalid."
        )
    }

    /**
     * Tracks events with additional properties or details from JSON object.
     *
     * @param eventName The name of the event associated with the JSON data.
     * @param eventGroup The name of the event group.
     * @param jsonObject The JSON data containing custom properties or additional details.
     */
    @JvmStatic
    fun sendEvent(
        eventName: String, eventGroup: String, jsonObject: JSONObject?
    ) {
        // Checked before the pattern because names starting with ap_ would otherwise match it.
        if (eventName.startsWith("ap_") || eventGroup.startsWith("ap_")) {
            DebugLogger.log(
                "Event and group names are reserved in Apptics; they cannot be used as custom events."
            )
            return
        }
        // A letter first, then up to 99 letters, digits or underscores: 1 to 100 characters in
        // all. Hyphens never match.
        val regex = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
        if (!regex.matches(eventName) || !regex.matches(eventGroup)) {
            DebugLogger.log("Invalid event or group name. Please provide a valid one.")
            return
        }
        // Null and empty objects both skip the processor and leave customProperties null, so
        // toJson omits the key.
        val processedCustomProperties = if (jsonObject?.length() != 0 && jsonObject != null) {
            val processedData =
                AppticsAnalytics.analyticsModule.getCustomPropertiesProcessor()
                    .process(jsonObject).apply { DebugLogger.debug(this.toString()) }
            processedData
        } else null
        // Listeners run only after both name checks pass, so rejected events never reach them.
        for (listener in listeners) {
            listener.onEngagementTracked()
        }
        val eventTracker = ZAnalyticsGraph.eventTracker
        val event = Event(eventName, eventGroup).apply {
            customProperties = processedCustomProperties
            startTime = System.currentTimeMillis()
            sessionStartTime = AppticsModule.sessionStartTime
            screenName = eventTracker.screenTracker.currentScreenName
            networkStatus = AppticsModule.getNetworkStatus()
            edge = AppticsModule.getEdge()
        }
        AppticsAnalytics.addEngagement(event)
        DebugLogger.debug(
            "$event"
        )
    }

}
