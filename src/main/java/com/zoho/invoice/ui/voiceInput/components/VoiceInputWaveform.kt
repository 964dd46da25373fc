/*
 * Draws the pill-shaped listening indicator: a Surface holding a 24dp-high row of five rounded
 * bars. While enabled, their heights animate between 20% and 100% of the row; otherwise they rest
 * at 20%. Colours arrive as raw Long bits and sizes as plain Floats, and are turned back into
 * Compose types at the top of the method. All bars share one infinite transition, but each bar has
 * its own duration, so they drift out of phase.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The listening waveform of the voice input. */
object VoiceInputWaveform {

    /**
     * A rounded surface ([elevation] and [borderWidth] in dp, colours packed as Compose's Color
     * values) with five bars in [contentColor] that rise and fall while [enabled], flat otherwise.
     * Plain Float/Long parameters so the Java restart lambda (StyledBoxContent) can call it.
     */
    @JvmStatic
    @Composable
    fun Waveform(
        modifier: Modifier,
        elevation: Float,
        containerColor: Long,
        contentColor: Long,
        borderWidth: Float,
        enabled: Boolean,
    ) {
        // Rebuilds the Compose Color from the Long's bits. The same colour paints the bars and the
        // border.
        val barColor = Color(contentColor.toULong())
        // One remembered transition drives all five bars, so their animations keep running across
        // recompositions instead of restarting.
        val transition = rememberInfiniteTransition(label = "waveform")
        // RoundedCornerShape(50) means 50 percent corners, which gives a pill. The border is drawn
        // only for a positive width, so a width of 0 turns it off.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(50),
            color = Color(containerColor.toULong()),
            shadowElevation = elevation.dp,
            border = if (borderWidth > 0f) BorderStroke(borderWidth.dp, barColor) else null,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).height(24.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                repeat(5) { index ->
                    val level = if (enabled) {
                        // Bar i sweeps for 300 + 90·i ms and reverses at each end: 300, 390, 480,
                        // 570 and 660 ms for bars 0 to 4. This staggering keeps the bars out of
                        // step.
                        transition.animateFloat(
                            initialValue = 0.2f,
                            targetValue = 1f,
                            animationSpec = infiniteRepeatable(tween(300 + index * 90), RepeatMode.Reverse),
                            label = "bar$index",
                        ).value
                    } else {
                        // Flat bars use the same 0.2 floor that the animation starts from, so
                        // switching off settles the bars at their lowest height.
                        0.2f
                    }
                    // fillMaxHeight takes a fraction of the row's 24dp content height. For
                    // example, level 0.5 gives a 12dp bar and level 0.2 gives about 4.8dp.
                    Box(
                        modifier = Modifier.width(4.dp).fillMaxHeight(level)
                            .background(barColor, CircleShape)
                    )
                }
            }
        }
    }
}
