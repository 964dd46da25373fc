// Stand-in for the analytics SDK's record of one tracked API call (kept in memory, sent nowhere).
package com.zoho.apptics.analytics.internal.api

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

/** The call [apiId] made with the HTTP method [edge], its times and its answer. */
class Api(val apiId: Int, val edge: String) : AppticsEngagement {
    var requestStartTime: Long = 0
    var requestEndTime: Long = 0
    var networkStatus: Int = -1
    var edgeName: String = ""
    var responseCode: Int = 0
    var responseMessage: String = ""
    var sessionStartTime: Long = 0

    override fun type(): AppticsEngagementType = AppticsEngagementType.API

    override fun toJson(): JSONObject? = JSONObject()
        .put("apiid", apiId)
        .put("method", edge)
        .put("starttime", requestStartTime)
        .put("endtime", requestEndTime)
        .put("networkstatus", networkStatus)
        .put("edge", edgeName)
        .put("responsecode", responseCode)
        .put("responsemessage", responseMessage)
        .put("sessionstarttime", sessionStartTime)

    override fun size(): Int = toJson().toString().length
}
