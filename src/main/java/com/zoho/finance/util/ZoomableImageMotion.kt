package com.zoho.finance.util

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset

/** Largest zoom a gesture can reach, relative to the fitted image. */
private const val MAX_ZOOM = 5f

/** How far the image may move on one axis at [scale] before an edge would enter the viewport. */
private fun maxOffset(viewport: Int, scale: Float): Float = (viewport * (scale - 1f) / 2f).coerceAtLeast(0f)

/** Animates to [targetScale] and recentres the image. */
suspend fun zoomableImageScale(
    scaleAnim: Animatable<Float, *>,
    targetScale: Float,
    offsetXAnim: Animatable<Float, *>,
    offsetYAnim: Animatable<Float, *>,
) {
    scaleAnim.animateTo(targetScale)
    offsetXAnim.animateTo(0f)
    offsetYAnim.animateTo(0f)
}

/**
 * One pinch/pan step: the scale is multiplied by [zoom] (kept between 1 and 5), the image keeps
 * the point under [centroid] in place, and moves by [pan] within the viewport's bounds.
 */
suspend fun zoomableImageGesture(
    scaleAnim: Animatable<Float, *>,
    zoom: Float,
    state: ZoomableImageState,
    pan: Offset,
    offsetXAnim: Animatable<Float, *>,
    centroid: Offset,
    offsetYAnim: Animatable<Float, *>,
) {
    val oldScale = scaleAnim.value
    val newScale = (oldScale * zoom).coerceIn(1f, MAX_ZOOM)
    val factor = newScale / oldScale
    val viewport = state.viewportSize
    // Keep the point under the centroid fixed: offsets are measured from the viewport centre.
    val centreX = centroid.x - viewport.width / 2f
    val centreY = centroid.y - viewport.height / 2f
    val limitX = maxOffset(viewport.width, newScale)
    val limitY = maxOffset(viewport.height, newScale)
    val x = ((offsetXAnim.value - centreX) * factor + centreX + pan.x).coerceIn(-limitX, limitX)
    val y = ((offsetYAnim.value - centreY) * factor + centreY + pan.y).coerceIn(-limitY, limitY)
    scaleAnim.snapTo(newScale)
    offsetXAnim.snapTo(x)
    offsetYAnim.snapTo(y)
}

/** Moves a zoomed image by [pan] within the viewport's bounds; an unzoomed image stays put. */
suspend fun zoomableImagePan(
    offsetXAnim: Animatable<Float, *>,
    state: ZoomableImageState,
    pan: Offset,
    offsetYAnim: Animatable<Float, *>,
    scaleAnim: Animatable<Float, *>,
) {
    val scale = scaleAnim.value
    if (scale <= 1f) return
    val limitX = maxOffset(state.viewportSize.width, scale)
    val limitY = maxOffset(state.viewportSize.height, scale)
    offsetXAnim.snapTo((offsetXAnim.value + pan.x).coerceIn(-limitX, limitX))
    offsetYAnim.snapTo((offsetYAnim.value + pan.y).coerceIn(-limitY, limitY))
}
