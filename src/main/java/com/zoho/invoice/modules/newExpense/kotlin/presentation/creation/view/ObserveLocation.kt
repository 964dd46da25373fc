/*
 * Writes the location name into the location picker each time the state's location changes to a
 * new non-null value; it suspends until its coroutine is cancelled.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.observeLocation(viewModelState: MutableStateFlow<ExpenseUIState>) {
    collectState(
        viewModelState = viewModelState,
        mapper = ExpenseUIState::location,
        updateUI = ::updateLocationView
    )
}
