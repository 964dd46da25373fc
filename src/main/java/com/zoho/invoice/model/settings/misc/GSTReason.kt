/*
 * A reason Gson reads from JSON: its raw value and the server's formatted text for display.
 */
package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GSTReason : Serializable {

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("reason_formatted")
    var reason_formatted: String? = null
}
