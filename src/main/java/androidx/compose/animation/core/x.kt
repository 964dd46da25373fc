package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

/**
 * Merged one-argument lambdas over [b]; [a] selects the body. Kind 0 keeps what it is given (the
 * zoomable attachment image's load state) in the captured state; a mismatched [b] throws
 * ClassCastException.
 */
class x(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (a) {
            0 -> (b as MutableState<Any?>).value = p1
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
    }
}
