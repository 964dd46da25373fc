package coil

import androidx.compose.foundation.text.selection.y0_2

/** No-argument callback: [a] selects the action, [b] and [c] are what it works on. */
class b_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : () -> Unit {
    override fun invoke() {
        when (a) {
            // A domain header tapped: its selection is told the domain name.
            2 -> (b as y0_2).invoke(c as String?)
            else -> throw IllegalArgumentException("b_2 kind $a")
        }
    }
}
