package com.zoho.invoice.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Text in the app's styles. `StyledText(text = ...)` draws a line or paragraph, centred unless
 * [textAlign] says otherwise, a limited maxLines ending in an ellipsis; the members are the
 * shorter forms screens use (plain text, labels, dialog titles and messages).
 */
object StyledText {

    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = TextAlign.Center,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current
    ) {
        MaterialText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    }

    /** The same for text with styled spans (default alignment: centred, as above). */
    @Composable
    operator fun invoke(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        MaterialText(text = text, modifier = modifier, fontSize = fontSize, textAlign = TextAlign.Center)
    }

    /** Text aligned to the start, colour and size first. */
    @Composable
    fun text(
        text: String,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        style: TextStyle = LocalTextStyle.current,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = TextAlign.Start
    ) {
        invoke(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign, style = style)
    }

    /** The same as [text]; screens use it for values beside [text] labels. */
    @Composable
    fun styledText(
        text: String,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        style: TextStyle = LocalTextStyle.current,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = TextAlign.Start
    ) {
        this.text(text, color, fontSize, style, modifier, textAlign)
    }

    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = TextAlign.Center,
        maxLines: Int = Int.MAX_VALUE
    ) {
        invoke(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign, maxLines = maxLines)
    }

    /** [text] in [style], centred as above; no Compose value-class parameters, so Java lambdas can call it. */
    @JvmStatic
    @Composable
    fun Text(text: String, style: TextStyle) {
        invoke(text = text, style = style)
    }

    /** One line or paragraph in the current text style, [fontColor] and [fontSize]. */
    @Composable
    fun basicText(
        text: String,
        modifier: Modifier = Modifier,
        fontColor: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = TextAlign.Center,
        maxLines: Int = Int.MAX_VALUE
    ) {
        invoke(text = text, modifier = modifier, color = fontColor, fontSize = fontSize, textAlign = textAlign, maxLines = maxLines)
    }

    /**
     * The drawable [iconRes] tinted [tint] before [text] in [color] (colours packed as Compose's
     * Color values); a disabled one is drawn at half opacity. Plain Long colours so the Java
     * restart lambda (RecomposeActionLambda) can call it.
     */
    @JvmStatic
    @Composable
    fun TextAndImage(text: String, color: Long, modifier: Modifier = Modifier, tint: Long, enabled: Boolean, iconRes: Int) {
        val alpha = if (enabled) 1f else 0.5f
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(16.dp),
                colorFilter = ColorFilter.tint(Color(tint.toULong()).copy(alpha = alpha))
            )
            invoke(text = text, color = Color(color.toULong()).copy(alpha = alpha))
        }
    }

    /** A label: the theme's label style. */
    @Composable
    fun Label(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null
    ) {
        invoke(
            text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
            textAlign = TextAlign.Start, style = MaterialTheme.typography.labelLarge
        )
    }

    /** A screen or bar title: the theme's title style unless [style] is given. */
    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.titleMedium
    ) {
        invoke(text = text, modifier = modifier, color = color, textAlign = TextAlign.Start, maxLines = 1, style = style)
    }

    /** A dialog's title: the theme's title style. */
    @Composable
    fun titleText(
        message: String,
        modifier: Modifier = Modifier,
        fontColor: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = TextAlign.Center
    ) {
        invoke(
            text = message, modifier = modifier, color = fontColor, fontSize = fontSize,
            textAlign = textAlign, style = MaterialTheme.typography.titleMedium
        )
    }

    /** A dialog's message: the theme's body style. */
    @Composable
    fun messageText(
        message: String,
        modifier: Modifier = Modifier,
        fontColor: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = TextAlign.Center
    ) {
        invoke(
            text = message, modifier = modifier, color = fontColor, fontSize = fontSize,
            lineHeight = lineHeight, textAlign = textAlign, style = MaterialTheme.typography.bodyMedium
        )
    }
}
