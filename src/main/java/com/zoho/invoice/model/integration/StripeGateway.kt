/*
 * Gson-filled holder for a payment gateway's connection result, whose constructJsonString turns
 * the five fields back into a JSON object string.
 */
package com.zoho.invoice.model.integration

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

class StripeGateway : Serializable {
    @SerializedName("state")
    var state: String? = null

    @SerializedName("gateway_name")
    var gateway_name: String? = null

    @SerializedName("error_description")
    var error_description: String? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("code")
    var code: String? = null

    /** The body sent after the gateway's authorization page returns: its state, code or error. */
    fun constructJsonString(): String {
        // JSONObject.put with a null value removes the key, so unset fields are left out of the
        // output rather than written as null; with only state and code set, the string has just
        // those two keys.
        val json = JSONObject()
        json.put("gateway_name", gateway_name)
        json.put("state", state)
        json.put("code", code)
        json.put("error", error)
        json.put("error_description", error_description)
        return json.toString()
    }
}
