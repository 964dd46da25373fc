/*
 * Updates the expense screen whenever the calculation result in the UI state changes. For itemized
 * expenses, it refreshes the total and sets up the tax breakdown row. The row gets an arrow, a
 * ripple background and a click listener only when the breakdown has entries. Non-itemized
 * expenses only refresh the tax amount.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ExpenseFragment.observeCalculationResult(stateFlow: MutableStateFlow<ExpenseUIState>) {
    collectState(stateFlow, { it.calculationResult }) { calculation ->
        if (viewModel.isItemizedExpense()) {
            updateTotalAmount(calculation)
            // With no binding, the row setup is skipped, but updateTotalAmount has already run.
            binding?.let { bind ->
                bind.itemizedAmountLayout.apply {
                    taxBreakdownLayout.amountTaxBreakdownTextview.apply {
                        val hasTaxBreakdownItems = calculation.taxBreakdown.isNotEmpty()
                        // Resource id 0 means no drawable, so an empty breakdown clears the arrow.
                        val drawable = if (hasTaxBreakdownItems) {
                            R.drawable.ic_zb_expense_arrow_right
                        } else {
                            0
                        }
                        val paddingDp = resources
                            .getDimensionPixelSize(R.dimen.zf_size_4dp)
                        // Only the end slot gets a drawable; the start, top and bottom slots are
                        // cleared with 0.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                        compoundDrawablePadding = paddingDp
                    }
                    val rootView = monoRegularRoot
                    val taxBreakdownLayoutBackgroundID = if (calculation.taxBreakdown.isNotEmpty())
                        R.drawable.bg_itemized_expense_root_ripple
                    else
                        R.drawable.bg_itemized_expense_root
                    rootView.background = ContextCompat.getDrawable(
                        rootView.context, taxBreakdownLayoutBackgroundID
                    )
                    // Passing null removes any earlier listener, so a breakdown that becomes empty
                    // stops opening the breakdown.
                    rootView.setOnClickListener(
                        if (calculation.taxBreakdown.isNotEmpty()) taxBreakdownListener else null
                    )
                }
            }
        } else {
            updateTaxAmount(calculation)
        }
    }
}
