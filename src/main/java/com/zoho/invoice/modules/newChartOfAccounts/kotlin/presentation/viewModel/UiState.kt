/*
 * Models a screen load as one of three states: still loading, a built form UI, or an error result.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel

import accounts.form.CreateCOAUIStates
import result.Result2

internal sealed interface UiState {
    data object Loading : UiState
    data class Success(val ui: CreateCOAUIStates) : UiState
    data class Error(val errorState: Result2.Error) : UiState
}
