package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EncryptionData : Serializable {
    @SerializedName("data")
    var data: String? = null
}
