/*
 * Wraps the "states" list of id and text pairs.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class States : Serializable {
    @SerializedName("states")
    var states: ArrayList<CommonDetails>? = null
}
