package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Delivery status of a WhatsApp message: per message, the recipients with their status. */
class WBStatusResponse : Serializable {
    @SerializedName("whatsapp_status_details")
    var whatsappStatusDetails: ArrayList<StatusDetails>? = null

    class StatusDetails : Serializable {
        @SerializedName("status_details")
        var statusDetails: ArrayList<WBCommentsDetail>? = null
    }
}
