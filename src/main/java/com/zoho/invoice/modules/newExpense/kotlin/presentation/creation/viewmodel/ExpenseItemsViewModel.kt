package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseItemsUIState
import com.zoho.invoice.util.InvoiceUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import expense.repository.ExpenseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2

/**
 * View model of the itemized expense summary sheet: the form hands over its currency and totals,
 * and the line items are read back from the repository.
 */
@HiltViewModel
class ExpenseItemsViewModel @Inject constructor(
    preferences: PreferenceRepo2,
    repository: ExpenseRepository
) : BaseExpenseViewModel(preferences, repository) {

    val uiState = MutableStateFlow(ExpenseItemsUIState())

    /** Reads "currency" and "calcResult" as the expense form puts them, then loads the items. */
    @Suppress("DEPRECATION")
    fun loadArguments(arguments: Bundle) {
        val currency = arguments.getSerializable("currency") as? CurrencyData
        val calcResult = arguments.getSerializable("calcResult") as? ExpenseCalculationResult
        val symbol = currency?.currencySymbol ?: ""
        uiState.update {
            it.copy(
                currencySymbol = symbol,
                totalAmount = InvoiceUtil.formatAmountWithSymbol(
                    symbol, preferences.getNumberFormatPattern(), calcResult?.totalAmount
                )
            )
        }
        viewModelScope.launch {
            repository.getExpenseLineItems().collect { result ->
                if (result is Result2.Success) uiState.update { it.copy(expenseItems = result.data) }
            }
        }
    }
}
