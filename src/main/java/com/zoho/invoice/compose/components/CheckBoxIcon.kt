package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

/** The check box's icon: the drawable [iconRes] tinted by [colorFilter] on a circle of [backgroundColor] (packed). */
@Composable
fun checkBoxIcon(iconRes: Int, backgroundColor: Long, colorFilter: ColorFilter?) {
    IconComponents.Icon(iconRes, circleBackground(backgroundColor), colorFilter = colorFilter)
}
