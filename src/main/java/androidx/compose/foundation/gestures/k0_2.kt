package androidx.compose.foundation.gestures

import androidx.compose.runtime.mutableStateOf

/**
 * No-argument lambda whose body is chosen by [a].
 */
class k0_2(val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call builds a new result. The last branch returns a fresh state starting at false,
        // never a shared one.
        return when (a) {
            else -> mutableStateOf(false)
        }
    }
}
