package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription

/** What a picker sheet hands back to the screen that opened it. */
sealed class ExpenseSpinnerResult {
    /** The user asked to create a record of [entity] (e.g. "expenseAccounts") instead of picking one. */
    data class OpenEntityPicker(val entity: String) : ExpenseSpinnerResult()

    /** [selectedItem] was picked in the sheet opened for the entity [tabType]. */
    data class Success(val tabType: String, val selectedItem: SpinnerListItem.Entry) : ExpenseSpinnerResult()
}

/**
 * Carries a picker sheet's result to the screen that opened it; the sheet posts and dismisses
 * itself, the screen collects [results] while its view lives. A result posted while nobody
 * collects is kept until the next collector (one slot).
 */
object SpinnerResultBus {
    private val _results = MutableSharedFlow<ExpenseSpinnerResult>(replay = 1, extraBufferCapacity = 1)
    val results: SharedFlow<ExpenseSpinnerResult> =
        _results.asSharedFlow().onSubscription { _results.resetReplayCache() }

    fun setResult(result: ExpenseSpinnerResult.Success) {
        post(result)
    }

    fun openEntityPicker(result: ExpenseSpinnerResult.OpenEntityPicker) {
        post(result)
    }

    private fun post(result: ExpenseSpinnerResult) {
        _results.tryEmit(result)
        // Collected already: nothing is kept for a later collector.
        if (_results.subscriptionCount.value > 0) _results.resetReplayCache()
    }
}
