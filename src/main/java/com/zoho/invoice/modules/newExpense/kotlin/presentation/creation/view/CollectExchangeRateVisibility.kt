/*
 * Feeds the expense UI state flow to collectState, selecting the custom exchange rate visibility
 * flag and passing it to updateExchangeRateView.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.collectExchangeRateVisibility(flow: MutableStateFlow<ExpenseUIState>) = collectState(flow,
    mapper = { it.isCustomExchangeRateVisible },
    updateUI = this::updateExchangeRateView
)
