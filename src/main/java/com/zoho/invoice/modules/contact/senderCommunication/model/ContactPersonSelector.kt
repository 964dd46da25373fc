package com.zoho.invoice.modules.contact.senderCommunication.model

import java.io.Serializable

/**
 * A contact person offered as a recipient when a transaction is sent: the name and detail shown
 * for them, whether they are chosen, and the methods they can be reached by.
 */
class ContactPersonSelector(
    val contactPersonId: String?,
    val displayName: String?,
    val secondaryText: String?,
    var isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    var communicationMethodSelector: ArrayList<CommunicationMethodSelector>? = null,
) : Serializable {

    /** Chooses or unchooses this person as a recipient. */
    fun changeSelection() {
        isSelected = !isSelected
    }
}
