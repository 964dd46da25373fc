package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** The plain text views the list rows use. */
object TextViews {

    /**
     * One line-wrapping text: a null [text] shows as empty text. [color], sizes and weight left
     * unspecified come from the surrounding text style.
     */
    @Composable
    fun text(
        text: String?,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        Text(
            text = text ?: "",
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            maxLines = maxLines,
        )
    }
}
