package androidx.compose.foundation.gestures

import androidx.compose.material3.SearchBarDefaults
import androidx.compose.ui.focus.FocusState

/**
 * One-argument lambda whose body is chosen by [a]; [b] is the captured function.
 */
class l(
    val b: Function1<*, Any?>,
    val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // The last branch passes the argument to the handler as a String and returns Unit whatever
        // the handler does.
        return when (a) {
            0 -> { val comp=null as AnchoredDraggableState.Companion; val w=b as Function1<Float, Float>; comp.g(w, p0) }
            1 -> SearchBarDefaults.b(b as Function1<FocusState, Unit>, p0 as FocusState)
            else -> { val h=b as Function1<String, Unit>; h(p0 as String); Unit }
        }
    }
}
