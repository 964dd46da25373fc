package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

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
    private val _results = MutableSharedFlow<ExpenseSpinnerResult>(extraBufferCapacity = 1)
    val results: SharedFlow<ExpenseSpinnerResult> = _results.asSharedFlow()

    fun setResult(result: ExpenseSpinnerResult.Success) {
        _results.tryEmit(result)
    }

    fun openEntityPicker(result: ExpenseSpinnerResult.OpenEntityPicker) {
        _results.tryEmit(result)
    }
}
