package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.link.ui.paymentmenthod.b
import com.stripe.stripeterminal.external.models.CardPresentRoutingOptions
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListRoute
import serializers.SerialDescriptorHolder

/**
 * Returns a value chosen by a and ignores nothing else; any value outside 0..3 yields a new
 * mutable state holding false.
 */
class e0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.d0()
            1 -> b()
            2 -> CardPresentRoutingOptions.a()
            3 ->
                SerialDescriptorHolder(
                    "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen",
                    CurrencyListRoute.INSTANCE,
                    emptyArray<Annotation>(),
                )
            else -> mutableStateOf(value = false)
        }
}
