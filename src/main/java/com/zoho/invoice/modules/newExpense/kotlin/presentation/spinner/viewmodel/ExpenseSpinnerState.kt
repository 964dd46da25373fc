package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import result.Result2
import spinnerstate.BaseSpinnerUiState

/**
 * Base of the picker sheets' view models. A subclass loads the entries for the entity in
 * spinnerProps (loadSpinnerData) and names the sheet (getTitle); this class keeps the state,
 * filters the entries by the search text and turns a tap into the result action.
 */
abstract class ExpenseSpinnerState : ViewModel() {

    val uiState = MutableStateFlow(BaseSpinnerUiState())

    abstract fun loadSpinnerData()

    open fun getTitle(context: Context): String = context.getString(R.string.select)

    /** Loading and errors go to the state; a success is handed to [onSuccess]. */
    fun <T> handleResult(result: Result2<T>, onSuccess: (T) -> Any?) {
        when (result) {
            is Result2.Loading -> uiState.update { it.copy(isInitialLoading = true, errorMessage = null) }
            is Result2.Success -> {
                uiState.update { it.copy(isInitialLoading = false) }
                onSuccess(result.data)
            }
            is Result2.Error -> uiState.update { it.copy(isInitialLoading = false, errorMessage = result.msg) }
        }
    }

    fun search(searchText: String) {
        uiState.update { it.copy(searchText = searchText, spinnerData = filter(it.allEntries, searchText)) }
    }

    /** The tapped entry becomes the sheet's result, tagged with the picker's entity. */
    fun onItemClicked(id: String) {
        val state = uiState.value
        val entry = state.allEntries.filterIsInstance<SpinnerListItem.Entry>().firstOrNull { it.id == id } ?: return
        val tag = state.spinnerProps?.entity.orEmpty()
        uiState.update { it.copy(uiAction = BaseSpinnerUiState.BaseSpinnerUiAction.SetResult(tag, entry)) }
    }

    fun onUiActionHandled() {
        uiState.update { it.copy(uiAction = null) }
    }

    private fun filter(entries: List<SpinnerListItem>, searchText: String?): List<SpinnerListItem> {
        if (searchText.isNullOrBlank()) return entries
        return entries.filter {
            when (it) {
                is SpinnerListItem.Entry -> it.nameFormatted.contains(searchText, ignoreCase = true)
                is SpinnerListItem.Category -> it.nameFormatted.contains(searchText, ignoreCase = true)
            }
        }
    }
}
