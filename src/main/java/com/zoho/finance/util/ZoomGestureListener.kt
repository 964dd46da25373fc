/*
 * Turns each pinch or pan event into a coroutine launched in the given scope. That coroutine runs
 * zoomableImageGesture on the three animatables and the shared zoom state. Launching keeps the
 * gesture callback itself from suspending. The rotation value is received but not passed on.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delegates transform gestures (pinch/pan) to the shared zoom logic.
 */
class ZoomGestureListener(
    private val scaleAnim: Animatable<Float, *>,
    private val offsetXAnim: Animatable<Float, *>,
    private val offsetYAnim: Animatable<Float, *>,
    private val zoomState: ZoomableImageState,
    private val scope: CoroutineScope,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(
        pan: Offset,
        centroid: Offset,
        zoom: Float,
        rotation: Float,
    ) {
        scope.launch {
            zoomableImageGesture(
                scaleAnim,
                zoom,
                zoomState,
                pan,
                offsetXAnim,
                centroid,
                offsetYAnim,
            )
        }
    }
}
