/*
 * Wraps the list of indirect TDS rates found under the "results" key.
 */
package com.zoho.invoice.model.indirectTds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IndirectTDS : Serializable {
    @SerializedName("results")
    var results: ArrayList<IndirectTDSDetails>? = null
}
