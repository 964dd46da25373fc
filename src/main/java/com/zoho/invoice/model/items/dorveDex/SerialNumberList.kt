/*
 * Gson parses serial numbers here whether the response names the list results or serial_numbers;
 * the list stays null when neither key appears.
 */
package com.zoho.invoice.model.items.dorveDex

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's serial number search results. */
class SerialNumberList : Serializable {
    @SerializedName("results", alternate = ["serial_numbers"])
    var results: ArrayList<SerialNumberDetails>? = null
}
