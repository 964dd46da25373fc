package com.zoho.finance.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * The drawable [resId] as an image, scaled by [contentScale] and tinted by [colorFilter];
 * [contentDescription] is read out by accessibility services.
 */
@Composable
fun ContainerImage(
    resId: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null
) {
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/**
 * An icon button: the drawable [resId] (tinted by [colorFilter], laid out by [contentModifier])
 * centred in a container of [shape] with [contentPadding] around it; a tap runs [onClick].
 */
@Composable
fun ContainerIconButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    resId: Int,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(),
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        ContainerImage(resId = resId, modifier = contentModifier, colorFilter = colorFilter)
    }
}
