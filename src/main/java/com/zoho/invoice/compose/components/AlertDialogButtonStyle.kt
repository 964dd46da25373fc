package com.zoho.invoice.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The fill and text colours of an alert's two buttons. The constructor order is positive
 * background, positive text, negative background, negative text.
 */
@Immutable
data class AlertDialogButtonStyle(
    val positiveButtonBackground: Color,
    val positiveButtonTextColor: Color,
    val negativeButtonBackground: Color,
    val negativeButtonTextColor: Color
) {
    // Labels use the short names positiveBtnBg and similar, not the field names.
    override fun toString(): String =
        "AlertDialogButtonStyle(positiveBtnBg=$positiveButtonBackground, positiveBtnTextColor=$positiveButtonTextColor, " +
            "negativeBtnBg=$negativeButtonBackground, negativeBtnTextColor=$negativeButtonTextColor)"
}
