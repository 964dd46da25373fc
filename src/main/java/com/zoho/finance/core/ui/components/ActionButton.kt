package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A screen's main action: a filled button with [text], led by [icon] or the drawable [iconRes]
 * when given.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    textSize: TextUnit = TextUnit.Unspecified,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        contentPadding = contentPadding
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, tint = textColor)
                Spacer(modifier = Modifier.width(8.dp))
            } else if (iconRes != null) {
                Image(painter = painterResource(iconRes), contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
            }
            AppText(text = text, color = textColor, fontSize = textSize, modifier = Modifier.padding(vertical = 2.dp))
        }
    }
}

/**
 * A button of [color] with [text] in white; a tap runs [onClick] and a long press [onLongClick],
 * while [enabled]. Under its plain JVM name, for its Java restart lambda (ButtonLambda).
 */
@JvmName("ActionButton")
@Composable
fun ActionButton(text: String, color: Color, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(color, RoundedCornerShape(4.dp))
            .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        AppText(text = text, color = Color.White)
    }
}

/**
 * A floating action button of the colour resource [containerColor] with an add icon and, while
 * [expanded], [text] in [contentColor]; a tap runs [onClick]. Under its plain JVM name, for its
 * Java restart lambda (FloatingActionButtonLambda).
 */
@JvmName("FloatingActionButton")
@Composable
fun FloatingActionButton(
    modifier: Modifier,
    text: String,
    shape: Shape,
    expanded: Boolean,
    elevation: FloatingActionButtonElevation,
    containerColor: Int,
    contentColor: Color,
    onClick: () -> Unit
) {
    ExtendedFloatingActionButton(
        text = { AppText(text = text, color = contentColor) },
        icon = { Icon(Icons.Default.Add, contentDescription = null, tint = contentColor) },
        onClick = onClick,
        modifier = modifier,
        expanded = expanded,
        shape = shape,
        containerColor = colorResource(containerColor),
        contentColor = contentColor,
        elevation = elevation
    )
}
