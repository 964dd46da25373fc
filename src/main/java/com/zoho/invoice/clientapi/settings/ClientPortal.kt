package com.zoho.invoice.clientapi.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The organization's client portal settings: its name, the banner shown to customers, whether
 * customers may forward documents and get notifications, and whether the portal is on.
 */
class ClientPortal : Serializable {
    @SerializedName("portal_name")
    var portalName: String? = null

    @SerializedName("banner_message")
    var bannerMessage: String? = null

    @SerializedName("is_document_forward_allowed")
    var isDocumentForwardAllowed: Boolean = false

    @SerializedName("is_send_notifications")
    var isSendNotifications: Boolean = false

    @SerializedName("is_active")
    var isActive: Boolean = false
}
