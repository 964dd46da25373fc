/*
 * Shows the tax-exemption reason from the UI state in the spinner and, depending on whether the
 * reason is empty, sets the exemption label and the missing-value icon.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow

context(fragment: ExpenseFragment)
internal suspend fun MutableStateFlow<ExpenseUIState>.observeTaxExemption() =
    fragment.collectState(this, { it.taxExemption }) { value ->
        fragment.binding?.exemptionReasonSpinner?.setText(value)
        // A non-empty reason takes its label text from the view model and hides the icon.
        if (StringUtils.isNotEmpty(value)) {
            fragment.binding?.taxExemptionLabel?.text = fragment.getString(fragment.viewModel.getExemptionReasonLabel())
            fragment.binding?.taxExemptionMissingIcon?.visibility = View.GONE
        } else {
            // When empty, the label is cleared only for this fixed tax id; the icon is shown
            // either way.
            if (fragment.viewModel.uiState.value.expenseData.taxId == "Non-Taxable") fragment.binding?.taxExemptionLabel?.text =
                ""
            fragment.binding?.taxExemptionMissingIcon?.visibility = View.VISIBLE
        }
    }
