/*
 * Switches itemized rows in and out of selection mode when invoked as a (Boolean) -> Unit
 * callback: the selection menu and the item header swap visibility, and the line-item adapter gets
 * the flag and redraws.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

class ItemizedSelectionModeChangeFunction(
    private val fragment: ExpenseFragment
) : (Boolean) -> Unit {
    override fun invoke(selectionEnabled: Boolean) {
        fragment.binding?.itemizedExpenseLayout?.itemizedSelection?.let { it.selectionMenu.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
            it.expenseItemHeader.visibility = if (selectionEnabled) View.GONE else View.VISIBLE
        }
        fragment.lineItemAdapter?.let { adapter ->
            adapter.selectionEnabled = selectionEnabled
            // Full rebind so every visible row picks up the new mode.
            adapter.notifyDataSetChanged()
        }
    }
}
