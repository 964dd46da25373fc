package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.finance.common.BaseAppDelegate
import expense.repository.ExpenseRepository

/**
 * What the expense form and its line item screen share: the organisation's preferences and the
 * expense repository both read from.
 */
abstract class BaseExpenseViewModel(
    val preferences: PreferenceRepo2,
    val repository: ExpenseRepository
) : ViewModel() {

    /**
     * The mileage option shows once mileage tracking has been set up for the organisation
     * ("isMileageConfigured" in "ServicePrefs", as the mileage screens read it).
     */
    fun getCanShowMileageMenu(): Boolean =
        BaseAppDelegate.instance?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            ?.getBoolean("isMileageConfigured", false) == true
}
