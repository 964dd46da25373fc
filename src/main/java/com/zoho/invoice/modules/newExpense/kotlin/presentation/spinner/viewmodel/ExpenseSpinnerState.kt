package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import expense.visibility.ExpenseItemBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import result.Result2
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerErrorType
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerUiState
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

    /**
     * Loading and errors go to the state. A success stores the loaded list under the picker's
     * entity, then [onSuccess] gives the new state (it picks the list the sheet shows as
     * spinnerProps.dataList), whose rows become the sheet's entries.
     */
    fun <T> handleResult(result: Result2<T>, onSuccess: (BaseSpinnerUiState) -> BaseSpinnerUiState) {
        when (result) {
            is Result2.Loading -> uiState.update { it.copy(isInitialLoading = true, errorList = it.errorList.withError(ExpenseSpinnerErrorType.Fetch, null)) }
            is Result2.Success -> uiState.update { state ->
                val updated = onSuccess(storeLoaded(state, toSpinnerItems(result.data)))
                val entries = updated.spinnerProps?.dataList.orEmpty().map {
                    SpinnerListItem.Entry(it.getFirstLabel(), it.getSecondLabel())
                }
                updated.copy(isInitialLoading = false, allEntries = entries, spinnerData = filter(entries, updated.searchText))
            }
            is Result2.Error -> uiState.update { it.copy(isInitialLoading = false, errorList = it.errorList.withError(ExpenseSpinnerErrorType.Fetch, result.msg)) }
        }
    }

    /**
     * For pickers that set their own rows: loading and errors go to the state, a success's data
     * is handed to [onSuccess] as it is.
     */
    fun <T> handleData(result: Result2<T>, onSuccess: (T) -> Any?) {
        when (result) {
            is Result2.Loading -> uiState.update { it.copy(isInitialLoading = true, errorList = it.errorList.withError(ExpenseSpinnerErrorType.Fetch, null)) }
            is Result2.Success -> {
                uiState.update { it.copy(isInitialLoading = false) }
                onSuccess(result.data)
            }
            is Result2.Error -> uiState.update { it.copy(isInitialLoading = false, errorList = it.errorList.withError(ExpenseSpinnerErrorType.Fetch, result.msg)) }
        }
    }

    private fun storeLoaded(state: BaseSpinnerUiState, items: ArrayList<ExpenseItemBase>?): BaseSpinnerUiState {
        if (items == null) return state
        return when (state.spinnerProps?.entity) {
            "employees" -> state.copy(employees = items)
            "paidThroughAccounts" -> state.copy(userAccounts = items)
            "exemptionSpinner" -> state.copy(exemptions = items)
            "locations" -> state.copy(locations = items)
            "currencies" -> state.copy(currencies = items)
            "taxes", "taxesWithNonTaxable" -> state.copy(taxes = items)
            "source_of_supply", "destination_of_supply" -> state.copy(supplyStates = items)
            "place_of_supply" -> state.copy(states = items)
            "vatTreatmentSpinner" -> state.copy(taxTreatments = items)
            "expenseAccounts" -> state.copy(expenseAccounts = items)
            else -> state
        }
    }

    /** A loaded list as picker rows: id first, shown name second. Not a list: null. */
    fun toSpinnerItems(data: Any?): ArrayList<ExpenseItemBase>? {
        val list = data as? List<*> ?: return null
        val items = ArrayList<ExpenseItemBase>()
        for (item in list) {
            when (item) {
                is ExpenseItemBase -> items.add(item)
                is EmployeeData -> items.add(SpinnerItem(item.employeeId, item.nameFormatted))
                is CurrencyData -> items.add(SpinnerItem(item.currencyId, item.currencyNameFormatted ?: item.currencyCode))
                is LocationDetails -> items.add(SpinnerItem(item.location_id, item.location_name))
                is TaxData -> items.add(SpinnerItem(item.taxId, item.taxNameFormatted ?: item.taxName))
            }
        }
        return items
    }

    /** The rows a picker built itself (e.g. the employees, sorted by name) become its entries. */
    fun updateItems(entries: List<SpinnerListItem>) {
        uiState.update {
            it.copy(isInitialLoading = false, allEntries = entries, spinnerData = filter(entries, it.searchText))
        }
    }

    fun search(searchText: String) {
        uiState.update { it.copy(searchText = searchText, spinnerData = filter(it.allEntries, searchText)) }
    }

    /** The tapped entry becomes the sheet's result, tagged with the picker's entity. */
    fun onItemClicked(item: SpinnerListItem) {
        val state = uiState.value
        val entry = item as? SpinnerListItem.Entry ?: return
        val tag = state.spinnerProps?.entity.orEmpty()
        uiState.update { it.copy(uiAction = BaseSpinnerUiState.BaseSpinnerUiAction.SetResult(tag, entry)) }
    }

    fun onUiActionHandled() {
        uiState.update { it.copy(uiAction = null) }
    }

    private fun filter(entries: List<SpinnerListItem>, searchText: String?): List<SpinnerUiState> {
        if (searchText.isNullOrBlank()) return SpinnerUiState.toItems(entries)
        return SpinnerUiState.toItems(entries).filter {
            when (val entry = it.listItem) {
                is SpinnerListItem.Entry -> entry.nameFormatted.contains(searchText, ignoreCase = true)
                is SpinnerListItem.Category -> entry.nameFormatted.contains(searchText, ignoreCase = true)
            }
        }
    }
}
