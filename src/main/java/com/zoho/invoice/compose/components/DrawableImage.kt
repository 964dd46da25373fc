/*
 * Shows a drawable resource as an image, with the caller's scaling and optional colour filter.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** An image from the drawable resource [id]; decorative unless [contentDescription] is given. */
@Composable
fun DrawableImage(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
) {
    // painterResource loads the drawable by its id, so id must name an existing drawable resource.
    // A null contentDescription leaves the image unannounced by accessibility services.
    Image(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
