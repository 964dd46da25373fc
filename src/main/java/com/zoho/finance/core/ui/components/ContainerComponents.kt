package com.zoho.finance.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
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
@NonRestartableComposable
fun ContainerIconButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    resId: Int,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(),
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit
) {
    val c = currentComposer
    c.startRestartGroup(1733040004)
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        ContainerImage(resId = resId, modifier = contentModifier, colorFilter = colorFilter)
    }
    c.endRestartGroup()?.updateScope { composer, _ -> IconButtonLambda(modifier, contentModifier, resId, shape, contentPadding, colorFilter, onClick, 0, 0).invoke(composer, 0) }
}

/**
 * A tappable surface of [shape] filled with [containerColor] (content drawn in [contentColor]);
 * a tap runs [onClick]. Its inner area is laid out by [contentModifier] inside [contentPadding],
 * and drawn through [contentColorFilter] when given. The colours are packed Color values, so Java
 * restart lambdas ([SurfaceLambda]) can call it.
 */
@Composable
fun ContainerSurface(
    modifier: Modifier,
    contentModifier: Modifier,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    contentPadding: PaddingValues,
    contentColorFilter: ColorFilter?,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong())
    ) {
        Box(
            modifier = contentModifier
                .padding(contentPadding)
                .drawWithContent {
                    if (contentColorFilter == null) {
                        drawContent()
                    } else {
                        drawIntoCanvas { canvas ->
                            canvas.saveLayer(Rect(0f, 0f, size.width, size.height), Paint().apply { colorFilter = contentColorFilter })
                            drawContent()
                            canvas.restore()
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {}
    }
}
