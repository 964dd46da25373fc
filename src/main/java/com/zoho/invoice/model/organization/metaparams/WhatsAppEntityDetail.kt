/*
 * Gson model of one entity's WhatsApp notification setting: whether it is on and the notification
 * type.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WhatsAppEntityDetail : Serializable {
    @SerializedName("is_notification_enabled")
    var isNotificationEnabled: Boolean = false
    @SerializedName("notification_type")
    var notificationType: String? = null
}
