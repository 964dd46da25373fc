package app.dispatch

import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import ui.grid.state.PagedResponse
import vellaTor.viewmodel.BaseApiState

// Single-argument callback without bound state; [kind] selects the transformation.
// Kinds 0, 6, 8, 9 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
// Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
// in the app builds this class with them, so they are dropped.
// Kinds 1, 2, 3 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
// callable from the app); nothing in the app builds this class with them, so they are dropped.
// Kinds 7 and 13 (Stripe's passive-challenge warmer view-model lambda and kotlinx.serialization's nullable serializer-cache lambda) are dropped for the same reason.
class TransformCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Casts are unchecked, so a wrong argument type throws ClassCastException. Any kind above
        // 15 clears the e-way bill line item table.
        return when (kind) {
            // Kinds 4 and 5 ignore their argument.
            4 -> Unit
            5 -> Unit
            // True only when a page context exists and reports no further pages.
            10 -> (p1 as PagedResponse).pageContext?.has_more_page == false
            // A null id falls back to a key built from the hash code; a hash of 42 gives
            // "currency_42".
            11 -> ((p1 as CurrencyData).currencyId ?: ("currency_" + p1.hashCode().toString()))
            12 -> f4_2.b("items", ItemDetailsObj::class.java, c_2.a(p1 as String, "json"), ItemDetailsObj::class.java).fromJson(p1 as String, ItemDetailsObj::class.java).item
            // The text is wrapped in single quotes, so abc becomes 'abc'.
            14 -> StringBuilder().append("'").append(p1 as String).append("'").toString()
            15 -> (p1 as BaseApiState).isLoading
            else -> {
                val connection = p1 as SQLiteConnection
                // The statement has no WHERE clause, so every row is deleted.
                val statement = connection.prepare("DELETE FROM EWayBillLineItemTable")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
