package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf

/**
 * Kinds 0-5 were lambdas of the libraries themselves (window embedding provider, coil's network
 * fetcher service loader, Stripe link/payment sheet/form spec, terminal multicapture) merged into
 * this class; the libraries keep their own, and nothing in the app builds this class with those
 * kinds. Every other kind gives a new mutable state holding false.
 */
class i0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            else -> mutableStateOf(value = false)
        }
}
