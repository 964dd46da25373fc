package spinner.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** Half the time of one grow-and-shrink cycle of the arc, in milliseconds. */
private const val ARC_DURATION = 666

/** The arc's base angle turns this many steps (216 degrees each) before the pattern repeats. */
private const val ROTATION_STEPS = 5

private val ArcEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * An indeterminate circular spinner: an arc that grows, shrinks and turns. Full screen it is
 * centred over a dimmed background (unless [showBackground] is false); otherwise it is drawn at its
 * own size.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fullScreen: Boolean = true,
    showBackground: Boolean = true,
) {
    if (fullScreen) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .then(if (showBackground) Modifier.background(Color.Black.copy(alpha = 0.1f)) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            Spinner(Modifier, color)
        }
    } else {
        Spinner(modifier, color)
    }
}

@Composable
private fun Spinner(modifier: Modifier, color: Color) {
    val transition = rememberInfiniteTransition(label = "loading_indicator")
    val cycle = ARC_DURATION * 2
    val rotationStep = transition.animateFloat(
        initialValue = 0f,
        targetValue = ROTATION_STEPS.toFloat(),
        animationSpec = infiniteRepeatable(tween(cycle * ROTATION_STEPS, easing = LinearEasing)),
        label = "rotation_step",
    )
    val startAngle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(keyframes(StartKeyframes(ARC_DURATION, ArcEasing))),
        label = "start_angle",
    )
    val endAngle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(keyframes(EndKeyframes(ARC_DURATION, ArcEasing))),
        label = "end_angle",
    )
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 286f,
        animationSpec = infiniteRepeatable(tween(cycle, easing = LinearEasing)),
        label = "rotation",
    )
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    Canvas(modifier = modifier.size(36.dp)) {
        SpinnerDrawer(
            stroke = stroke,
            color = color,
            showTrack = false,
            trackStroke = Stroke(width = strokeWidth),
            rotationStep = rotationStep,
            startAngle = startAngle,
            endAngle = endAngle,
            rotation = rotation,
        ).invoke(this)
    }
}
