package com.zoho.modules.settings.senderEmailPreference.model

/**
 * The groups the sender e-mail settings sort addresses into by their domain. A domain-type route
 * carries the entry's position in [entries].
 */
enum class SenderEmailPreferenceDomainType {
    UNAUTHENTICATED_DOMAIN,
    AUTHENTICATED_DOMAIN,
    PUBLIC_DOMAIN,
}
