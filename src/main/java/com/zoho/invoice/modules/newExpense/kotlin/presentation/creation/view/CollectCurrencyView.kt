/*
 * Feeds the fragment's expense UI state flow to collectState, picking out the currency and handing
 * it to updateCurrencyView.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.collectCurrencyView(flow: MutableStateFlow<ExpenseUIState>) = collectState(flow,
    mapper = { it.currency },
    updateUI = { updateCurrencyView(it) }
)
