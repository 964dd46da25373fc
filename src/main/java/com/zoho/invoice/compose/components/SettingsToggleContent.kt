package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * The more-options button: the three dots of [MoreOptionsIconLambda], stacked when [vertical] and
 * side by side otherwise, centred in a box clipped to [shape] that runs [onClick] when tapped.
 */
@Composable
fun SettingsToggleContent(modifier: Modifier, vertical: Boolean, shape: Shape, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        val dots = MoreOptionsIconLambda(vertical)
        if (vertical) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) { dots.invoke(currentComposer, 0) }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) { dots.invoke(currentComposer, 0) }
        }
    }
}
