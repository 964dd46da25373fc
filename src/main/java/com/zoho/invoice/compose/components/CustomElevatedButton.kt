package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * An elevated button in the given container colour, shape and padding; [modifier] null is the
 * plain modifier. The content is laid out in a row (icon and label).
 */
@Composable
fun CustomElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    shape: Shape = ButtonDefaults.elevatedShape,
    elevation: ButtonElevation? = ButtonDefaults.elevatedButtonElevation(),
    containerColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    ElevatedButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = shape,
        colors = ButtonDefaults.elevatedButtonColors(containerColor = containerColor),
        elevation = elevation,
        contentPadding = contentPadding,
        content = content,
    )
}
