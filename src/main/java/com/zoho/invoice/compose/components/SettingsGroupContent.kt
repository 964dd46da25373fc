package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** The texts of a settings group, in the forms their Java restart lambdas call. */
object SettingsGroupContent {

    /**
     * A settings group's text: [text] in [textColor] and [fontSize], spaced by [letterSpacing] and
     * [lineHeight], aligned as [textAlign], up to [maxLines] lines. Under its plain JVM name, for
     * its Java restart lambda (TextLambda2).
     */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier,
        textAlign: TextAlign?,
        textColor: Color,
        fontSize: TextUnit?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        maxLines: Int
    ) {
        StyledText(
            text = text, modifier = modifier, color = textColor, fontSize = fontSize ?: TextUnit.Unspecified,
            textAlign = textAlign, letterSpacing = letterSpacing, lineHeight = lineHeight, maxLines = maxLines
        )
    }
}
