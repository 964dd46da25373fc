package com.zoho.modules.settings.senderEmailPreference.ui

/** What the sender e-mail list reports to its view model. */
sealed class SenderEmailPreferenceUiEvent {
    /** An entry of a domain's menu was chosen: its title and the domain it belongs to. */
    data class DomainMenuItemClicked(val title: String?, val domainName: String?) : SenderEmailPreferenceUiEvent()
}
