/*
 * Turns a UI state into one of its fields, or performs a small fixed action, with kind choosing
 * the branch; kinds not listed read errorState from a RetailItemUiState.
 */
package androidx.compose.foundation

import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.APIUtil
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import item.ui.viewmodel.RetailItemUiState

class g_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            5 -> (value as CashTransactionDetailsUiState).transaction
            // The Int argument is only cast, and 40 is returned whatever its value.
            10 -> {
                value as Int
                40
            }
            11 -> {
                val list = value as List<*>
                // Returns true only for an empty list.
                list.isEmpty()
            }
            12 -> (value as ExpenseUIState).expenseData.dateFormatted
            13 -> {
                // Mutates the request in place: circular shape, API headers, an empty-person
                // placeholder and a 45 dp size converted to pixels for the device density.
                val request = value as ImageLoadRequest
                request.isCircular = true
                request.headers = APIUtil.getHeaders()
                request.placeholder = R.drawable.ic_empty_person
                request.size = DensityUtils.dpToPx(45.0f)
                Unit
            }
            else -> (value as RetailItemUiState).errorState
        }
}
