package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the notes of the UI state and shows them in the notes field.
 */
internal suspend fun ExpenseFragment.collectNotesView(flow: MutableStateFlow<ExpenseUIState>) =
    collectState(flow,
        mapper = { it.notes },
        updateUI = { notes ->
            binding?.notes?.let { editText ->
                // The watcher is detached so that setting the text does not feed back into the state.
                if (editText.text.toString() != notes) {
                    editText.removeTextChangedListener(notesWatcher)
                    editText.setText(notes)
                    // setText puts the cursor at the start, so it is moved after the last
                    // character.
                    editText.setSelection(notes.length)
                    // Reattached only after the text and cursor are set, so neither call reaches
                    // the state.
                    editText.addTextChangedListener(notesWatcher)
                }
            }
        }
    )
