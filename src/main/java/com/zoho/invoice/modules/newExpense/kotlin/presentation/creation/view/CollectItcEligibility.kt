/*
 * Turns expenseLineItemData.itcEligibility into a localized label and shows it in the
 * itcEligibility view.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.state.ExpenseCreationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Updates the ITC eligibility text. */
internal suspend fun ExpenseLineItemFragment.collectItcEligibility(flow: MutableStateFlow<ExpenseCreationState>) {
    flow.observeState({ it.expenseLineItemData.itcEligibility }) { eligibility ->
        val text = when (eligibility) {
            "ineligible_others" -> getString(com.zoho.erp.retail.R.string.ineligible_others)
            "ineligible_section17" -> getString(com.zoho.erp.retail.R.string.ineligible_as_per_section_17)
            else -> getString(com.zoho.erp.retail.R.string.eligible_for_itc)
        }
        // Nothing is written when the binding or its view is null.
        binding?.itcEligibility?.text = text
    }
}
