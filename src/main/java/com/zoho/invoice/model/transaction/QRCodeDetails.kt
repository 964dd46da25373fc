package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

class QRCodeDetails : Serializable {
    @SerializedName("qr_source")
    var qrSource: String? = null

    @SerializedName("qr_value")
    var qrValue: String? = null

    @SerializedName("qr_description")
    var qrDescription: String? = null

    @SerializedName("is_qr_enabled")
    var isQREnabled: Boolean = false

    /**
     * The body of the UPI QR setting: whether the QR is shown, its description, and what it
     * encodes (the invoice URL or a UPI id given as the value).
     */
    fun constructUPIQRSetupJson(): String {
        val json = JSONObject()
        json.put("is_qr_enabled", isQREnabled)
        json.put("qr_description", qrDescription)
        json.put("qr_source", qrSource)
        json.put("qr_value", qrValue)
        return json.toString()
    }
}
