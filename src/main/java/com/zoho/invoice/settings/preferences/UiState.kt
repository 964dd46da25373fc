package com.zoho.invoice.settings.preferences

/** What the signature preference shows: nothing yet, or its loaded row. */
sealed class UiState {
    data object Idle : UiState()

    data class PreferenceLoadedResult(val item: PreferenceListItem) : UiState()
}
