/*
 * Reacts to the itemize flag in the UI state by syncing the toolbar toggle, the tax label wording
 * and the itemized views, then posting a scroll action to the scroll view.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.camera.core.processing.c_2
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

context(fragment: ExpenseFragment)
internal suspend fun MutableStateFlow<ExpenseUIState>.observeItemizeToggle() =
    fragment.collectState(this, { it.isItemizeExpense }) { isItemize ->

        fragment.binding?.toolbar?.itemizeToggle?.setChecked(isItemize)

        // Wording comes from the view model's isItemizedExpense rather than the collected
        // isItemize value: plural when itemized, singular otherwise.
        val taxLabelId = if(fragment.viewModel.isItemizedExpense())  R.string.zb_amounts_are  else  R.string.zb_amount_is
        fragment.binding?.taxLabel?.text = fragment.getString(taxLabelId)

        fragment.updateItemizedExpenseViews()
        fragment.binding?.let { binding -> binding.scrollView.post(c_2(binding, 1)) }
    }
