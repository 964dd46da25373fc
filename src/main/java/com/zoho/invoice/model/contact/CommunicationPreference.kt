package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod
import java.io.Serializable

/**
 * Which channels a contact person receives transactions on. A null channel is one the module
 * does not offer.
 */
class CommunicationPreference(
    @SerializedName("is_whatsapp_enabled")
    var isWhatsappEnabled: Boolean? = null,
    @SerializedName("is_sms_enabled")
    var isSmsEnabled: Boolean? = null,
    @SerializedName("is_email_enabled")
    var isEmailEnabled: Boolean? = null
) : Serializable {

    /** A copy of [other], so the copy can be edited without changing the person's own setting. */
    constructor(other: CommunicationPreference?) : this(other?.isWhatsappEnabled, other?.isSmsEnabled, other?.isEmailEnabled)

    fun getCommunicationVariable(method: CommunicationMethod): Boolean? = when (method) {
        CommunicationMethod.EMAIL -> isEmailEnabled
        CommunicationMethod.SMS -> isSmsEnabled
        CommunicationMethod.WHATSAPP -> isWhatsappEnabled
        else -> null
    }

    fun setCommunicationVariable(method: CommunicationMethod, enabled: Boolean) {
        when (method) {
            CommunicationMethod.EMAIL -> isEmailEnabled = enabled
            CommunicationMethod.SMS -> isSmsEnabled = enabled
            CommunicationMethod.WHATSAPP -> isWhatsappEnabled = enabled
            else -> Unit
        }
    }
}
