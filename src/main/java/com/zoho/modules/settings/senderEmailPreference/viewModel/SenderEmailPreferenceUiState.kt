package com.zoho.modules.settings.senderEmailPreference.viewModel

import com.zoho.modules.settings.senderEmailPreference.model.EmailConfDetails

/** Where loading the sender addresses stands. */
sealed class SenderEmailPreferenceUiState {
    data object Loading : SenderEmailPreferenceUiState()

    data object Success : SenderEmailPreferenceUiState()

    data class Error(val message: String?) : SenderEmailPreferenceUiState()
}

/**
 * The sender e-mail screens' state: the load status, the senders picked while adding one, the organization contact chosen,
 * the domain whose menu was used last, the message to show, whether the help page was asked
 * for, and the e-mail configurations with their sender choices.
 */
data class SenderEmailPreferenceState(
    val status: SenderEmailPreferenceUiState = SenderEmailPreferenceUiState.Loading,
    val selectedSenders: List<String> = emptyList(),
    val selectedOrgContact: String? = null,
    val selectedDomain: String? = null,
    val isProcessing: Boolean = false,
    val message: String? = null,
    val isReadMoreRequested: Boolean = false,
    val emailConfDetails: List<EmailConfDetails>? = null,
)
