/*
 * Suspends while watching the expense creation state, passing its attachmentsState through
 * observeState to renderAttachmentsState on the fragment.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.state.ExpenseCreationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Pipes [ExpenseCreationState.attachmentsState] to [renderAttachmentsState]. */
internal suspend fun ExpenseLineItemFragment.collectAttachmentsState(flow: MutableStateFlow<ExpenseCreationState>) {
    flow.observeState({ it.attachmentsState }, { renderAttachmentsState(it) })
}
