package com.zoho.invoice.compose.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The older screens' colours and text styles (white text on dark bars). */
object ZFTheme {
    val colors = ZFColors()
    val typographyDark = ZFTypography()
}

class ZFColors {
    val zfColorTextWhite: Color = Color.White
}

/** Text styles for dark backgrounds. */
class ZFTypography {
    val h6: TextStyle = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium)
}
