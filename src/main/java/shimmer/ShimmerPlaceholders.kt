/*
 * Draws loading placeholders filled with a moving gradient. shimmerBrush runs an endless
 * transition that slides a horizontal gradient band, and each placeholder clips a box to its shape
 * and paints it with that brush. Every call of shimmerBrush starts its own transition, so
 * ShimmerCommentContent makes one brush and shares it across its three lines.
 */
package shimmer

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// A light band sweeping across a grey placeholder, over and over.
@Composable
private fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Goes linearly from 0 to 1000 in 1200 ms, then jumps back to 0 (Restart), so the band always
    // sweeps the same way; at 600 ms the offset is 500.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // The first and last colours are equal, so the clamped areas on both sides of the band show
    // the same colour.
    val colors = listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0))
    // The band is 300 px wide and ends at offset: at offset 500 it spans x 200 to 500, with the
    // middle colour at 350. On a box narrower than 1000 px the band has left it before the cycle
    // restarts.
    return Brush.linearGradient(colors, start = Offset(offset - 300f, 0f), end = Offset(offset, 0f))
}

/** The round placeholder of an avatar while an activity row loads. */
@Composable
fun ShimmerAvatar() {
    // The clip comes before the background, so the fill stays inside the circle.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(shimmerBrush())
    )
}

/** The placeholder lines of a comment (a title line and two text lines) while it loads. */
@Composable
fun ShimmerCommentContent() {
    // All three lines paint with this one brush, so they shimmer in step.
    val brush = shimmerBrush()
    val shape = RoundedCornerShape(4.dp)
    // The title line is 0.4 × 0.9 = 36% of the parent's width, because the lines' fractions apply
    // to this column's width.
    Column(modifier = Modifier.fillMaxWidth(0.9f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.fillMaxWidth(0.4f).height(12.dp).clip(shape).background(brush))
        Box(Modifier.fillMaxWidth().height(10.dp).clip(shape).background(brush))
        Box(Modifier.fillMaxWidth(0.7f).height(10.dp).clip(shape).background(brush))
    }
}
