/*
 * Copies the state's notes into the notes field. Null or blank notes are ignored, so the field
 * keeps its current text instead of being cleared.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ExpenseFragment.observeNotes(stateFlow: MutableStateFlow<ExpenseUIState>) {
    collectState(stateFlow, { it.notes }) { notes ->
        if (!notes.isNullOrBlank()) {
            binding?.notes?.setText(notes)
        }
    }
}
