@file:JvmName("JavaIconCallsKt")

package com.zoho.invoice.compose.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/*
 * The material3 calls the Java composable bodies make. Java can't reach Kotlin's names for calls
 * that take or give a Color (Icon-ww6aTOc, Text-Nvy7gAk, ColorScheme.getOnSurface-0d7_KjU), so
 * these take or give the packed colour value a Java body holds (a colour resource read through
 * colorResource).
 */

/** material3's Icon of [painter], described by [contentDescription], with [modifier], tinted [tint]. */
@Composable
fun tintedIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = Color(tint.toULong()))
}

/** material3's Text of [text] in [color], every other argument its default. */
@Composable
fun materialText(text: String, color: Long) {
    Text(text = text, color = Color(color.toULong()))
}

/** The packed value of [scheme]'s onSurface colour. */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
