/*
 * Holds one visited screen as an engagement record, with battery level at its start and end plus
 * timing, device and network details, and serializes it to JSON. Equality and hash use only the
 * screen name, so two screens with the same name compare equal whatever their times.
 */
package com.zoho.apptics.analytics.internal.screen

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class Screen(val screenName: String) : AppticsEngagement {

    var startTime: Long = 0
    var endTime: Long = 0
    var sessionStartTime: Long = 0
    var networkStatus = -1
    var serviceProvider: String = ""
    /**
     * Orientation and both battery fields stay at -1 until set, and -1 is written into the JSON as
     * is.
     */
    var orientation = -1
    var batteryIn = -1
    var batteryOut = -1
    var edge: String = ""

    override fun type(): AppticsEngagementType = AppticsEngagementType.SCREEN

    override fun toJson(): JSONObject? {
        return JSONObject().apply {
            put("screen", screenName)
            put("networkstatus", networkStatus)
            put("networkbandwidth", 0)
            put("serviceprovider", serviceProvider)
            put("orientation", orientation)
            put("batteryin", batteryIn)
            put("batteryout", batteryOut)
            put("edge", edge)
            put("starttime", startTime)
            put("endtime", endTime)
            put("sessionstarttime", sessionStartTime)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false

        if (screenName != other.screenName) return false

        return true
    }

    override fun hashCode(): Int {
        return screenName.hashCode()
    }

    override fun size(): Int {
        // The toJson here always builds an object, but its nullable return type means a null
        // result would count as size 0.
        return toJson()?.toString()?.length ?: 0
    }

    override fun toString(): String {
        return "Screen(screenName=$screenName)"
    }


}
