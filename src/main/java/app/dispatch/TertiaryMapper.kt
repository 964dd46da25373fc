package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

import item.ui.viewmodel.RetailItemUiState
import app.expense.state.ExpenseCreationState

/**
 * p1 is cast per branch. Any _kind outside 0 to 22 falls through to the else branch, which deletes
 * every row of custom_modules.
 * Kinds 0, 2, 8, 10, 11, 12, 13, 14, 20, 22 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 3, 9 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * Kind 7 (Stripe's MarkdownParser lambda) is dropped for the same reason.
 */
class TertiaryMapper(@JvmField val _kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            4 -> (p1 as RetailItemUiState).updateUI
            5 -> deletePaidThroughAccounts(p1 as SQLiteConnection)
            6 -> drawBorderedCircle(p1 as DrawScope)
            // Only checks that p1 is a String, throwing otherwise, and returns Unit.
            15 -> {
                p1 as String
                Unit
            }
            16 -> (p1 as ExpenseUIState).formState
            17 -> (p1 as ExpenseCreationState).expenseLineItemData.productType
            18 -> androidx.browser.browseractions.a_2.e("'", p1 as String, "'")
            19 -> (p1 as TaxData).taxPercentage
            // There is no cast here, so any type is accepted and only null gives true.
            21 -> p1 == null
            else -> deleteCalvoTo(p1 as SQLiteConnection)
        }
    }

    /**
     * There is no WHERE clause, so one step empties the whole table. It returns no rows, and the
     * statement is closed even on failure.
     */
    private fun deleteCalvoTo(p1: SQLiteConnection) {
        val _sql: String = "DELETE from custom_modules"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same as deleteCalvoTo, but clears paid_through_account.
     */
    private fun deletePaidThroughAccounts(p1: SQLiteConnection) {
        val _sql: String = "DELETE FROM paid_through_account"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // White filled circle with a thin light outline.
    private fun drawBorderedCircle(p1: DrawScope) {
        // The radius is half the smaller side and the centre defaults to the middle of the area. On a
        // 40 by 30 px area the circle has radius 15 and fits inside it.
        p1.drawCircle(color = Color.White, radius = p1.size.minDimension / 2f)
        // Drawn after the fill so the outline sits on top. 1.5.dp becomes 3 px at density 2, and
        // the stroke is centred on the radius.
        p1.drawCircle(
            color = Color(0xFFDDE1EF),
            radius = p1.size.minDimension / 2f,
            style = Stroke(width = with(p1) { 1.5.dp.toPx() }),
        )
    }
}
