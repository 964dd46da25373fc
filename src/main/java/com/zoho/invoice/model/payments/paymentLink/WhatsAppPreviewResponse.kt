package com.zoho.invoice.model.payments.paymentLink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WhatsAppPreviewResponse : Serializable {
}
