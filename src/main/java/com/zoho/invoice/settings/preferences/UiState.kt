package com.zoho.invoice.settings.preferences

/** What a preference screen shows: nothing yet, loading, its loaded row, or an error's message. */
sealed class UiState {
    data object Idle : UiState()

    data object Loading : UiState()

    data class Error(val message: String?) : UiState()

    data class PreferenceLoadedResult(val item: PreferenceListItem) : UiState()
}
