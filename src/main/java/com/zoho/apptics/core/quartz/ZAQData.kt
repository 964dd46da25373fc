/*
 * Parses a JSON string into workspace, department and transform URL fields. A malformed string or
 * a missing key yields null instead of an exception.
 */
package com.zoho.apptics.core.quartz

import org.json.JSONObject

internal data class ZAQData(
    val workspaceName: String,
    val deptName: String,
    val transformUrl: String
) {
    companion object {
        fun fromJson(json: String): ZAQData? = runCatching {
            val jsonObject = JSONObject(json)
            ZAQData(
                workspaceName = jsonObject.getString("workspaceName"),
                deptName = jsonObject.getString("deptName"),
                transformUrl = jsonObject.getString("transformUrl")
            )
        }.getOrNull()
    }
}
