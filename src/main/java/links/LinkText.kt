/*
 * Renders a Material 3 Text that runs onClick when tapped; unset size and weight are left to the
 * style, which defaults to the surrounding LocalTextStyle.
 */
package links

import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A text link: [text] in the link [color]; tapping it runs [onClick]. */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit,
) {
    // The click handler is chained onto the caller's modifier, so whatever the caller already set
    // on it is kept.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = style,
    )
}
