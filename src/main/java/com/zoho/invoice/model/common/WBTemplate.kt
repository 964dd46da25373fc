/*
 * One message template as Gson reads it: its content, id and name, with attachment, default and
 * custom flags that read false when their keys are missing.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WBTemplate : Serializable {
    @SerializedName("whatsapp_content")
    var whatsappContent: String? = null

    @SerializedName("template_id")
    var templateId: String? = null

    /** Whether the template sends the transaction's PDF along with the message. */
    @SerializedName("attachment")
    var attachment: Boolean = false

    @SerializedName("is_default")
    var isDefault: Boolean = false

    @SerializedName("is_custom")
    var is_custom: Boolean = false

    @SerializedName("template_name")
    var templateName: String? = null
}
