package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EmbeddedBarcodePrefix : Serializable {

    @SerializedName("prefix")
    var prefix: String? = null
}
