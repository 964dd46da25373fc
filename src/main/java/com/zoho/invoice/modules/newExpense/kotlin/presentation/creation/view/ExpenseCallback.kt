/*
 * Handles two callbacks for the expense screen, chosen by kind. Kind 0 opens the line item screen
 * for the given ExpenseLineItemData, and any other kind reacts to a new ExpenseUIState.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import androidx.camera.video.internal.audio.s
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class ExpenseCallback(val fragment: ExpenseFragment, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as ExpenseLineItemData).run { fragment.openLineItemScreen(this) }
            else -> (p1 as ExpenseUIState).run {
                val shouldShow = fragment.binding?.itemizedExpenseLayout?.itemizedExpenseRoot?.visibility == View.VISIBLE
                // The create check reads the view model's current state, not the state passed in.
                val isCreate = fragment.viewModel.uiState.value.expenseAction == ExpenseAction.CREATE
                // A task is posted to the recycler view only when the itemized layout is visible
                // and the expense is being created.
                if(shouldShow && isCreate) {
                    fragment.binding?.itemizedExpenseLayout?.itemizedExpenseRecyclerView?.post(s(fragment,3))
                }
            }
        }
    }
}
