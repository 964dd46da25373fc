/*
 * Holds one custom event as an engagement record and serializes it to the JSON object sent with
 * analytics data. Equality and hash depend only on the event and group names, so two events with
 * the same pair match whatever their times or properties. Size is the length of the serialized
 * JSON string.
 */
package com.zoho.apptics.analytics.internal.event

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class Event(val eventName: String, val groupName: String) : AppticsEngagement {

    var startTime: Long = 0
    var sessionStartTime: Long = 0
    var customProperties: JSONObject? = null
    var screenName: String = ""
    var networkStatus = -1
    var edge: String = ""

    override fun type(): AppticsEngagementType = AppticsEngagementType.EVENT

    override fun toJson(): JSONObject = JSONObject().apply {
        put("event", eventName)
        put("group", groupName)
        put("screen", screenName)
        put("starttime", startTime)
        // Endtime and networkbandwidth are always written as 0, so only starttime carries the
        // event's time.
        put("endtime", 0L)
        put("sessionstarttime", sessionStartTime)
        put("networkstatus", networkStatus)
        put("networkbandwidth", 0)
        put("edge", edge)
        // The customproperties key is left out when no properties were set.
        if (customProperties != null) put("customproperties", customProperties)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (eventName != other.eventName) return false
        if (groupName != other.groupName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + groupName.hashCode()
        return result
    }

    override fun size(): Int {
        return toJson().toString().length
    }

    override fun toString(): String {
        return "Event(eventName=$eventName, groupName=$groupName)"
    }


}
