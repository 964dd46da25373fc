package app.dispatch

import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import cart.viewmodel.RetailCxUiState
import autocomplete.state.AutoCompleteUiState

/**
 * The selector fixed at construction picks the branch. p1 must match that branch's cast, or a
 * ClassCastException is thrown.
 * Kinds 0, 3, 9 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 2, 4, 8 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * Kinds 6 and 7 (Stripe's passive-challenge and Link wallet view-model lambdas) are dropped for the same reason.
 */
class MappingFunction1(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            5 -> {
                (p1 as RetailCxUiState).apiState.errorState
            }
            10 -> {
                (p1 as AutoCompleteUiState).data
            }
            11 -> {
                val currency = p1 as CurrencyData
                // Only a null currencyId reaches the fallback. A non-null id, even an empty one,
                // is returned unchanged.
                currency.currencyId ?: "base_" + currency.hashCode()
            }
            12 -> {
                // Ignores p1 and always returns the same offset of 100, 0.
                IntOffset(100, 0)
            }
            13 -> {
                (p1 as Emirates).country_code == "DE"
            }
            else -> {
                // Every selector outside 0 to 13 ends here. p1 must then be a SQLiteConnection,
                // and all rows of tax_exemption are deleted.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM tax_exemption")
                // The statement is closed even when step throws.
                try { statement.step() } finally { statement.close() }
                Unit
            }
        }
    }
}
