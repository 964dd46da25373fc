// Stand-in for the analytics SDK's engagement record: something tracked (an event, a screen).
package com.zoho.apptics.core.engage

import org.json.JSONObject

interface AppticsEngagement {
    fun type(): AppticsEngagementType

    fun toJson(): JSONObject?

    /** Length of the serialized record. */
    fun size(): Int
}
