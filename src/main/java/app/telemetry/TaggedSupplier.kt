package app.telemetry

import androidx.compose.runtime.mutableStateOf
import app.common.DefaultValue
import kotlin.jvm.functions.Function0

/**
 * Supplier that returns one of several values, selected by [tag].
 */
class TaggedSupplier(val tag: Int) : Function0<Any?> {
    /**
     * Each call evaluates its branch anew, so tag 4 returns a fresh mutableStateOf(false) every
     * time. Any tag outside 0..8, negatives included, falls to the last branch.
     */
    override fun invoke(): Any? = when (tag) {
        // Tags 0, 1, 2, 5, 7, 8 and the fallback supplied library-internal values (Stripe's own
        // adapters and defaults) that no code here asks for; they were dropped.
        3 -> Unit
        4 -> mutableStateOf(false)
        6 -> DefaultValue.value
        else -> throw IllegalArgumentException("No value for tag $tag")
    }
}
