package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import androidx.lifecycle.ViewModel
import com.zoho.core.sharedpreference.PreferenceRepo2
import expense.repository.ExpenseRepository

/**
 * What the expense form and its line item screen share: the organisation's preferences and the
 * expense repository both read from.
 */
abstract class BaseExpenseViewModel(
    val preferences: PreferenceRepo2,
    val repository: ExpenseRepository
) : ViewModel()
