/*
 * Serializable navigation argument carrying an optional domain name.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticateDomainBottomSheet(val domainName: String? = "")
