package com.finance.attachments.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the attachments section, named by size and weight (ZB_10_400: 10sp, weight 400). */
object ZCustomTextStyles {

    val ZB_10_400 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W400)
}
