package com.zoho.invoice.model.payments.paymentLink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WhatsAppPreviewResponse : Serializable {
    /** The preview; null when the response carries none. */
    @SerializedName("data")
    var data: WhatsAppPreview? = null

    /** The message WhatsApp is opened with. */
    class WhatsAppPreview : Serializable {
        @SerializedName("message_body")
        var message_body: String? = null
    }
}
