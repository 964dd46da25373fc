/*
 * Runs one of five capture-free lambda bodies, chosen by caseIndex. Case 11 deletes every row of
 * comment_details on the given connection. Cases 12 and 13 read a field from a state object. Case
 * 14 sets up an image load request for a circular logo, and any other index builds a horizontal
 * slide-out exit transition.
 */
package androidx.compose.foundation

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.sqlite.SQLiteConnection

import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.APIUtil

import dispatch.DispatchFunction

import app.expense.state.ExpenseCreationState

// Capture-free lambda holder; caseIndex selects which lambda body runs.
class d1(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            11 -> {
                val connection = value as SQLiteConnection
                // The statement is closed in finally even if step() throws.
                val statement = connection.prepare("DELETE FROM comment_details")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> (value as ExpenseUIState).accountName
            13 -> (value as ExpenseCreationState).expenseLineItemData.telriFen
            14 -> {
                val imageLoadRequest = value as ImageLoadRequest
                imageLoadRequest.isCircular = true
                imageLoadRequest.url = APIUtil.getInvoiceLogoUrl()
                imageLoadRequest.placeholder = R.drawable.ic_empty_person
                // The size is 45dp converted to pixels for the display density, e.g. 90 px at
                // density 2.0.
                imageLoadRequest.size = DensityUtils.dpToPx(45.0f)
                Unit
            }
            else -> slideOutHorizontally(tween(500), DispatchFunction(15) as (Int) -> Int)
        }
    }
}
