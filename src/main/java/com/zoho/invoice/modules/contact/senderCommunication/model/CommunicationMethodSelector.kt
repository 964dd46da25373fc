package com.zoho.invoice.modules.contact.senderCommunication.model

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
}
