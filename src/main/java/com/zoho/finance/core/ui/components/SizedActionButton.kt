@file:JvmName("ActionButton")

package com.zoho.finance.core.ui.components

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
