/*
 * Launches zoomableImagePan for every drag offset in the given scope. It uses the same animatables
 * and zoom state as the other zoom listeners, so the callback returns at once.
 */
package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delegates pan-only drag events to the shared pan logic.
 */
class ZoomPanListener(
    private val offsetXAnim: Animatable<Float, *>,
    private val offsetYAnim: Animatable<Float, *>,
    private val scaleAnim: Animatable<Float, *>,
    private val zoomState: ZoomableImageState,
    private val scope: CoroutineScope,
) : (Offset) -> Unit {
    override fun invoke(pan: Offset) {
        scope.launch { zoomableImagePan(offsetXAnim, zoomState, pan, offsetYAnim, scaleAnim) }
    }
}
