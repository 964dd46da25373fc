package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

/**
 * Route of the sender-name edit dialog (full-width, closed only by back): the sender's
 * organization contact id, the name it shows and its address.
 */
@Serializable
data class DeleteEmailDialog(
    @JvmField val orgContactId: String? = null,
    @JvmField val contactName: String? = null,
    @JvmField val email: String? = null,
)
