@file:JvmName("JavaTextCallsKt")

package com.zoho.invoice.compose.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * The text calls the Java composable bodies make. Java can't reach [StyledText]'s members, which
 * take a Color (their JVM names are mangled), so this takes the packed colour value a Java body
 * holds (a colour resource read through colorResource).
 */

/** [text] as [StyledText] draws it, in [color], with [modifier] and [style] (the current style when null). */
@Composable
fun coloredText(text: String, color: Long, modifier: Modifier?, style: TextStyle?) {
    StyledText(text = text, modifier = modifier ?: Modifier, color = Color(color.toULong()), style = style ?: LocalTextStyle.current)
}

/** [text] as [StyledText] draws it with every default (centred, in the current style and colour). */
@Composable
fun plainText(text: String) {
    StyledText(text = text)
}
