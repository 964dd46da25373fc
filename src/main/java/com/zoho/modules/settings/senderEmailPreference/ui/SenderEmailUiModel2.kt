package com.zoho.modules.settings.senderEmailPreference.ui

/** A sender e-mail as the sender screens show and edit it: its organization contact id, name and address. */
data class SenderEmailUiModel2(
    val orgContactId: String? = null,
    val name: String? = null,
    val email: String? = null,
)
