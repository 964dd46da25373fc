/*
 * Keeps the currency views in step with the state: each changed, non-null currencyData is passed
 * to updateCurrencyView through collectState, which suspends until cancelled.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.observeCurrency(viewModelState: MutableStateFlow<ExpenseUIState>) {
    collectState(
        viewModelState = viewModelState,
        mapper = ExpenseUIState::currencyData,
        updateUI = ::updateCurrencyView
    )
}
