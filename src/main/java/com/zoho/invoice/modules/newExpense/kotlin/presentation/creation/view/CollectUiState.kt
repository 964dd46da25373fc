package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the line item screen's section collectors side by side on the view model's state, each
 * redrawing its own part of the form; returns when all of them are cancelled (the lifecycle
 * dropping below STARTED in [observeUIState]).
 */
internal suspend fun ExpenseLineItemFragment.collectUiState() = coroutineScope {
    val state = viewModel.uiState
    launch { collectHsnSac(state) }
    launch { collectItcEligibility(state) }
    launch { collectItemsTotal(state) }
    launch { collectCalcResult(state) }
    launch { collectAttachmentsState(state) }
}
