package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WBTemplate : Serializable {
    @SerializedName("whatsapp_content")
    var whatsappContent: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    @SerializedName("attachment")
    var attachment: String? = null

    @SerializedName("is_custom")
    var is_custom: Boolean = false

    @SerializedName("template_name")
    var templateName: String? = null
}
