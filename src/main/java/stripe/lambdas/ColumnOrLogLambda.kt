package stripe.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.o
import androidx.compose.runtime.State
import com.stripe.logwriter.AndroidLog
import com.stripe.logwriter.LogWriter
import com.zoho.invoice.modules.currency.kotlin.ui.SupportedCurrencyItemContent
import currency.SupportedCurrency

/**
 * The constructor is private so the two public constructors fix arity to match their argument
 * types: 0 logs and 1 fills a lazy list.
 */
class ColumnOrLogLambda private constructor(private val p1: Any?, private val p2: Any?, private val p3: Any?, private val arity: Int): Function1<Any?, Any?> {

    constructor(p1: State<*>, p2: String, p3: Function2<*, *, *>): this(p1, p2, p3, 1)

    constructor(p1: String, p2: String, p3: Throwable): this(p1, p2, p3, 0)

    override fun invoke(p: Any?): Any? {
        return when (arity) {
            0 -> {
                val message = p2 as String
                val cause = p3 as Throwable
                AndroidLog.f(p1 as String, message, cause, p as LogWriter)
            }
            else -> {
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
        }
    }
}
