package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A GSTIN lookup's answer: the registered business behind the number. */
class GSTINDetailsObj : Serializable {
    @SerializedName("data")
    var gstinData: GSTINData? = null

    class GSTINData : Serializable {
        @SerializedName("trade_name")
        var tradeName: String? = null

        @SerializedName("business_name")
        var businessName: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("business_type_desc")
        var businessTypeDesc: String? = null
    }
}
