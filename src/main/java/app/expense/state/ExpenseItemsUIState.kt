/*
 * Immutable state for a list of expense line items: API state, currency symbol, total amount text
 * and items, each with an empty default.
 */
package app.expense.state

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData

data class ExpenseItemsUiState(
    val apiState: BaseUiState = BaseUiState(),
    val currencySymbol: String = "",
    val totalAmount: String = "",
    val expenseItems: List<ExpenseLineItemData> = emptyList()
)
