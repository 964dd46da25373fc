package com.zoho.modules.settings.senderEmailPreference.ui

import email.OrganizationEmail

/** What a sender-email row's Edit entry hands on: the email it was opened for. */
data class SenderEmailEditAction(val email: OrganizationEmail?)
