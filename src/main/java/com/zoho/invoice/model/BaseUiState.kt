package com.zoho.invoice.model

/**
 * The API part of a screen's state: loading, the last error, a one-off toast and whether the
 * entity was saved or deleted. errorState is a var so a dialog can clear it once shown.
 */
data class BaseUiState(
    val isLoading: Boolean = false,
    var errorState: ErrorState? = null,
    val toastMessage: String? = null,
    val isDetailsSavedOrDeleted: Boolean = false,
    val isSuccess: Boolean = false,
    val successMessage: String? = null,
    val isLoaded: Boolean = false,
    val shouldCloseScreen: Boolean = false
)
