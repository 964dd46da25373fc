package com.zoho.invoice.modules.contact.senderCommunication.model

import com.zoho.erp.retail.R
import java.io.Serializable

/**
 * One way (email, SMS, WhatsApp) of reaching a contact person when a transaction is sent.
 *
 * @param isPreferenceEnabled the person's communication preference allows this method
 * @param isSelected the method is chosen for this sending
 * @param isDetailMissing the email or mobile number the method needs is blank
 */
data class CommunicationMethodSelector(
    val communicationMethod: CommunicationMethod,
    val isPreferenceEnabled: Boolean,
    var isSelected: Boolean,
    val isDetailMissing: Boolean,
) : Serializable {

    /** The method can't be used for this person: the preference disallows it or its detail is blank. */
    fun isPreferenceLevelDisabled(): Boolean = !isPreferenceEnabled || isDetailMissing

    /** Only usable methods can be toggled (and preselected). */
    val isClickable: Boolean
        get() = !isPreferenceLevelDisabled()

    /** Picks or unpicks this method for the sending. */
    fun changeSelection() {
        isSelected = !isSelected
    }

    /**
     * Why this method can't be picked, for the balloon shown on tapping it: first is a format string,
     * second (when present) the string filled into it. Null when the method is usable.
     */
    fun getBalloonText(): Pair<Int, Int?>? = when {
        !isPreferenceEnabled -> Pair(R.string.zb_communication_method_disabled_in_preference, methodLabel())
        isDetailMissing -> Pair(R.string.zb_communication_method_detail_missing, detailLabel())
        else -> null
    }

    private fun methodLabel(): Int = when (communicationMethod) {
        CommunicationMethod.EMAIL -> R.string.zb_email
        CommunicationMethod.SMS -> R.string.zb_sms
        CommunicationMethod.WHATSAPP -> R.string.zb_whatsapp
    }

    /** The contact detail the method sends to. */
    private fun detailLabel(): Int = when (communicationMethod) {
        CommunicationMethod.EMAIL -> R.string.zb_zoho_books_email_address
        CommunicationMethod.SMS, CommunicationMethod.WHATSAPP -> R.string.phone_number
    }
}
