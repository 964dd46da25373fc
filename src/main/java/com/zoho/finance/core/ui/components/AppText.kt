package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text: `AppText(text = ...)` draws plain text in the theme's body style; the members
 * are the named styles screens use (labels, body, metadata, titles).
 */
object AppText {

    /**
     * A field's value box: the [label] (with a red asterisk when [isMandatory]) and its
     * [trailingLabelContent] on the first row, then an outlined box of [shape] with the [value]
     * (the [placeholder] in grey while the value is empty), [prefixComposable] before it and
     * [trailingIcon] after it; a tap on the box runs [onValueClick]. [error] shows below in red.
     */
    @Composable
    operator fun invoke(
        label: String,
        value: String,
        modifier: Modifier = Modifier,
        placeholder: String = "",
        shape: Shape = RectangleShape,
        contentPadding: PaddingValues = PaddingValues(),
        isMandatory: Boolean = false,
        error: String? = null,
        onValueClick: () -> Unit = {},
        prefixComposable: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        singleLine: Boolean = true,
        trailingLabelContent: (@Composable () -> Unit)? = null,
    ) {
        Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                MaterialText(text = label, style = MaterialTheme.typography.bodyMedium)
                if (isMandatory) {
                    MaterialText(text = "*", color = colorResource(R.color.red))
                }
                trailingLabelContent?.invoke()
            }
            val borderColor = if (error != null) colorResource(R.color.red) else colorResource(R.color.zf_core_outlined_input_box_border_color)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(width = 1.dp, color = borderColor, shape = shape)
                    .clip(shape)
                    .clickable(onClick = onValueClick)
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                prefixComposable?.invoke()
                val isEmpty = value.isEmpty()
                MaterialText(
                    text = if (isEmpty) placeholder else value,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    color = if (isEmpty) colorResource(R.color.zf_grey_60) else Color.Unspecified,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
                trailingIcon?.invoke()
            }
            if (error != null) {
                MaterialText(text = error, color = colorResource(R.color.red), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        fontWeight: FontWeight? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        fontFamily: FontFamily? = null,
        textDecoration: TextDecoration? = null,
        maxLines: Int = Int.MAX_VALUE,
        letterSpacing: TextUnit = TextUnit.Unspecified
    ) {
        BoundedText(
            text = text,
            modifier = modifier,
            color = if (color != Color.Unspecified) color else MaterialTheme.colorScheme.onSurface,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            maxLines = maxLines,
            style = style ?: LocalTextStyle.current
        )
    }

    /** The same for text with styled spans. */
    @Composable
    operator fun invoke(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        fontSize: TextUnit = TextUnit.Unspecified
    ) {
        MaterialText(
            text = text,
            modifier = modifier,
            color = if (color != Color.Unspecified) color else MaterialTheme.colorScheme.onSurface,
            fontSize = fontSize,
            textAlign = textAlign,
            style = style ?: LocalTextStyle.current
        )
    }

    @JvmName("Text") // callable from Java despite the Color and TextUnit parameters
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        fontWeight: FontWeight? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = color, style = style,
            fontWeight = fontWeight, fontSize = fontSize, lineHeight = lineHeight, maxLines = maxLines
        )
    }

    /**
     * [Text] with the font family and decoration too, under its plain JVM name as a static member,
     * as its Java caller (the creation list's field label, ui.text.c_2) calls it.
     */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        fontWeight: FontWeight? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        fontFamily: FontFamily? = null,
        textDecoration: TextDecoration? = null,
        maxLines: Int = Int.MAX_VALUE
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = color, style = style,
            fontWeight = fontWeight, fontSize = fontSize, lineHeight = lineHeight, fontFamily = fontFamily,
            textDecoration = textDecoration, maxLines = maxLines
        )
    }

    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = color, style = style,
            fontSize = fontSize, lineHeight = lineHeight, letterSpacing = letterSpacing
        )
    }

    @Composable
    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        maxLines: Int = Int.MAX_VALUE
    ) {
        invoke(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines)
    }

    @Composable
    fun Body(
        text: String,
        modifier: Modifier = Modifier,
        textColor: Color = Color.Unspecified,
        textAlign: TextAlign? = null
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = textColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    fun LabelText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified
    ) {
        invoke(
            text = text, modifier = modifier, color = color, fontSize = fontSize,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @Composable
    fun MetadataValue(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        textSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textColor: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = textColor,
            style = MaterialTheme.typography.bodySmall, fontSize = textSize, lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
    }

    @Composable
    fun ModalTitle(
        text: String,
        modifier: Modifier = Modifier,
        textSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = FontWeight.Medium,
        textColor: Color = Color.Unspecified
    ) {
        invoke(
            text = text, modifier = modifier, color = textColor, fontWeight = fontWeight,
            fontSize = textSize, style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * [text] with styled spans in [color] and [style], [letterSpacing] and [lineHeight], up to
     * [maxLines] lines ending as [overflow] says. Under its plain JVM name, so its Java restart
     * lambda (AnnotatedTextLambda) can call it.
     */
    @JvmStatic
    @JvmName("AnnotatedText")
    @Composable
    fun AnnotatedText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = LocalTextStyle.current,
        maxLines: Int = Int.MAX_VALUE,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip
    ) {
        MaterialText(
            text = text,
            modifier = modifier,
            color = color,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            style = style
        )
    }

    /**
     * A short label: [text] in [color], spaced by [letterSpacing] and aligned as [textAlign], in
     * the theme's label style. Under its plain JVM name, for its Java restart lambda (TextLabelLambda).
     */
    @JvmStatic
    @JvmName("TextLabel")
    @Composable
    fun TextLabel(
        text: String,
        color: Color = Color.Unspecified,
        modifier: Modifier = Modifier,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign.Start
    ) {
        invoke(
            text = text, modifier = modifier, textAlign = textAlign, color = color,
            style = MaterialTheme.typography.labelMedium, letterSpacing = letterSpacing
        )
    }

    /**
     * [text] in [style] and [color] inside a box of [backgroundColor] outlined in [borderColor].
     * Under its plain JVM name, for its Java restart lambda (TextUpdateLambda).
     */
    @JvmStatic
    @JvmName("AppText")
    @Composable
    fun AppText(text: String, modifier: Modifier, color: Color, style: TextStyle, backgroundColor: Color, borderColor: Color) {
        invoke(
            text = text,
            modifier = modifier
                .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = color,
            style = style
        )
    }

    /**
     * A read-only field: the [label] over a box of [shape] on [containerColor] showing [text] (the
     * [placeholder] while it is empty) between [leadingIcon] and [trailingIcon], [supportingText]
     * below, outlined in red when [isError]; a tap on it runs [onClick]. Under its plain JVM name,
     * for its Java restart lambda (TextFieldLambda).
     */
    @JvmStatic
    @JvmName("TextField")
    @Composable
    fun TextField(
        modifier: Modifier,
        text: String,
        label: String,
        shape: Shape,
        containerColor: Color,
        onClick: () -> Unit,
        placeholder: String,
        contentPadding: PaddingValues,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        textStyle: TextStyle,
        isError: Boolean,
        supportingText: (@Composable () -> Unit)?
    ) {
        Column(modifier = modifier) {
            if (label.isNotEmpty()) {
                MaterialText(text = label, style = MaterialTheme.typography.bodyMedium)
            }
            val borderColor = if (isError) colorResource(R.color.red) else colorResource(R.color.zf_core_outlined_input_box_border_color)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(width = 1.dp, color = borderColor, shape = shape)
                    .background(containerColor, shape)
                    .clip(shape)
                    .clickable(onClick = onClick)
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.invoke()
                val isEmpty = text.isEmpty()
                MaterialText(
                    text = if (isEmpty) placeholder else text,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    color = if (isEmpty) colorResource(R.color.zf_grey_60) else Color.Unspecified,
                    style = textStyle,
                )
                trailingIcon?.invoke()
            }
            supportingText?.invoke()
        }
    }

    /**
     * [text] in [color], [fontSize] and [fontWeight], spaced by [letterSpacing] and [lineHeight],
     * aligned as [textAlign], in [style], up to [maxLines] lines; [onTextLayout] gets its layout.
     * Under its plain JVM name, for its Java restart lambda (CustomTextLambda).
     */
    @JvmStatic
    @JvmName("CustomText")
    @Composable
    fun CustomText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit? = null,
        fontWeight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        style: TextStyle = LocalTextStyle.current,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        maxLines: Int = Int.MAX_VALUE
    ) {
        BoundedText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize ?: TextUnit.Unspecified,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }

    /**
     * [StyledText] in the flags-first form its Java restart lambda (StyledTextLambda) calls: the
     * change and default words first, the colour and sizes as their packed values, the [composer]
     * mid-list. It runs the composable [StyledText] in that composer.
     */
    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        changed: Int,
        changedForced: Int,
        defaults: Int,
        lineHeight: TextUnit,
        color: Color,
        fontSize: TextUnit,
        composer: Composer,
        modifier: Modifier,
        textStyle: TextStyle,
        textAlign: TextAlign?,
        letterSpacing: TextUnit?,
        text: String
    ) {
        val content: @Composable () -> Unit = {
            StyledText(
                text = text, modifier = modifier, style = textStyle, color = color, textAlign = textAlign,
                fontSize = fontSize, lineHeight = lineHeight, letterSpacing = letterSpacing ?: TextUnit.Unspecified
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedForced)
    }

    /**
     * [text] in [color] (a mandatory field's red asterisk), in the flags-first form its Java caller
     * (the creation list's field label, ui.text.c_2) calls, as [StyledText]'s: the change and
     * default words first, the colour and sizes as their packed values, the [composer] mid-list. It
     * runs the app's text in that composer; a null [modifier] is the plain Modifier.
     */
    @JvmStatic
    @JvmName("ColoredText")
    fun ColoredText(
        changed: Int,
        changedForced: Int,
        defaults: Int,
        color: Color,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        composer: Composer,
        modifier: Modifier?,
        textAlign: TextAlign?,
        style: TextStyle?,
        fontWeight: FontWeight?,
        text: String
    ) {
        val content: @Composable () -> Unit = {
            invoke(
                text = text, modifier = modifier ?: Modifier, textAlign = textAlign, color = color, style = style,
                fontWeight = fontWeight, fontSize = fontSize, lineHeight = lineHeight
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedForced)
    }
}

/**
 * Material's text with the app's overflow rule: an ellipsis only when [maxLines] is bounded,
 * clipped otherwise. The text composables of both component packages (AppText, StyledText,
 * CustomText) draw through it.
 */
@Composable
internal fun BoundedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) {
    MaterialText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}
