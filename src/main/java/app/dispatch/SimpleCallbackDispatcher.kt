package app.dispatch

import androidx.browser.browseractions.a_2
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import androidx.compose.ui.text.TextLayoutResult
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj

/**
 * Stateless single-argument callback that routes its argument to one of several handlers chosen by [selector].
 * Kinds 0, 4, 10 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 2, 3, 5, 6, 9 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * Kind 8 (Stripe's set-as-default payment method controller lambda) is dropped for the same reason.
 */
class SimpleCallbackDispatcher(
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * There is no target here, so each handler works only from its argument. A wrong argument type
     * throws.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            // Only the argument type is checked here, throwing on a mismatch. Nothing else
            // happens, and Unit is returned.
            7 -> {
                it as String
                Unit
            }

            11 -> {
                // As with selector 7, the argument's type is checked and Unit is returned.
                it as TextLayoutResult
                Unit
            }

            12 -> {
                val json = it as String
                // The result is the parsed object's item_taxes_details, not the whole object.
                // Malformed JSON fails inside fromJson.
                f4_2.b("items", ItemTaxDetailsObj::class.java, c_2.a(json, "json"), ItemTaxDetailsObj::class.java)
                    .fromJson(json, ItemTaxDetailsObj::class.java).item_taxes_details
            }
            // A null batch_id becomes an empty string, so callers never receive null.
            13 -> (it as BatchDetails).batch_id ?: ""
            else -> a_2.e("'", it as String, "'")

        }
    }
}
