/*
 * Runs a zero-argument action chosen by a: kind 1 sets a Boolean state to true and then calls a
 * stored callback, and any other kind passes a Boolean state's current value to a stored callback.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.MutableState

/** No-argument callback: [a] selects the action, [c] and [b] are its operands. */
class b_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Any?
) : () -> Any? {

    /**
     * This builds kind 1, with the state stored in c and the callback in b, the reverse of the
     * else branch's layout.
     */
    constructor(source: () -> Any?, partner: MutableState<Boolean>) : this(1, partner, source)

    override fun invoke(): Any? {
        return when (a) {
            1 -> {
                (c as MutableState<Boolean>).value = true
                (b as () -> Any?)()
                Unit
            }
            else -> {
                val c = this.c as (Boolean) -> Unit
                val value = (b as MutableState<Boolean>).value
                c(value)
                Unit
            }
        }
    }
}
