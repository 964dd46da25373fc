/*
 * Each call returns a new object chosen by a: 2 gives a mutable state holding false, and any value
 * other than 0, 1 or 2 builds d.
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.uicore.d
import com.stripe.stripeterminal.external.models.PaymentMethodDetails

class m0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.W()
            1 -> PaymentMethodDetails.a()
            2 -> mutableStateOf(value = false)
            else -> d()
        }
}
