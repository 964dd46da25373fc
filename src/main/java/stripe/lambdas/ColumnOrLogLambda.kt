package stripe.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.o
import androidx.compose.runtime.State
import com.zoho.invoice.modules.currency.kotlin.ui.SupportedCurrencyItemContent
import currency.SupportedCurrency

/**
 * The constructor is private so the public constructor fixes arity to match its argument types:
 * 1 fills a lazy list. Arity 0 (Stripe's AndroidLog, a library internal under an obfuscated name)
 * only the library's own code could run; it was dropped, and an unknown arity throws.
 */
class ColumnOrLogLambda private constructor(private val p1: Any?, private val p2: Any?, private val p3: Any?, private val arity: Int): Function1<Any?, Any?> {

    constructor(p1: State<*>, p2: String, p3: Function2<*, *, *>): this(p1, p2, p3, 1)

    override fun invoke(p: Any?): Any? {
        return when (arity) {
            1 -> {
                val state = p1 as State<*>
                val callback = p3 as Function2<*, *, *>
                val scope = p as LazyListScope
                // The row count is the map size read from state when the lambda runs, not when it
                // is built. An empty map adds no rows.
                @Suppress("UNCHECKED_CAST")
                val content = SupportedCurrencyItemContent(state as State<Map<String, SupportedCurrency>>, p2 as String, callback as (String, SupportedCurrency) -> Unit)
                scope.items((state.value as Map<*, *>).size, key = { index -> o(state, 6).invoke(index)!! },
                    itemContent = { index -> content(this, index) })
                Unit
            }
            else -> throw IllegalArgumentException("ColumnOrLogLambda arity $arity")
        }
    }
}
