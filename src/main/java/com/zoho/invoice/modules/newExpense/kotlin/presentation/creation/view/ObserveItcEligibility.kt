/*
 * Maps the state's indiaOption to the ITC eligibility label. Two ineligible codes get their own
 * strings, and any other value shows the eligible text.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ExpenseFragment.observeItcEligibility(stateFlow: MutableStateFlow<ExpenseUIState>) {
    collectState(stateFlow, { it.indiaOption }) { option ->
        val text = when (option) {
            "ineligible_others" -> getString(R.string.ineligible_others)

            "ineligible_section17" -> getString(R.string.ineligible_as_per_section_17)

            else -> getString(R.string.eligible_for_itc)
        }

        // Nothing is shown when the binding is gone.
        binding?.itcEligibility?.text = text
    }

}
