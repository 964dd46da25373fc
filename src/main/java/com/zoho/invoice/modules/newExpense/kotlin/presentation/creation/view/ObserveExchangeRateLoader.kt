/*
 * Shows or hides the current mode's exchange-rate loader whenever isExchangeRateLoading changes,
 * through collectState, for as long as the calling coroutine lives.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.observeExchangeRateLoader(
    viewModelState: MutableStateFlow<ExpenseUIState>,
) = collectState(viewModelState, ExpenseUIState::isExchangeRateLoading, ::showExchangeRateLoader)
