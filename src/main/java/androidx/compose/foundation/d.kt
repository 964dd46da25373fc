/*
 * Runs one of four capture-free lambda bodies, chosen by caseIndex. Case 8 clears the tax fields
 * of expense line item rows on the given connection, and the other cases read one field out of a
 * UI or creation state object. Any index other than 8, 9 or 15 returns the line item's tax id.
 */
package androidx.compose.foundation


import androidx.sqlite.SQLiteConnection

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import app.expense.state.ExpenseCreationState

// Capture-free lambda holder; caseIndex selects which lambda body runs.
class d(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            8 -> {
                val connection = value as SQLiteConnection
                // The UPDATE has no WHERE clause, so it blanks tax_id and tax_name_formatted on
                // every row of the table, and a single step() runs it.
                val statement = connection.prepare("\n        UPDATE expense_line_item\n        SET tax_id = '', tax_name_formatted = ''\n        ")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> (value as CashTransactionDetailsUiState).toastMessage
            15 -> (value as ExpenseUIState).expenseData.taxCategoryName
            else -> (value as ExpenseCreationState).expenseLineItemData.taxId
        }
    }
}
