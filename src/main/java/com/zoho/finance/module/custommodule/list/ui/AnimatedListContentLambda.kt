/*
 * Adapts a two-argument content function into the three-argument form that an animated-visibility
 * content slot calls, and opens a Compose trace section around it while tracing is active.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.camera.video.internal.config.b_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AnimatedListContentLambda(
    val content: Function2<*, *, *>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // The section carries a fixed key and the caller's changed flags.
            traceEventStart(
                785309589, changed, -1,
                "com.zoho.finance.core.ui.components.basescreen.ShowListScreen.<anonymous>.<anonymous> (BaseListScreen.kt:123)"
            )
        }
        // Runs the list content and tells whether the trace has to be closed.
        if (b_2.f(composer, 0, content)) {
            // Closing depends on that call's result alone; tracing is not checked again.
            traceEventEnd()
        }
    }
}
