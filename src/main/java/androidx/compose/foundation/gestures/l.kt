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
            0 -> AnchoredDraggableState(p0, b as Function1<Any?, Boolean>)
            1 -> { if ((p0 as FocusState).isFocused) (b as Function1<Boolean, Unit>)(true); Unit }
            else -> { val h=b as Function1<String, Unit>; h(p0 as String); Unit }
        }
    }
}
