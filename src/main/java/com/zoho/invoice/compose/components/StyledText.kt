package com.zoho.invoice.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.finance.core.ui.components.BoundedText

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
        BoundedText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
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

    /**
     * [text] in [textColor], with [fontSize], [letterSpacing] and [lineHeight], the font [weight]
     * (none when 0) and up to [maxLines] lines wrapped as [softWrap] says, on a [highlightColor] background when one is given. Under its plain JVM
     * name, so the Java restart lambda (TextLambda3) can call it.
     */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier,
        textAlign: TextAlign?,
        textColor: Color,
        fontSize: TextUnit?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int,
        highlightColor: Color?,
        weight: Float,
        softWrap: Boolean
    ) {
        BoundedText(
            text = text,
            modifier = if (highlightColor != null) modifier.background(highlightColor) else modifier,
            color = textColor,
            fontSize = fontSize ?: TextUnit.Unspecified,
            fontWeight = if (weight > 0f) FontWeight(weight.toInt().coerceIn(1, 1000)) else null,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            softWrap = softWrap,
            maxLines = maxLines
        )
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
        StyledLabel(text = text, modifier = modifier, fontWeight = fontWeight, color = color, fontSize = fontSize)
    }

    /**
     * A label in the label style: [text] in [color], [fontSize], [fontWeight] and [letterSpacing],
     * spaced by [lineHeight], aligned as [textAlign], up to [maxLines] lines wrapped as [softWrap]
     * says, in [style] when one is given. Under its plain JVM name, for its Java content lambda
     * (CancelButtonLambda).
     */
    @JvmStatic
    @JvmName("StyledLabel")
    @Composable
    fun StyledLabel(
        text: String,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = TextAlign.Start,
        style: TextStyle? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit? = null,
        softWrap: Boolean = true
    ) {
        BoundedText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight ?: TextUnit.Unspecified,
            softWrap = softWrap,
            maxLines = maxLines,
            style = style ?: MaterialTheme.typography.labelLarge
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

    /**
     * [text] followed by [linkText] in the theme's primary colour; a tap on the link runs
     * [onClick]. Under its plain JVM name, for its Java restart lambda (ClickableTextLambda).
     */
    @JvmStatic
    @JvmName("ClickableText")
    @Composable
    fun ClickableText(text: String, linkText: String, onClick: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            MaterialText(text = text)
            MaterialText(
                text = linkText,
                modifier = Modifier.padding(start = 4.dp).clickable(onClick = onClick),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * A titled value box: [title] (starred when [isMandatory]) over a box of [shape] on
     * [backgroundColor] showing [text] in [textColor] and [textStyle] (the [hint] while it is
     * empty) between [leadingIcon] and [trailingIcon], [helperText] below; a tap runs [onClick]
     * while [enabled] and not [isReadOnly]. Under its plain JVM name, for its Java restart lambda
     * (OutlinedCardLambda).
     */
    @JvmStatic
    @JvmName("OutlinedCard")
    @Composable
    fun OutlinedCard(
        modifier: Modifier = Modifier,
        title: String = "",
        enabled: Boolean = true,
        text: String = "",
        hint: String = "",
        shape: Shape = RoundedCornerShape(4.dp),
        onClick: () -> Unit = {},
        helperText: String = "",
        contentPadding: PaddingValues = PaddingValues(12.dp),
        backgroundColor: Color = Color.Transparent,
        textColor: Color = Color.Unspecified,
        textStyle: TextStyle = LocalTextStyle.current,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        isMandatory: Boolean = false,
        isReadOnly: Boolean = false
    ) {
        Column(modifier = modifier) {
            if (title.isNotEmpty()) {
                MaterialText(text = if (isMandatory) "$title*" else title, style = MaterialTheme.typography.bodyMedium)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, MaterialTheme.colorScheme.outline, shape)
                    .background(backgroundColor, shape)
                    .clip(shape)
                    .clickable(enabled = enabled && !isReadOnly, onClick = onClick)
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.invoke()
                MaterialText(
                    text = text.ifEmpty { hint },
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    color = if (text.isEmpty()) MaterialTheme.colorScheme.outline else textColor,
                    style = textStyle
                )
                trailingIcon?.invoke()
            }
            if (helperText.isNotEmpty()) {
                MaterialText(text = helperText, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * A settings row: the [title] box of [OutlinedCard] with [text], always enabled. Under its plain
     * JVM name, for its Java restart lambda (SettingsRowLambda).
     */
    @JvmStatic
    @JvmName("SettingsRow")
    @Composable
    fun SettingsRow(
        title: String,
        text: String,
        shape: Shape = RoundedCornerShape(4.dp),
        backgroundColor: Color = Color.Transparent,
        textColor: Color = Color.Unspecified,
        onClick: () -> Unit = {},
        hint: String = "",
        contentPadding: PaddingValues = PaddingValues(12.dp),
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        textStyle: TextStyle = LocalTextStyle.current,
        isMandatory: Boolean = false,
        isReadOnly: Boolean = false
    ) {
        OutlinedCard(
            title = title, text = text, hint = hint, shape = shape, onClick = onClick,
            contentPadding = contentPadding, backgroundColor = backgroundColor, textColor = textColor,
            textStyle = textStyle, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
            isMandatory = isMandatory, isReadOnly = isReadOnly
        )
    }

    /**
     * [text] in [textColor], [fontSize] and [fontWeight], spaced by [letterSpacing] and
     * [lineHeight], aligned as [textAlign], in [style], up to [maxLines] lines wrapped as [softWrap]
     * says. Under its plain JVM name, for its Java restart lambda (TextWithStyleLambda).
     */
    @JvmStatic
    @JvmName("TextWithStyle")
    @Composable
    fun TextWithStyle(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = TextAlign.Center,
        textColor: Color = Color.Unspecified,
        fontSize: TextUnit? = null,
        fontWeight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = LocalTextStyle.current,
        softWrap: Boolean = true
    ) {
        BoundedText(
            text = text,
            modifier = modifier,
            color = textColor,
            fontSize = fontSize ?: TextUnit.Unspecified,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            softWrap = softWrap,
            maxLines = maxLines,
            style = style
        )
    }

    /**
     * [text] aligned to the start in [color], [style], [fontSize] and [lineHeight]. Under its plain
     * JVM name, for its Java restart lambda (ComposeStyledTextLambda).
     */
    @JvmStatic
    @JvmName("styledTextWithLineHeight")
    @Composable
    fun styledTextWithLineHeight(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = LocalTextStyle.current,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified
    ) {
        invoke(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = TextAlign.Start, lineHeight = lineHeight, style = style)
    }

    /**
     * An editable [value] in [textColor], up to [maxLines] lines; each edit goes to [onValueChange].
     * Under its plain JVM name, for its Java restart lambda (ComponentLambda kind 1).
     */
    @JvmStatic
    @JvmName("StyledTextField")
    @Composable
    fun StyledTextField(value: TextFieldValue, modifier: Modifier, maxLines: Int, textColor: Color, onValueChange: (TextFieldValue) -> Unit) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = LocalTextStyle.current.copy(color = textColor),
            singleLine = maxLines == 1,
            maxLines = maxLines.coerceAtLeast(1)
        )
    }

    /**
     * A dialog's message, [messageText] in its defaults. Under its plain JVM name, for its Java
     * restart lambda (ScreenContentLambda2 kind 0).
     */
    @JvmStatic
    @JvmName("Message")
    @Composable
    fun Message(message: String) {
        messageText(message = message)
    }

    /**
     * [styledText] in the order its Java restart lambda (TextStyleLambda) calls it: [text], its
     * [color], [modifier], [fontSize] (the style's when null) and [style]. Under the JVM name
     * styledText.
     */
    @JvmStatic
    @JvmName("styledText")
    @Composable
    fun styledTextInOrder(
        text: String,
        color: Color,
        modifier: Modifier = Modifier,
        fontSize: TextUnit? = null,
        style: TextStyle = LocalTextStyle.current
    ) {
        styledText(text = text, color = color, fontSize = fontSize ?: TextUnit.Unspecified, style = style, modifier = modifier)
    }

    /**
     * [text] in [color] on a rounded [backgroundColor] box; a disabled one is drawn at half
     * opacity.
     */
    @Composable
    fun backgroundText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        backgroundColor: Color = Color.Transparent,
        enabled: Boolean = true
    ) {
        val alpha = if (enabled) 1f else 0.5f
        val shape = RoundedCornerShape(4.dp)
        this.text(
            text = text,
            color = color.takeOrElse { LocalTextStyle.current.color.takeOrElse { LocalContentColor.current } }.copy(alpha = alpha),
            modifier = modifier
                .clip(shape)
                .background(backgroundColor.copy(alpha = backgroundColor.alpha * alpha), shape)
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }

    /**
     * [backgroundText] in the flags-first form its Java restart lambda (TextLambda) calls: the
     * change and default words first, the colours as packed values, the [composer] mid-list. It
     * runs the composable [backgroundText] in that composer.
     */
    @JvmStatic
    @JvmName("backgroundText")
    fun backgroundText(
        changed: Int,
        defaults: Int,
        color: Color,
        backgroundColor: Color,
        composer: Composer,
        modifier: Modifier,
        text: String,
        enabled: Boolean
    ) {
        val content: @Composable () -> Unit = {
            backgroundText(text = text, modifier = modifier, color = color, backgroundColor = backgroundColor, enabled = enabled)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
