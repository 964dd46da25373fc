/*
 * Holds a reason's id and text, each null when its key is missing.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stock adjustment reason. */
class Reason : Serializable {
    @SerializedName("reason_id")
    var reason_id: String? = null

    @SerializedName("reason")
    var reason: String? = null
}
