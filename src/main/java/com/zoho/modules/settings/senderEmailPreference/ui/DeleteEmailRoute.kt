package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

/**
 * Route of the delete-email confirmation dialog; emailId is the sender email it deletes.
 */
@Serializable
data class DeleteEmailRoute(val emailId: String)
