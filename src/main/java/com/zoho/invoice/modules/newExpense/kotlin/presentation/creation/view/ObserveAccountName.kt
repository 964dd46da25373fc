/*
 * Mirrors the account name from the expense UI state into the form; collectState gets the flow, a
 * selector for accountName and this render block, and the app package name picks which of two
 * layouts is filled.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.finance.core.util.AppConstants
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

context(fragment: ExpenseFragment)
internal suspend fun MutableStateFlow<ExpenseUIState>.observeAccountName() =
    fragment.collectState(this, { it.accountName }) { value ->
        fragment.binding?.let { binding ->
            if (AppConstants.appPackageName == "com.zoho.books") {
                binding.accountNameBooks.text = value
                binding.accountNameTextview.visibility = View.GONE
            } else {
                binding.expenseAccountValue.text = value
                binding.expenseAccountMissingIcon.visibility = View.GONE
            }
        }
    }
