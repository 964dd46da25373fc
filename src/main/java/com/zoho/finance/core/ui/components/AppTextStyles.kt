package com.zoho.finance.core.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.invoice.compose.components.LabelText

/** Secondary text: the theme's small body style in its secondary text colour unless given. */
@Composable
fun AppSecondaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textAlign: TextAlign? = null
) {
    AppText(text = text, modifier = modifier, color = color, textAlign = textAlign, style = MaterialTheme.typography.bodySmall)
}

/** Body text in the theme's body style. */
@Composable
fun AppBodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified
) {
    AppText(
        text = text, modifier = modifier, color = color, fontSize = fontSize, lineHeight = lineHeight,
        letterSpacing = letterSpacing, style = MaterialTheme.typography.bodyMedium
    )
}

/** A hint or placeholder: one line, the placeholder colour unless given. */
@Composable
fun HintText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outline,
    fontSize: TextUnit = TextUnit.Unspecified,
    align: TextAlign? = null
) {
    AppText(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = align, maxLines = 1)
}

/** A field's label, with a red asterisk when the field is mandatory. */
@Composable
fun FieldLabel(text: String, modifier: Modifier = Modifier, isMandatory: Boolean = false) {
    LabelText(text = text, modifier = modifier, isMandatory = isMandatory)
}

/** Plain text in the theme's default style. */
@Composable
fun DefaultText(text: String, modifier: Modifier = Modifier) {
    AppText(text = text, modifier = modifier)
}

/** Text in a given [style]. */
@Composable
fun StyledAppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    AppText(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign, maxLines = maxLines)
}
