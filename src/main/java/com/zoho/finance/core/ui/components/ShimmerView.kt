/*
 * Draws a form-shaped loading placeholder in which every block paints with one shared moving
 * gradient. An infinite transition moves an offset, the brush is rebuilt from that offset on each
 * frame, and all twelve blocks draw with the same brush, so the light band passes over them in
 * step.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The loading placeholder of a form: rows of label and field blocks with a light band sweeping
 * across them, drawn over [color].
 */
@Composable
fun ShimmerView(color: Color, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmerView")
    // The offset climbs linearly from 0 to 1000 px over 1200 ms, then jumps back to 0 (Restart),
    // so the band always sweeps left to right instead of bouncing back.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerViewOffset"
    )
    // The gradient spans the 300 px that end at the offset, in each block's own coordinates: at
    // offset 500 it runs from x=200 to x=500 and is lightest at x=350, and past both ends the edge
    // grey continues.
    val brush = Brush.linearGradient(
        listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0)),
        start = Offset(offset - 300f, 0f),
        end = Offset(offset, 0f)
    )
    val shape = RoundedCornerShape(4.dp)
    Column(
        modifier = modifier.fillMaxSize().background(color).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        repeat(6) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Clipping before the background keeps the brush inside the rounded 4 dp shape.
                Box(Modifier.fillMaxWidth(0.35f).height(12.dp).clip(shape).background(brush))
                Box(Modifier.fillMaxWidth().height(40.dp).clip(shape).background(brush))
            }
        }
    }
}
