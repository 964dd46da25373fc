/*
 * Shows the status and navigation bars once, when this enters composition.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun ShowSystemBars(controller: WindowInsetsControllerCompat) {
    LaunchedEffect(Unit) {
        // If the bars are hidden again later, a swipe brings them back only for a moment, not
        // permanently.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
