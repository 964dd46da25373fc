package com.zoho.modules.settings.senderEmailPreference.ui

import email.OrganizationEmail
import kotlinx.serialization.Serializable

/**
 * Route of the delete-email confirmation dialog; emailId is the sender email it deletes. A
 * sender-email row's Delete entry hands it on, and the home screen's delete callback navigates to it.
 */
@Serializable
data class DeleteEmailRoute(val emailId: String) {

    /** The route for [email] (its email id; empty when it has none). */
    constructor(email: OrganizationEmail?) : this(email?.emailId.orEmpty())
}
