/*
 * Shows each new non-null popUp from the state through showPopUp, which then reports it handled;
 * an equal repeated value is skipped.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.observePopUp(
    viewModelState: MutableStateFlow<ExpenseUIState>,
) = collectState(viewModelState, ExpenseUIState::popUp, ::showPopUp)
