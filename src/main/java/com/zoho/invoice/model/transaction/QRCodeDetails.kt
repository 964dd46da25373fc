package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QRCodeDetails : Serializable {
    @SerializedName("qr_source")
    var qrSource: String? = null

    @SerializedName("qr_value")
    var qrValue: String? = null

    @SerializedName("qr_description")
    var qrDescription: String? = null

    @SerializedName("is_qrenabled")
    var isQREnabled: Boolean = false
}
