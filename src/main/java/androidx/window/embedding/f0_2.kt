package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.view.BecsDebitBsbEditText
import com.stripe.stripeterminal.external.api.ApiErrorType
import com.stripe.stripeterminal.external.models.Cart

/**
 * Picks its result by a; 3 returns Unit, and any unlisted value gives a fresh false state.
 */
class f0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.b0()
            1 -> BecsDebitBsbEditText.c()
            2 -> Cart.a()
            3 -> Unit
            4 -> ApiErrorType.b()
            else -> mutableStateOf(value = false)
        }
}
