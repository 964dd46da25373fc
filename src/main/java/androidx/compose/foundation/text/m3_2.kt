package androidx.compose.foundation.text

import androidx.compose.runtime.mutableStateOf

/** Unbound no-argument callback; [a] selects which value it produces. */
class m3_2(
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * Any [a] outside 0..4 yields Unit.
     */
    override fun invoke(): Any? = when (a) {
        // Each call creates a new state holder starting at true. Nothing is shared between calls.
        3 -> mutableStateOf(true)
        else -> Unit
    }
}
