/*
 * Holds two composables: a pinch-zoom wrapper that keeps its own scale and offset in remembered
 * state, and a Coil image loader that adds the app's API headers for authenticated sources. In the
 * wrapper the outer Box receives the gestures and the inner Box applies them through a graphics
 * layer, so the content is transformed at draw time and is never re-measured.
 */
package com.zoho.finance.util

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.finance.common.BaseAppDelegate

/**
 * Pinch-to-zoom and pan around [content]: the scale stays between 1x and 5x, and panning is only
 * possible while zoomed in.
 */
@Composable
fun ZFZoomableImage(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier = modifier.pointerInput(Unit) {
            // Keyed on Unit, so the detector starts once; it still sees the latest scale and
            // offset because they are state objects, not captured copies.
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceIn(1f, 5f)
                // Back at 1x the offset is reset, so the content re-centres; pan is only added
                // while zoomed.
                offset = if (scale > 1f) offset + pan else Offset.Zero
            }
        },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
        ) {
            content()
        }
    }
}

/**
 * The image of [imageSource]; an authenticated address is requested with the app's API headers.
 * [onError] gets the failed result when the image can't be loaded.
 */
@Composable
fun ZFAsyncImage(
    imageSource: ImageSource,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    onError: (Any?) -> Unit = {},
) {
    val context = LocalContext.current
    // The request, headers included, is built once per image source and reused on recomposition.
    val request = remember(imageSource) {
        val builder = ImageRequest.Builder(context).data(imageSource.uri)
        if (imageSource is ImageSource.AuthenticatedUrl) {
            // With no app instance or no headers, the request goes out without extra headers.
            BaseAppDelegate.instance?.getApiHeaders(context)?.let { builder.headers(it) }
        }
        builder.build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        onError = { onError(it.result) },
    )
}
