/*
 * Each call builds a new value picked by a: kinds 0-3, 6 and 7 construct objects, 4 returns Unit,
 * and any value outside 0..7 builds IdempotencyRetryInterceptor.a.
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.link.ui.g
import com.stripe.android.link.ui.signup.i
import com.stripe.android.uicore.elements.x
import com.stripe.jvmcore.restclient.IdempotencyRetryInterceptor
import com.stripe.proto.model.merchant.`ApiLocationPb$Companion$ADAPTER$1`
import com.stripe.stripeterminal.internal.common.api.DiscoverLocationsResponse

class g0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.P()
            1 -> g()
            2 -> i()
            3 -> x()
            4 -> Unit
            // The state starts at null, so anything reading it must handle that empty value.
            5 -> mutableStateOf(null)
            6 -> DiscoverLocationsResponse.ReaderLocationPair.a()
            7 -> `ApiLocationPb$Companion$ADAPTER$1`.b()
            else -> IdempotencyRetryInterceptor.a()
        }
}
