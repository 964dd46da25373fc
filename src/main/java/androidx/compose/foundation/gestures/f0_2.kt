/*
 * Adapts the captured function [b] to a three-argument call, with [a] choosing either to forward a
 * pointer change's position to an offset callback or to run composable content inside a row scope.
 * Every argument arrives untyped and is cast per branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Three-argument lambda whose body is chosen by [a]; [b] is the captured function.
 */
class f0_2(val b: Function<*>, val a: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (a) {
            // The callback gets the position read from the second argument, and the result is
            // Unit.
            0 -> { (b as Function1<Offset, Unit>).invoke((p1 as PointerInputChange).position); Unit }
            else -> {
                val content=b as Function3<Modifier, Composer, Int, Unit>; val s=p0 as RowScope; val c=p1 as Composer; val changed=p2 as Int
                // For changed = 16, the masked value is 16, so false is passed. When the composer
                // declines to execute, skipToGroupEnd skips the group's content.
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) { traceEventStart(1943256562, changed, -1, "com.zoho.invoice.compose.components.LoaderSaveButton.<anonymous> (CustomButton.kt:312)") }
                    content(Modifier, c, 54)
                    if (isTraceInProgress()) { traceEventEnd() }
                } else { c.skipToGroupEnd() }
                Unit
            }
        }
    }
}
