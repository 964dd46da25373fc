package uistate

/**
 * What a currency screen shows: a loader, its content, or its empty state (content and empty both
 * show the screen's list or form).
 */
sealed interface CurrencyUiState {
    data object CurrencyUiStateLoading : CurrencyUiState

    data object CurrencyUiStateContent : CurrencyUiState

    data object CurrencyUiStateEmpty : CurrencyUiState
}
