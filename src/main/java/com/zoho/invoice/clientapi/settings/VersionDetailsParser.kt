package com.zoho.invoice.clientapi.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/** Reads the version check's answer: the latest version of each product ("version_details"). */
class VersionDetailsParser {

    class Result(val versionDetails: ArrayList<VersionDetails>)

    fun parse(json: JSONObject): Result {
        val list = json.optJSONArray("version_details")?.toString() ?: return Result(ArrayList())
        val type = object : TypeToken<ArrayList<VersionDetails>>() {}.type
        return Result(Gson().fromJson<ArrayList<VersionDetails>>(list, type) ?: ArrayList())
    }
}
