package com.zoho.modules.settings.senderEmailPreference.ui

import email.OrganizationEmail

/** What a sender-email row's Edit entry hands on: the email it was opened for. */
data class SenderEmailEditAction(val email: OrganizationEmail?)

/**
 * What a sender-email row's Delete entry hands on. The home screen's delete callback navigates
 * to it as the delete dialog's route, so it is that route.
 */
typealias SenderEmailDeleteAction = DeleteEmailRoute

/** The delete dialog's route for [email] (its email id; empty when it has none). */
fun SenderEmailDeleteAction(email: OrganizationEmail?): SenderEmailDeleteAction =
    DeleteEmailRoute(email?.emailId.orEmpty())
