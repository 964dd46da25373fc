/*
 * Maps one argument to a value chosen by a fixed selector. Depending on the selector, it reads an
 * autocomplete search query, returns a constant offset of 100 by 0 regardless of the argument,
 * reads a prefetch event, or deletes every row of tax_group_detail through the given SQLite
 * connection.
 */
package app.functions.dispatch

import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import common.ui.RetailPrefetchUiState
import autocomplete.state.AutoCompleteUiState

class DispatchFunction1(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Selectors 0 to 8 called library-internal lambdas (Compose, Stripe, saved-state)
            // that no code here creates; they were dropped.
            9 -> {
                (p1 as AutoCompleteUiState).searchQuery
            }
            10 -> {
                IntOffset(100, 0)
            }
            11 -> {
                (p1 as RetailPrefetchUiState).event
            }
            else -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM tax_group_detail")
                // finally closes the statement even when step throws.
                try { statement.step() } finally { statement.close() }
                Unit
            }
        }
    }
}
