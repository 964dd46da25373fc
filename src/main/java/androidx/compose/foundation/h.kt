/*
 * Reads a field from a state object, or checks a list for emptiness, with kind choosing which; any
 * kind other than 11, 12 and 13 returns the loading flag of a RetailItemUiState's apiState.
 */
package androidx.compose.foundation

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import item.ui.viewmodel.RetailItemUiState
import tax.TaxSelectionState

class h(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            11 -> {
                val list = value as List<*>
                list.isEmpty()
            }
            12 -> (value as ExpenseUIState).expenseData.itemizedExpenses
            13 -> (value as TaxSelectionState).taxDetails.taxExemptionCode
            else -> (value as RetailItemUiState).apiState.isLoading
        }
}
