/*
 * Casts the single argument to a prefetch result scope and passes it, with the six captured values
 * in constructor order, to `LazyGridState$prefetchScope$1`.a, returning that call's result.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Forwards a prefetch result scope together with the captured measure state.
class c0(
    a: ArrayList<*>,
    @JvmField val b: Ref.IntRef,
    @JvmField val c: List<*>,
    @JvmField val d: Function1<*, *>,
    @JvmField val e: Int,
    @JvmField val f: LazyGridMeasureResult
) : Function1<Any?, Any?> {

    @JvmField
    val a: List<*> = a

    override fun invoke(obj: Any?): Any? {
        val f = this.f
        // A null argument passes through as a null scope; any non-null value of another type
        // throws ClassCastException.
        val scope = obj as LazyLayoutPrefetchState.PrefetchResultScope?
        return `LazyGridState$prefetchScope$1`.a(a, b, c, d, e, f, scope)
    }
}
