/*
 * Two thin wrappers around Material Text and Image for button labels and drawable images.
 * ButtonTextView forces one line with an ellipsis. CustomImageView stretches by default.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ButtonTextView(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    fontSize: TextUnit?,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // A null fontSize keeps the style's own size; any other value overrides only the size and
    // keeps the rest of the style.
    androidx.compose.material3.Text(
        text = text,
        modifier =  modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style.copy(fontSize = fontSize ?: style.fontSize)
    )

}

@Composable
fun CustomImageView(
    @DrawableRes imageRes: Int,
    modifier: Modifier,
    scale: ContentScale = ContentScale.FillBounds,

) {
    // With the default FillBounds, the image is stretched to the modifier's bounds and its aspect
    // ratio is not kept.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = "Image",
        modifier = modifier,
        contentScale = scale
    )
}
