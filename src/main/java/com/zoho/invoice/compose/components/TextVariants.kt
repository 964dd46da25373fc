/*
 * Gives screens text and busy indicators with one set of style defaults apiece, so a screen picks
 * a style by name instead of building a TextStyle. Most text composables forward their arguments
 * to StyledText, adding a Material theme typography style where they name one. AnnotatedText calls
 * Material's Text directly instead, because it takes an AnnotatedString. ButtonLabel resolves a
 * string resource and goes through ButtonText. Loader and StyledCircularProgressIndicator draw
 * Material's circular indicator, either centred in a box or at a small fixed size.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The named text styles screens use; each is [StyledText] with its own default style.

@Composable
fun SimpleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = TextAlign.Start,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // No style is passed, so StyledText's own default style applies, along with its defaults for
    // every argument not given here, such as maxLines.
    StyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, fontSize = fontSize, lineHeight = lineHeight)
}

/** A section header: the theme's title style, small. */
@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE
) {
    // textAlign is fixed to Start, so callers cannot change a header's alignment, unlike BodyText,
    // which forwards a nullable textAlign.
    StyledText(
        text = text, modifier = modifier, color = textColor, fontSize = fontSize, maxLines = maxLines,
        textAlign = TextAlign.Start, style = MaterialTheme.typography.titleSmall
    )
}

/** Body copy: the theme's body style. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = TextAlign.Start,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // Unlike ParagraphText, which uses the same bodyMedium style, this forwards lineHeight.
    StyledText(
        text = text, modifier = modifier, color = textColor, fontSize = fontSize, lineHeight = lineHeight,
        textAlign = textAlign, style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun RegularText(text: String, modifier: Modifier = Modifier) {
    // This uses the same style as BodyText, but only text and modifier can be set; colour and size
    // come from the style or from StyledText's defaults.
    StyledText(text = text, modifier = modifier, textAlign = TextAlign.Start, style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun PlainText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = TextAlign.Start,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // This is SimpleText without lineHeight: no style, and alignment defaults to Start.
    StyledText(text = text, modifier = modifier, color = color, textAlign = textAlign, fontSize = fontSize)
}

/** A paragraph: body style, wrapping freely. */
@Composable
fun ParagraphText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start
) {
    // lineHeight is not accepted, so it stays at StyledText's default while the rest matches
    // BodyText.
    StyledText(
        text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign,
        style = MaterialTheme.typography.bodyMedium
    )
}

/** A heading: the theme's title style; [sp] sets its size. */
@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = TextAlign.Center,
    sp: TextUnit = TextUnit.Unspecified
) {
    // Alignment defaults to Center, unlike most text here, and sp is forwarded as fontSize.
    StyledText(
        text = text, modifier = modifier, color = color, fontSize = sp, textAlign = textAlign,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun ContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start
) {
    // This forwards the same arguments as PlainText; only the parameter order differs.
    StyledText(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign)
}

@Composable
fun TextWithStyle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = TextAlign.Center
) {
    // style defaults to LocalTextStyle.current, read where this is composed, so any text style
    // provided by an enclosing scope applies; alignment defaults to Center.
    StyledText(text = text, modifier = modifier, color = color, style = style, textAlign = textAlign)
}

/** Text with styled spans (links, bold parts). */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // This bypasses StyledText so that Material's AnnotatedString overload of Text keeps the span
    // styles.
    Text(text = text, modifier = modifier, color = textColor, fontSize = fontSize, textAlign = textAlign, lineHeight = lineHeight)
}

/** Emphasised text: medium weight, in [color]. */
@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // FontWeight.Medium is the only fixed setting; style and alignment are left to StyledText's
    // defaults.
    StyledText(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium)
}

/** A button's label, one line by default. */
@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1
) {
    // maxLines defaults to 1, so a label stays on one line unless the caller raises it.
    StyledText(
        text = text, modifier = modifier, color = color, fontSize = fontSize, maxLines = maxLines,
        style = MaterialTheme.typography.labelLarge
    )
}

/** A button's label from a string resource. */
@Composable
fun ButtonLabel(@StringRes labelResId: Int, modifier: Modifier = Modifier) {
    // stringResource reads the resource during composition, so the label follows configuration
    // changes such as locale; colour, size and maxLines keep ButtonText's defaults.
    ButtonText(text = stringResource(labelResId), modifier = modifier)
}

/** A busy spinner centred in the space [modifier] gives. */
@Composable
fun Loader(modifier: Modifier = Modifier) {
    // The indicator is centred within the modifier's bounds; if the modifier sets no size, the Box
    // just wraps the indicator.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A small busy spinner in [color], for inside buttons. */
@Composable
fun StyledCircularProgressIndicator(color: Color, modifier: Modifier = Modifier) {
    // The 20 dp size and 2 dp stroke are fixed so the spinner fits inside a button.
    CircularProgressIndicator(modifier = modifier.size(20.dp), color = color, strokeWidth = 2.dp)
}
