package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf

/**
 * Picks its result by a; 3 returns Unit, and any unlisted value gives a fresh false state. Kinds
 * 0, 1, 2 and 4 were lambdas of the libraries themselves (window embedding provider, Stripe BECS
 * debit field, terminal cart and API error type) merged into this class; the libraries keep their
 * own, and nothing in the app builds this class with those kinds.
 */
class f0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            3 -> Unit
            else -> mutableStateOf(value = false)
        }
}
