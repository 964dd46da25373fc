@file:JvmName("ScreenBackgroundContainer")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The plain background a screen shows behind (or instead of) its content: the whole area given
 * by [modifier] filled with [containerColor].
 */
@Composable
@NonRestartableComposable
@JvmName("ScreenBackgroundContainer")
fun ScreenBackgroundContainer(
    modifier: Modifier = Modifier,
    containerColor: Color,
) {
    val c = currentComposer
    c.startRestartGroup(1733040001)
    Box(modifier = modifier.fillMaxSize().background(containerColor))
    c.endRestartGroup()?.updateScope { composer, _ -> ColorModifierLambda(modifier, containerColor.value.toLong(), 0, 0).invoke(composer, 0) }
}
