package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.ui.components.AppText

/** A small label (a status, a date), in the theme's label style. */
@Composable
fun AppLabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    AppText(text = text, modifier = modifier, color = color, fontSize = fontSize, style = MaterialTheme.typography.labelSmall)
}

/** A subtitle under a title, in the theme's small body style. */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier) {
    AppText(
        text = text, modifier = modifier, color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

/** Text aligned by [align]. */
@Composable
fun AppAlignedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    align: TextAlign? = null
) {
    AppText(text = text, modifier = modifier, color = color, lineHeight = lineHeight, textAlign = align)
}

/** The same as [AppAlignedText], with the alignment and size named as in [AppText]. */
@Composable
fun AlignedText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    AppText(text = text, modifier = modifier, textAlign = textAlign, fontSize = fontSize)
}

/**
 * A round check box: the [drawableResId] tick on a filled circle when [checked], an empty ring
 * otherwise ([uncheckedAlpha] fades it). Tapping runs [onClick].
 */
@Composable
fun CircularCheckbox(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes drawableResId: Int,
    checkedColor: Color = MaterialTheme.colorScheme.primary,
    uncheckedColor: Color = Color.White,
    uncheckedAlpha: Float = 1f
) {
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(if (checked) checkedColor else Color.Transparent, CircleShape)
            .border(1.dp, if (checked) checkedColor else uncheckedColor.copy(alpha = uncheckedAlpha), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Image(painter = painterResource(drawableResId), contentDescription = null)
        }
    }
}
