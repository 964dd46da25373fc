package androidx.compose.foundation.pager

import androidx.compose.runtime.MutableState

/**
 * Merged no-argument callbacks; [a] selects the body, [b] and [c] are cast per kind (a mismatch
 * throws ClassCastException).
 */
class o(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (a) {
            4 -> {
                // A dialog's first button: runs the caller's action, then hides the dialog (the
                // flag stays set if the action throws).
                (b as () -> Unit).invoke()
                (c as MutableState<Boolean>).value = false
            }
            else -> throw IllegalArgumentException("No callback of kind $a")
        }
    }
}
