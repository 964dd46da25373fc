/*
 * Keeps scale and offsets in three Animatables that the gesture listener, the size listener and
 * the double-tap handler all share, while the ZoomableImageState gets the viewport size from the
 * outer box. Gestures and double taps reach the shared values through the coroutine scope, and the
 * inner box's graphics layer reads them on every draw.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * Pinch-to-zoom and pan around [content] (an attachment's image) filling the viewport: the viewport
 * and content sizes go to a [ZoomableImageState], a pinch/pan runs the shared zoom step, a single
 * tap runs [onTap] and a double tap zooms back to the fitted scale.
 */
@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Gesture and tap callbacks are not suspending, so animations and snaps are launched in this
    // scope.
    val scope = rememberCoroutineScope()
    val state = remember { ZoomableImageState() }
    // Animatables let a double tap animate back smoothly while pinch steps snap straight to new
    // values.
    val scaleAnim = remember { Animatable(1f) }
    val offsetXAnim = remember { Animatable(0f) }
    val offsetYAnim = remember { Animatable(0f) }
    // The state is remembered without a key, so both listeners are built once and hold the same
    // animatables.
    val onGesture = remember(state) { ZoomGestureListener(scaleAnim, offsetXAnim, offsetYAnim, state, scope) }
    val onContentSize = remember(state) { ZoomSizeListener(scaleAnim, offsetXAnim, offsetYAnim, state, scope) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { state.viewportSize = it.size }
            .pointerInput(state) {
                // Taps and transforms use separate pointerInput blocks, so each detector runs its
                // own gesture loop.
                detectTapGestures(
                    onTap = { onTap() },
                    onDoubleTap = {
                        scope.launch { zoomableImageScale(scaleAnim, 1f, offsetXAnim, offsetYAnim) }
                    }
                )
            }
            .pointerInput(state) {
                // Rotation is passed on, but the graphics layer below applies no rotation.
                detectTransformGestures { centroid, pan, zoom, rotation -> onGesture(pan, centroid, zoom, rotation) }
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .onGloballyPositioned(onContentSize)
                .graphicsLayer {
                    // Reading the values inside the layer block means a new value only redraws the
                    // layer instead of recomposing.
                    scaleX = scaleAnim.value
                    scaleY = scaleAnim.value
                    translationX = offsetXAnim.value
                    translationY = offsetYAnim.value
                }
        ) {
            content()
        }
    }
}
