/*
 * Small composables for text, labels, icons, toggles and a dashed line. Most fix a theme
 * typography style or a default and pass everything else on to Material3 Text, Switch or Checkbox,
 * BoundedText, StyledText or IconComponents. None keeps state: checked values and taps come from
 * the caller, which must update its own state for a switch or check box to change. Styles are read
 * from MaterialTheme when each one composes.
 */
package com.zoho.invoice.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.ui.components.BoundedText

/** Text in [style] (the theme's body style unless given), ellipsised past [maxLines]. */
@Composable
fun CustomText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // textAlign defaults to null here, not Start or Center as in StyledText, so the style's own
    // alignment applies unless the caller gives one.
    BoundedText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style
    )
}

/**
 * A field's label in the theme's label style; a mandatory field's label ends in a red asterisk.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    isMandatory: Boolean = false
) {
    // The asterisk is a separate span, so only it turns red while the text keeps [color]. For
    // example, "Amount" with isMandatory becomes "Amount *" with just " *" in red.
    val label = buildAnnotatedString {
        append(text)
        if (isMandatory) {
            withStyle(SpanStyle(color = Color.Red)) { append(" *") }
        }
    }
    // With unlimited maxLines the text is clipped; with any real limit, for example 2, the cut-off
    // third line ends in an ellipsis instead.
    Text(
        text = label,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = MaterialTheme.typography.labelLarge
    )
}

/** A field's placeholder: [text] in [textStyle], greyed. */
@Composable
fun placeHolderText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    color: Color = Color.Gray
) {
    // Limited to one line, so a long hint is cut off rather than making the field taller.
    Text(text = text, modifier = modifier, color = color, style = textStyle, maxLines = 1)
}

/** A drawable drawn as an icon, at its own size unless [modifier] sizes it. */
@Composable
fun DrawableIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null
) {
    // Every argument is passed on unchanged; size and tint come only from [modifier] and
    // [colorFilter].
    IconComponents(id = resId, modifier = modifier, contentDescription = contentDescription, colorFilter = colorFilter)
}

/** The same as [DrawableIcon]. */
@Composable
fun ResourceIcon(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null
) {
    IconComponents(id = id, modifier = modifier, contentDescription = contentDescription, colorFilter = colorFilter)
}

/** A title line in the theme's title style. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start,
    letterSpacing: TextUnit = TextUnit.Unspecified
) {
    // Goes through StyledText's invoke, so maxLines stays unlimited, but alignment defaults to
    // Start rather than StyledText's centre.
    StyledText(
        text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign,
        letterSpacing = letterSpacing, style = MaterialTheme.typography.titleMedium
    )
}

/** An on/off switch. */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // [checked] is not stored here; the switch moves only when the caller passes a new value after
    // [onCheckedChange].
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}

/**
 * A check box; tapping it runs [onClick] when given, else it only shows [checked]. A [label], when
 * given, is shown after the box in the given text style.
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)? = null
) {
    // Without a label, [modifier] goes straight to the check box; with one, it goes to the
    // surrounding row instead.
    if (label == null) {
        // With no [onClick], onCheckedChange is null and Material3 then draws the box as not
        // interactive. Otherwise the new checked value is dropped and click() runs, so the caller
        // must flip [checked] itself.
        Checkbox(
            checked = checked,
            onCheckedChange = onClick?.let { click -> { _: Boolean -> click() } },
            modifier = modifier
        )
        // Returns early so the row and label below are skipped.
        return
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onClick?.let { click -> { _: Boolean -> click() } }
        )
        // The label is not clickable; only the box reacts to taps.
        Text(
            text = label,
            fontSize = fontSize,
            color = color,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
    }
}

/** A drawable icon, optionally on a circular [bgColor] background. */
@Composable
fun CustomIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    bgColor: Color = Color.Transparent
) {
    // The circle is drawn at whatever size [modifier] gives the box; with the default Transparent
    // colour no background shows.
    Box(
        modifier = modifier.background(bgColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The image keeps its own size, centred in the box.
        Image(painter = painterResource(iconRes), contentDescription = null, colorFilter = colorFilter)
    }
}

/** A horizontal dashed line [dimen] thick across the width [modifier] gives. */
@Composable
fun CustomCanvas(dimen: Dp, modifier: Modifier = Modifier, color: Color = Color.Gray) {
    // The line-drawing function is built from the thickness and colour, then run in the canvas
    // draw scope.
    val drawLine = DashedCenterLine(dimen, color)
    // The canvas is exactly [dimen] tall; its width comes only from [modifier], so a caller that
    // sets no width gets no visible line.
    Canvas(modifier = modifier.height(dimen)) { drawLine(this) }
}
