/*
 * Runs on each layout pass. It stores the content size in the shared zoom state, then works out
 * the scale at which content and viewport line up. When that scale differs from the stored one, it
 * updates the state and animates to it.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Synchronizes the zoom state when the content size changes in Compose.
 */
class ZoomSizeListener(
    private val scaleAnim: Animatable<Float, *>,
    private val offsetXAnim: Animatable<Float, *>,
    private val offsetYAnim: Animatable<Float, *>,
    private val zoomState: ZoomableImageState,
    private val scope: CoroutineScope,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layout: LayoutCoordinates) {
        zoomState.contentSize = layout.size
        val vp = zoomState.viewportSize
        // Until the viewport has a size, only the content size is stored; this also avoids
        // dividing by zero.
        if (vp.width <= 0 || vp.height <= 0) return
        // The larger ratio wins. Example: content 2000x1000 in a 1000x800 viewport gives 2.0 and
        // 1.25, so fitScale is 2.0.
        val fitScale = maxOf(layout.size.width / vp.width.toFloat(), layout.size.height / vp.height.toFloat())
        // Comparing first stops a new animation from launching on every layout when the scale has
        // not changed; the state is set at once, before the animation runs.
        if (zoomState.scale != fitScale) {
            zoomState.scale = fitScale
            scope.launch { zoomableImageScale(scaleAnim, fitScale, offsetXAnim, offsetYAnim) }
        }
    }
}
