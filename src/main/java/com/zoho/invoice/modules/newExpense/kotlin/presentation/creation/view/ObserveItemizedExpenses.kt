/*
 * Keeps the itemized line-item list in step with the UI state. When exactly one row differs from
 * the fragment's cached lineItems, only that row is swapped in the adapter, highlighted and
 * scrolled to; otherwise the adapter list is replaced and fully redrawn. The cached list is then
 * updated so the next emission compares against it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.databinding.ItemizedExpenseTaxBinding
import cart.ui.CartViewRunnable
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

context(fragment: ExpenseFragment)
internal suspend fun MutableStateFlow<ExpenseUIState>.observeItemizedExpenses() =
    fragment.collectState(this, { it.expenseData.itemizedExpenses }) { value ->
        val currentLineItems = fragment.lineItems

        // Yields true only when the single-row path ran; e.g. old [A,B,C] and new [A,X,C] gives
        // index 1, while adding a row or editing two rows falls back.
        val adapterSyncSuccess = run lambda@{
            if (currentLineItems.size != value.size) return@lambda false

            val changedIndices = value.mapIndexedNotNull { index, newItem ->
                val oldItem = currentLineItems.getOrNull(index)
                if (oldItem != null && oldItem != newItem) index else null
            }

            // An unchanged list (zero differing rows) also falls back to a full refresh.
            if (changedIndices.size != 1) return@lambda false

            val targetIndex = changedIndices.first()
            // Replace only the single changed row instead of reloading the whole list
            fragment.lineItemAdapter?.let { adapter ->
                val expenseLineItem = value[targetIndex]
                if (targetIndex >= 0 && targetIndex < adapter.lineItems.size) {
                    adapter.lineItems[targetIndex] = expenseLineItem
                    adapter.highlightedLineItemId = expenseLineItem.lineItemId
                    adapter.notifyItemChanged(targetIndex)
                }
            }
            fragment.binding?.let { binding ->
                val itemized = binding.itemizedExpenseLayout
                itemized.itemizedExpenseRecyclerView.post(ScrollToPositionRunnable(ItemizedExpenseTaxBinding(itemized.rootView, itemized.itemizedExpenseRecyclerView), targetIndex))
            }
            true
        }

        if (!adapterSyncSuccess) fragment.lineItemAdapter?.let { adapter ->
            adapter.lineItems = ArrayList(value)
            adapter.notifyDataSetChanged()
        }

        // Must run after the diff above, which compares against the previous value.
        fragment.lineItems = value
        fragment.updateItemizedExpenseViews()

        if (fragment.viewModel.uiState.value.expenseData.isItemizedExpense && value.isNotEmpty())
            fragment.binding?.let { binding -> binding.scrollView.post(CartViewRunnable(binding, 1)) }
    }
