package com.zoho.finance.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.zoho.finance.common.BaseAppDelegate

/**
 * An attachment's content that can be pinched, panned and double-tapped back (ZoomableImage),
 * centred in the viewport; a single tap runs [onTap].
 */
@Composable
fun ZoomableContainer(
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    ZoomableImage(modifier = modifier, onTap = onTap) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * The image of [contentState] (an authenticated address is requested with the app's API headers):
 * [onLoading] runs while it loads, [onStateChange] gets the loaded or failed state.
 */
@Composable
@NonRestartableComposable
fun ZoomableImage(
    contentState: ImageSource,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    onLoading: () -> Unit = {},
    onStateChange: (AsyncImagePainter.State) -> Unit = {},
) {
    val c = currentComposer
    c.startRestartGroup(1906230001)
    val context = LocalContext.current
    val request = remember(contentState) {
        val builder = ImageRequest.Builder(context).data(contentState.uri)
        if (contentState is ImageSource.AuthenticatedUrl) {
            BaseAppDelegate.instance?.getApiHeaders(context)?.let { builder.headers(it) }
        }
        builder.build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        onLoading = { onLoading() },
        onSuccess = { onStateChange(it) },
        onError = { onStateChange(it) },
        contentScale = contentScale,
    )
    c.endRestartGroup()?.updateScope { composer, _ -> ZoomableImageLambda(contentState, modifier, contentScale, onLoading, onStateChange, 0, 0).invoke(composer, 0) }
}
