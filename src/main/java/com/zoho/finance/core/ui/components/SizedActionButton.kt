@file:JvmName("ActionButton")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * An action button's label: [label] in [color] (a packed Color value) at [fontSize] (the style's
 * size when null) in [style]. Named so Java restart lambdas ([SizedTextLambda]) reach it as
 * ActionButton.ActionButton.
 */
@Composable
@JvmName("ActionButton")
fun ActionButton(label: String, color: Long, modifier: Modifier, fontSize: TextUnit?, style: TextStyle) {
    Text(
        text = label,
        color = Color(color.toULong()),
        modifier = modifier,
        fontSize = fontSize ?: TextUnit.Unspecified,
        style = style,
    )
}

/**
 * A bordered button of [shape] on [color] outlined in [borderColor], with [icon] before [text] in
 * [contentColor] ([fontSize], up to [maxLines] lines); a tap runs [onClick] while [enabled].
 * Reached from Java as ActionButton.Button (ButtonContentLambda).
 */
@JvmName("Button")
@Composable
fun BorderedActionButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    maxLines: Int = 1,
    fontSize: TextUnit? = null,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = color, contentColor = contentColor),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = contentPadding
    ) {
        icon?.invoke()
        AppText(text = text, color = contentColor, fontSize = fontSize ?: TextUnit.Unspecified, maxLines = maxLines)
    }
}

/**
 * A button's content: [icon] before [text] in [color] and [fontSize], in a row of [modifier].
 * Reached from Java as ActionButton.ButtonContent (CustomButtonContent).
 */
@JvmName("ButtonContent")
@Composable
fun ActionButtonContent(text: String, color: Color, icon: (@Composable () -> Unit)?, fontSize: TextUnit?, modifier: Modifier?) {
    Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            icon()
            Spacer(modifier = Modifier.width(8.dp))
        }
        AppText(text = text, color = color, fontSize = fontSize ?: TextUnit.Unspecified)
    }
}
