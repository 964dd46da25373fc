package com.zoho.invoice.model.indirectTds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One indirect TDS rate: its id, display text and percentage. */
class IndirectTDSDetails : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("percentage")
    var percentage: Double? = null
}
