/*
 * Moves a lazy layout scroll toward a target offset and keeps the distance moved so far in a
 * shared float reference.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import kotlin.jvm.internal.Ref

// Two-argument callback; [a] selects which of the bundled behaviours runs.
class n(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (a) {
            else -> {
                val scrolled = b as Ref.FloatRef
                // Only the remaining gap is requested: target 30 after 20 already scrolled asks
                // for 10. Adding what scrollBy consumed keeps the total right when it stops short.
                scrolled.element += (c as LazyLayoutScrollScope).scrollBy(first as Float - scrolled.element)
                Unit
            }
        }
    }
}
