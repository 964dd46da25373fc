/*
 * Maps one argument to a derived value, with the mapping chosen by caseIndex and no captured
 * state. Each case casts the argument to the type it expects, so an argument of another type
 * throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.material.ue_2
import app.expense.state.ExpenseItemsUiState
import cart.viewmodel.RetailCxUiState
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.common.metafields.MetaFieldAnalyticsInfo
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import ui.grid.state.PageResponse
import autocomplete.state.AutoCompleteUiState

/**
 * Single-argument mapper without captured state; the mapping is picked by [caseIndex].
 */
class SwitchingMapper(
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            8 -> (arg as RetailCxUiState).apiState.isLoading
            10 -> (arg as PageResponse).let {
                val pageContext: PageContext? = it.pageContext
                // True only when a page context is present and reports no further page. A null
                // context yields false, and has_more_page = false yields true.
                pageContext != null && !pageContext.has_more_page
            }
            11 -> (arg as AutoCompleteUiState).baseState.errorState
            12 -> (arg as MetaFieldAnalyticsInfo).let {
                // Joins namespace, key and value with "|" separators, converting each element with
                // the transform from ue_2(7).
                listOf(it.namespace, it.key, it.value).joinToString(
                    separator = "|",
                    transform = ue_2(7) as (String?) -> CharSequence
                )
            }
            13 -> (arg as CurrencyData).let {
                // When currencyId is null, a key is built from the object's hash code instead, so
                // hashCode 42 gives "manual_42".
                it.currencyId ?: ("manual_" + it.hashCode())
            }
            else -> (arg as ExpenseItemsUiState).expenseItems
        }
    }
}
