package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import coil3.network.okhttp.internal.c_2
import coil3.util.b_2
import coil3.util.f
import com.stripe.android.link.ui.inline.a
import com.stripe.android.paymentsheet.ui.b
import com.stripe.android.ui.core.elements.EmptyFormSpec
import com.stripe.stripeterminal.external.models.Multicapture
import java.util.Arrays
import java.util.ServiceConfigurationError

class i0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.B()
            1 -> {
                // Any failure while creating the provider is rethrown as
                // ServiceConfigurationError, keeping the original cause.
                val iterator =
                    try {
                        Arrays.asList<f>(c_2()).iterator()
                    } catch (e: Throwable) {
                        throw ServiceConfigurationError(e.message, e)
                    }

                // Drained into a one-element list, since the iterator wraps a single instance.
                b_2.a(iterator.asSequence().toList())
            }
            2 -> a()
            3 -> b()
            4 -> EmptyFormSpec.a()
            5 -> Multicapture.a()
            else -> mutableStateOf(value = false)
        }
}
