package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListRoute
import serializers.SerialDescriptorHolder

/**
 * Returns a value chosen by a and ignores nothing else; any value outside 0..3 yields a new
 * mutable state holding false. Kinds 0-2 were lambdas of the libraries themselves (window
 * embedding provider, Stripe link payment method screen, terminal card-present routing options)
 * merged into this class; the libraries keep their own, and nothing in the app builds this class
 * with those kinds.
 */
class e0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            3 ->
                SerialDescriptorHolder(
                    "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen",
                    CurrencyListRoute.INSTANCE,
                    emptyArray<Annotation>(),
                )
            else -> mutableStateOf(value = false)
        }
}
