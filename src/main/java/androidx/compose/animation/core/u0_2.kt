/*
 * Chooses by the integer a among one-argument branches. Codes 8, 12 and 15 each empty one whole
 * table through the SQLiteConnection passed in and return Unit. The other branches read fields
 * from expense state, test for a colon, or return an account type. The argument must match the
 * branch's cast.
 */
package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.expense.state.ExpenseCreationState

/** Merged single-argument lambdas; [a] selects which one runs. */
class u0_2(@JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (a) {
            8 -> {
                val connection = o as SQLiteConnection
                // A DELETE with no WHERE clause removes every row and yields no result rows, so a
                // single step runs it to completion.
                val statement = connection.prepare("DELETE FROM expense_states")
                // The finally block closes the statement even when step throws, so the prepared
                // statement is never left open on the connection.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> Unit
            10 -> (o as ExpenseUIState).expenseData.notes
            11 -> (o as ExpenseCreationState).baseState.errorState
            12 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM reporting_tag")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Returns a Boolean that is true only for a colon.
            13 -> (o as Char) == ':'
            15 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM cm_detail_cache")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> (o as AccountListEntity).accountType
        }
    }
}
