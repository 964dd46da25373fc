/*
 * Draws an indeterminate busy spinner in Compose. LoadingIndicator chooses the layout: a centred
 * spinner in a full-size box, or the spinner alone. Spinner derives four animated values from one
 * infinite transition and passes them, with the stroke, to SpinnerDrawer, which the Canvas invokes
 * on each draw. Spinner passes these values as State objects and does not read them itself.
 */
package spinner.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * rotationStep counts from 0 to 5 over 5 × 1332 = 6660 ms, one step per rotation.
 */
private const val ROTATIONS_PER_CYCLE = 5
private const val ROTATION_DURATION = 1332
/**
 * Integer division: 1332 / 2 = 666 ms.
 */
private const val HEAD_TAIL_DURATION = ROTATION_DURATION / 2
private const val BASE_ROTATION_ANGLE = 286f
private val SpinnerEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * The app's busy spinner: an arc that grows, shrinks and turns. [fullScreen] centres it in a box
 * filling the space given (dimmed when [showBackground]); otherwise the spinner alone is drawn
 * with [modifier].
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = 4.dp,
    fullScreen: Boolean = true,
    showBackground: Boolean = true
) {
    // In full-screen mode the caller's modifier goes on the box and the spinner gets a plain
    // Modifier. Otherwise the caller's modifier goes on the spinner.
    if (fullScreen) {
        // The dimming layer is only added when showBackground is set. It is black at 10% alpha.
        Box(
            modifier = modifier
                .fillMaxSize()
                .then(if (showBackground) Modifier.background(Color.Black.copy(alpha = 0.1f)) else Modifier),
            contentAlignment = Alignment.Center
        ) {
            Spinner(Modifier, color, strokeWidth)
        }
    } else {
        Spinner(modifier, color, strokeWidth)
    }
}

@Composable
private fun Spinner(modifier: Modifier, color: Color, strokeWidth: Dp) {
    // All four animations share this transition, so they start together.
    val transition = rememberInfiniteTransition(label = "LoadingIndicator")
    // Int.VectorConverter truncates the animated float. At 2000 ms the value is 5 × 2000 / 6660 ≈
    // 1.5, which reads as 1.
    val rotationStep = transition.animateValue(
        initialValue = 0,
        targetValue = ROTATIONS_PER_CYCLE,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(tween(ROTATION_DURATION * ROTATIONS_PER_CYCLE, easing = LinearEasing)),
        label = "rotationStep"
    )
    // endAngle and startAngle have the same range and duration. They differ only in the keyframe
    // builder used, each built with HEAD_TAIL_DURATION and SpinnerEasing.
    val endAngle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(keyframes(StartKeyframes(HEAD_TAIL_DURATION, SpinnerEasing))),
        label = "endAngle"
    )
    val startAngle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(keyframes(EndKeyframes(HEAD_TAIL_DURATION, SpinnerEasing))),
        label = "startAngle"
    )
    // Goes linearly from 0 to 286 degrees in 1332 ms and restarts on every rotation.
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = BASE_ROTATION_ANGLE,
        animationSpec = infiniteRepeatable(tween(ROTATION_DURATION, easing = LinearEasing)),
        label = "rotation"
    )
    // Converts dp to px with the current density. For example, 4 dp at density 2.75 gives 11 px.
    val strokePx = with(LocalDensity.current) { strokeWidth.toPx() }
    val stroke = Stroke(width = strokePx, cap = StrokeCap.Square)
    // The drawer is rebuilt on each recomposition. It holds the State objects, not their current
    // values.
    val drawer = SpinnerDrawer(
        stroke = stroke,
        color = color,
        showTrack = false,
        trackStroke = stroke,
        rotationStep = rotationStep,
        startAngle = startAngle,
        endAngle = endAngle,
        rotation = rotation
    )
    // The size comes after the caller's modifier. A size the caller sets is therefore applied
    // first and constrains it, so 40 dp only holds when the caller gives none.
    Canvas(
        modifier = Modifier
            .progressSemantics()
            .then(modifier)
            .size(40.dp)
    ) {
        drawer(this)
    }
}
