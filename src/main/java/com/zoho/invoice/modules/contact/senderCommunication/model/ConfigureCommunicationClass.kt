package com.zoho.invoice.modules.contact.senderCommunication.model

import java.io.Serializable

/**
 * One chosen contact person on the sheet that configures how each is reached; index is the
 * person's position in the full contact person list.
 */
class ConfigureCommunicationClass(
    val index: Int,
    val displayName: String?,
    val secondaryText: String?,
    var communicationMethodSelector: ArrayList<CommunicationMethodSelector>? = null,
) : Serializable
