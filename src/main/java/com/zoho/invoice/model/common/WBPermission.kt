package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The organisation's WhatsApp Business setting for a module, as stored in whatsapp_permission. */
class WBPermission : Serializable {
    @SerializedName("is_notification_enabled")
    private var isNotificationEnabled: Boolean = false

    @SerializedName("notification_type")
    var notificationType: String? = null

    fun isNotificationEnabled(): Boolean = isNotificationEnabled
}
