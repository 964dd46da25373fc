package com.zoho.finance.module.custommodule.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.zoho.invoice.util.getStatusColor

private val HEX_COLOR = Regex("#?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

/**
 * Background of a record's status badge: [statusColor] is either the colour the module gave the
 * status (hex, with or without '#') or the status itself, coloured like the app's other statuses.
 */
@Composable
fun statusBackgroundColor(statusColor: String): Color {
    val context = LocalContext.current
    val customColor = if (HEX_COLOR.matches(statusColor)) statusColor.removePrefix("#") else null
    return Color(getStatusColor(context, statusColor, customColor, null))
}
