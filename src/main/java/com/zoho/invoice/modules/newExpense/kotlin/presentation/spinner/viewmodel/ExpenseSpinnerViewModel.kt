/*
 * Supplies the rows and title of an expense-form picker sheet, chosen by the entity string in the
 * current spinner props. loadSpinnerData sends that string to one loader, which launches a
 * coroutine on viewModelScope, collects a repository flow and passes each result to handleResult
 * with a lambda that copies a loaded list from the state into spinnerProps.dataList. Paid-through
 * accounts and taxes also go through filterExcludedItems. The collector functions repeat those
 * state changes for callers that run the flows themselves. spinnerProps must be set before
 * loading, because every change copies it with ?. and otherwise leaves it null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.billing.model.ExpenseAccountEntity
import expense.repository.ExpenseRepository
import expense.visibility.ExpenseItemBase

import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.erp.retail.R
import com.zoho.finance.core.util.AppConstants
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper

import javax.inject.Inject

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import result.Result2
import spinnerstate.BaseSpinnerUiState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state flow, handleResult, toSpinnerItems and handlePlaceOfSupply come from
 * ExpenseSpinnerState; this class only picks the repository call and the list that becomes the
 * rows.
 */
class ExpenseSpinnerViewModel @Inject constructor(
    private val context: Context,
    private val prefs: PreferenceRepo2,
    val repository: ExpenseRepository
) : ExpenseSpinnerState() {

    override fun loadSpinnerData() {
        // With no spinnerProps or no entity, nothing is loaded and the state is left unchanged.
        val entity = uiState.value.spinnerProps?.entity ?: return
        // An entity string not listed here is ignored without error; source and destination of
        // supply share one loader and one list.
        when (entity) {
            "employees" -> getEmployees()
            "paidThroughAccounts" -> getPaidThroughAccounts()
            "exemptionSpinner" -> getTaxExemptions()
            "locations" -> getLocations()
            "currencies" -> getCurrencies()
            "taxes" -> getTaxes()
            "taxesWithNonTaxable" -> getTaxesWithNonTaxable()
            "source_of_supply", "destination_of_supply" -> getSupplyStatesData()
            "place_of_supply" -> getPlaceOfSupply()
            "vatTreatmentSpinner" -> getTaxTreatments()
            "expenseAccounts" -> getExpenseAccounts()
        }
    }

    override fun getTitle(context: Context): String {
        // Both limit strings are resolved up front for every entity, although only the tax titles
        // use them: taxes use the account limit and the tax-treatment title uses the tax limit.
        val accountLimit = context.getString(repository.getAccountLimit(prefs.version))
        val taxLimit = context.getString(repository.getTaxLimit(prefs.version))

        // For example, the entity "currencies" gives the currency string, while a null entity or
        // an unlisted one falls through to the parent's title.
        return when (uiState.value.spinnerProps?.entity) {
            "paidThroughAccounts" -> context.getString(R.string.paid_through)
            "employees" -> context.getString(R.string.employee)
            "exemptionSpinner" -> context.getString(R.string.exemption_reason)
            "locations" -> {
                // The location setting is computed once and cached
                if (LocationIdHelper.isLocationEnabled()) {
                    context.getString(R.string.zohoinvoice_location)
                } else {
                    context.getString(R.string.zohoinvoice_bank_branch)
                }
            }
            "currencies" -> context.getString(R.string.currency)
            "taxes" -> context.getString(R.string.zb_expense_tax, accountLimit)
            "taxesWithNonTaxable" -> context.getString(R.string.zb_expense_tax, accountLimit)
            "destination_of_supply" -> context.getString(R.string.destination_of_supply)
            "source_of_supply" -> context.getString(R.string.source_of_supply)
            "vatTreatmentSpinner" -> context.getString(R.string.zb_expense_tax_treatment, taxLimit)
            "expenseAccounts" -> {
                // The label depends on the running app's package name rather than on the entity,
                // so the same entity can get two different titles.
                if (AppConstants.appPackageName == "com.zoho.books") {
                    context.getString(R.string.itemization_expense_account)
                } else {
                    context.getString(R.string.zb_expense_category_label)
                }
            }
            "place_of_supply" -> context.getString(R.string.place_of_supply)
            else -> super.getTitle(context)
        }
    }

    /**
     * Keeps the input order and returns a new list. Example: labels "Cash", "" and "Bank" with
     * excludedIds {"Bank"} give only "Cash". The match is on firstLabel, not on any id field.
     */
    internal fun filterExcludedItems(list: List<ExpenseItemBase>): ArrayList<ExpenseItemBase> {
        val result = ArrayList<ExpenseItemBase>()
        // Without spinnerProps nothing counts as excluded, so only rows with a null or blank label
        // are dropped.
        val excludedIds = uiState.value.spinnerProps?.excludedIds ?: emptySet()

        for (item in list) {
            // A null, empty or whitespace-only label removes the row even when it is not in
            // excludedIds.
            if (!item.firstLabel.isNullOrBlank() && item.firstLabel !in excludedIds) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * buildSpinnerItems lets callers without an instance-bound reference apply the same conversion
     * and filtering, given the view model explicitly.
     */
    companion object {
        /**
         * A loaded list (employees, currencies, ... or ready picker rows) as the picker's rows,
         * without the blank-labelled and excluded ones; no list gives no rows.
         */
        @JvmStatic
        fun buildSpinnerItems(viewModel: ExpenseSpinnerViewModel, list: List<*>?): ArrayList<ExpenseItemBase> =
            viewModel.filterExcludedItems(viewModel.toSpinnerItems(list) ?: arrayListOf())
    }

    /** Shows [items] as the spinner's data list; without spinnerProps nothing is shown. */
    fun publish(items: List<ExpenseItemBase>) {
        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // change the rows shown.
        uiState.update { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = ArrayList(items))) }
    }

    /* ---------------- API Calls ---------------- */

    private fun getExpenseAccounts() {
        // Each call starts a new coroutine. Because of collectLatest, a new emission from the flow
        // cancels work still running for the previous one.
        viewModelScope.launch {
            // The two arguments are passed to the repository as they stand; their meaning is
            // decided there.
            repository.getCategories(
                "",
                "account_name"
            ).collectLatest { result ->
                handleResult(result) { s ->
                    val accounts = s.expenseAccounts ?: arrayListOf()
                    // A null expense account list becomes an empty list of rows rather than null.
                    s.copy(spinnerProps = s.spinnerProps?.copy(dataList = accounts))
                }
            }
        }
    }

    private fun getEmployees() {
        viewModelScope.launch {
            // As with expense accounts, missing employees give an empty row list.
            repository.getEmployees().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.employees ?: arrayListOf())) }
            }
        }
    }

    private fun getPaidThroughAccounts() {
        viewModelScope.launch {
            repository.getUserAccounts().collectLatest { result ->
                handleResult(result) { s ->
                    val list = filterExcludedItems(s.userAccounts)
                    // Only paid-through accounts and the two tax loaders filter by excludedIds;
                    // the other loaders publish their lists unfiltered.
                    s.copy(spinnerProps = s.spinnerProps?.copy(dataList = list))
                }
            }
        }
    }

    private fun getTaxExemptions() {
        viewModelScope.launch {
            // The exemption list is assigned as is, so a null list leaves dataList null.
            repository.getTaxExemptions().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.exemptions)) }
            }
        }
    }

    private fun getLocations() {
        viewModelScope.launch {
            repository.getLocations().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.locations)) }
            }
        }
    }

    private fun getCurrencies() {
        viewModelScope.launch {
            repository.getCurrencies().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.currencies)) }
            }
        }
    }

    private fun getTaxes() {
        viewModelScope.launch {
            repository.getTaxes().collectLatest { result ->
                handleResult(result) { s ->
                    val taxes = filterExcludedItems(s.taxes)
                    // Excluded and blank-labelled taxes are removed before they reach the rows.
                    s.copy(spinnerProps = s.spinnerProps?.copy(dataList = taxes))
                }
            }
        }
    }

    private fun getTaxesWithNonTaxable() {
        viewModelScope.launch {
            repository.getTaxesWithNonTaxable().collectLatest { result ->
                handleResult(result) { s ->
                    val taxes = filterExcludedItems(s.taxes)
                    // Reads the same taxes field as getTaxes, so both loaders rely on their
                    // repository calls to fill s.taxes.
                    s.copy(spinnerProps = s.spinnerProps?.copy(dataList = taxes))
                }
            }
        }
    }

    private fun getSupplyStatesData() {
        viewModelScope.launch {
            // Fills the list used for both source and destination of supply.
            repository.getSupplyStates().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.supplyStates)) }
            }
        }
    }

    private fun getPlaceOfSupply() {
        viewModelScope.launch {
            // Place of supply reads s.states, a different field from the supply states above.
            repository.getStates().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.states)) }
            }
        }
    }

    private fun getTaxTreatments() {
        viewModelScope.launch {
            repository.getTaxTreatments().collectLatest { result ->
                handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.taxTreatments)) }
            }
        }
    }

    /**
     * Works on each result of the repository flow; the lambda both records the account and adds it
     * as a row.
     */
    fun addExpenseAccount(expenseAccountEntity: ExpenseAccountEntity) {
        viewModelScope.launch {
            repository.deleteExpenseReceipt(expenseAccountEntity).collectLatest {
                handleResult(it) { s ->
                    val expenseAccounts = s.expenseAccounts ?: arrayListOf()
                    // When the state already holds a list, the account is appended to that same
                    // list object, not to a copy.
                    expenseAccounts.add(expenseAccountEntity)

                    // The new row goes after the current rows; with no rows it becomes the only
                    // row.
                    val currentList = s.spinnerProps?.dataList ?: arrayListOf()
                    // A fresh list is built, so the previous dataList object is not changed.
                    val newDataList = arrayListOf<ExpenseItemBase>().apply {
                        addAll(currentList)
                        add(expenseAccountEntity)
                    }

                    // If spinnerProps is null, newProps is null and only expenseAccounts is
                    // updated.
                    val newProps = s.spinnerProps?.copy(dataList = newDataList)

                    s.copy(
                        expenseAccounts = expenseAccounts,
                        spinnerProps = newProps
                    )
                }
            }
        }
    }

    /* ---------------- Collectors (a loaded list becomes the sheet's rows) ---------------- */

    /** Paid-through accounts, without the excluded ones. */
    fun paidThroughCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = filterExcludedItems(s.userAccounts)))

    /**
     * Passes locations through unfiltered, matching getLocations.
     */
    fun locationsCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.locations))

    /** Takes the employees result itself: loading and errors to the state, the employees as the rows. */
    fun employeesCollector(result: Result2<List<EmployeeData>>) {
        // Applies the same change as getEmployees but takes a result the caller has already
        // collected.
        handleResult(result) { s -> s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.employees ?: arrayListOf())) }
    }

    /**
     * Shared by source and destination of supply, like getSupplyStatesData.
     */
    fun supplyStateDataCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.supplyStates))

    fun taxExemptionCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.exemptions))

    fun taxTreatmentCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.taxTreatments))

    /** A missing expense account list shows as an empty list. */
    fun expenseAccountsCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.expenseAccounts ?: arrayListOf()))

    /** Tax rates, without the excluded ones. */
    fun taxPercentageCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = filterExcludedItems(s.taxes)))

    /**
     * An overload of the name below: this one changes a state, while the other returns a suspend
     * callback that hands results to handlePlaceOfSupply.
     */
    fun placeOfSupplyCollector(s: BaseSpinnerUiState): BaseSpinnerUiState =
        s.copy(spinnerProps = s.spinnerProps?.copy(dataList = s.states))

    /** Hands each place-of-supply result of a flow to [handlePlaceOfSupply]. */
    fun placeOfSupplyCollector(viewModel: ExpenseSpinnerViewModel): suspend (Result2<List<PlaceOfSupplyData>>) -> Unit =
        { result -> viewModel.handlePlaceOfSupply(result) }

}
