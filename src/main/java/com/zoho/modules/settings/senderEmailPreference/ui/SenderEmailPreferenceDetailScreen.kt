/*
 * Serializable navigation route that carries the sender email preference domain type as an Int.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

@Serializable
data class SenderEmailPreferenceDetailScreen(
    @JvmField val senderEmailPreferenceDomainType: Int
)
