/*
 * Builds a swipe-to-confirm control: a rounded track with a circular thumb that the user drags
 * right, and a label behind it that fades as the thumb moves. SwipeToAction owns the gesture and
 * animation state. It passes its content slot two values: whether a tap has set the selected flag,
 * and a progress value that runs from 1 at rest to 0 at the far end. CustomSwipeToCloseButton
 * fills that slot with SwipeActionAnimatedText, which uses the progress as alpha and, once
 * selected, swaps to the action text with moving arrows. The action callback runs only after the
 * thumb has finished animating to the far end.
 */
@file:JvmName("RICustomButtonKt")

package compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DrawableIcon
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * A null itemName shows as an empty label, and the default actionText formats it as an
 * empty name as well.
 */
@Composable
@JvmName("CustomSwipeToCloseButton") // the name Java callers use (Color/Dp parameters would mangle it)
fun CustomSwipeToCloseButton(
    itemName: String?,
    actionText: String = stringResource(R.string.zb_swipe_btn_action_text, itemName.orEmpty()),
    textColor: Color,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(R.color.zb_dialog_delete_positive_btn_color),
    onSwiped: () -> Unit
) {
    // Track button and icon colors are fixed resources here; the caller supplies only the
    // background, label color and enabled flag, and onSwiped is passed through unchanged.
    SwipeToAction(
        backgroundColor = backgroundColor,
        buttonColor = colorResource(R.color.zb_red_button_color),
        iconColor = colorResource(R.color.white),
        enabled = enabled,
        content = { hasTriggeredAction, swipeFraction ->
            SwipeActionAnimatedText(
                text = itemName.orEmpty(),
                selectedText = actionText,
                fraction = swipeFraction,
                selected = hasTriggeredAction,
                color = textColor
            )
        },
        onSwipedAction = onSwiped
    )
}

@Composable
@JvmName("SwipeActionAnimatedText") // the name Java callers use (Color/Dp parameters would mangle it)
internal fun SwipeActionAnimatedText(
    text: String,
    selectedText: String,
    fraction: Float,
    selected: Boolean,
    color: Color
) {
    val infiniteTranslations = rememberInfiniteTransition()

    // The value loops from 0 to 25 every 800 ms and jumps back to 0; it is read below as a dp
    // offset, so the arrows keep sliding right.
    val infiniteTransition by infiniteTranslations.animateFloat(
        initialValue = 0f,
        targetValue = 25f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Alpha follows the swipe progress: at rest (1) the row is opaque, and at the far end (0) it
    // is invisible. A progress of 0.5 draws it half transparent.
    Row(
        modifier = Modifier
            .alpha(fraction)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the selected flag chooses between the two strings and colors; the fraction changes
        // visibility, not content.
        val display = if (selected) selectedText else text
        val finalColor = if (selected) colorResource(R.color.zb_tertiary_text) else color

        StyledText(
            text = display,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp12)),
            color = finalColor,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(R.dimen.zb_dimen_10dp)

        if (selected) {
            // Both arrows read the same animated offset, so they move together rather than
            // staggered.
            DrawableIcon(
                R.drawable.zr_ic_right_triangle,
                modifier = Modifier.offset(x = infiniteTransition.dp),
            )
            DrawableIcon(
                R.drawable.zr_ic_right_triangle,
                modifier = Modifier.offset(x = infiniteTransition.dp),
            )
        }

    }
}

/**
 * fraction is the share of the travel the thumb must pass before release for the action to
 * complete. height sets the track height and, minus two insets, the thumb diameter. content is
 * drawn under the thumb.
 */
@Composable
@JvmName("SwipeToAction") // the name Java callers use (Color/Dp parameters would mangle it)
fun SwipeToAction(
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(R.dimen.zb_dimen_56dp),
    backgroundColor: Color,
    buttonColor: Color,
    iconColor: Color,
    inset: Dp = dimensionResource(R.dimen.zf_size_8dp),
    fraction: Float = 0.6f,
    enabled: Boolean,
    content: @Composable (selected: Boolean, swipeFraction: Float) -> Unit,
    onSwipedAction: () -> Unit,
) {

    val density = LocalDensity.current
    val haptic = LocalHapticFeedback.current

    // Starts at zero and is set only by the drag modifier's onGloballyPositioned. A disabled
    // control therefore never records its width and keeps a negative maxOffset.
    var componentWidth by remember { mutableStateOf(IntSize.Zero) }

    val buttonSize = with(density) { (height - inset * 2).toPx() }
    val insetPx = with(density) { inset.toPx() }
    val coroutineScope = rememberCoroutineScope()

    // Travel available to the thumb is the track width minus an inset on each side and the thumb
    // itself. At density 2 with a 56dp height and 8dp inset, the thumb is 80px and the inset 16px,
    // so a 1000px track gives 1000 - 32 - 80 = 888px.
    val maxOffset = remember(componentWidth) {
        mutableFloatStateOf(componentWidth.width.toFloat().coerceAtLeast(0f) - 2f * insetPx - buttonSize)
    }

    // Horizontal thumb position in pixels, kept between 0 and the travel by the drag handler.
    val offsetX = remember { Animatable(0f) }
    // Only a tap on the track sets this to true, never the swipe; it is passed to content as the
    // selected flag.
    val hasTriggeredAction = remember { mutableStateOf(false) }

    val dragModifier = if (enabled) {
        Modifier
            .onGloballyPositioned { componentWidth = it.size }
            .pointerInput(maxOffset.floatValue) {
                detectHorizontalDragGestures(
                    onDragCancel = {
                        // A cancelled drag returns the thumb to the start without calling the action.
                        coroutineScope.launch { offsetX.animateTo(0f) }
                    },
                    onDragEnd = {
                        coroutineScope.launch {
                            // Completes the swipe once the thumb has passed the given fraction of the track
                            if (maxOffset.floatValue > 0f && offsetX.value >= maxOffset.floatValue * fraction) {
                                // With 888px of travel and the default 0.6, the threshold is
                                // 532.8px: a release at 533px completes, while one at 532px
                                // springs back.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                offsetX.animateTo(maxOffset.floatValue)
                                // animateTo suspends until the thumb reaches the end, so the
                                // callback fires only after that animation finishes. It does not
                                // fire if a new drag's snapTo cancels the animation first.
                                onSwipedAction()
                            } else {
                                offsetX.animateTo(0f)
                            }
                        }
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // Each drag delta launches its own snapTo, clamped between 0 and the travel
                    // floored at zero, so the thumb stays put while the width is still unknown.
                    coroutineScope.launch {
                        offsetX.snapTo(
                            (offsetX.value + dragAmount).coerceIn(0f, maxOffset.floatValue.coerceAtLeast(0f))
                        )
                    }
                }
            }
    } else Modifier

    // Clip comes before background, so the fill follows the rounded shape. When disabled, the
    // track uses the disabled color at 30%, and the whole box, thumb included, is drawn again at
    // 30% alpha.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(MaterialTheme.shapes.extraLarge)
            .background(
                if (enabled)
                    backgroundColor
                else
                    colorResource(R.color.zr_disabled_btn_bg_color).copy(0.3f)
            )
            .padding(horizontal = 0.dp)
            .let { if (!enabled) it.alpha(0.3f) else it }
            .then(dragModifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (enabled) hasTriggeredAction.value = true
                }
            )
            .semantics(mergeDescendants = true) {
                // Lets accessibility services report the control as disabled in the same state
                // where no drag handling is attached.
                if (!enabled) disabled()
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // Reading offsetX.value here recomposes the box on every drag step. Progress is 1 minus
        // the travelled share, so 444 of 888px gives 0.5. It stays 1 while the travel is not
        // positive, which also avoids dividing by zero.
        val swipeProgress = remember(offsetX.value, maxOffset.floatValue) {
            if (maxOffset.floatValue > 0f) (1f - (offsetX.value / maxOffset.floatValue)) else 1f
        }

        content(hasTriggeredAction.value, swipeProgress)
        // Drawn after content so it sits on top. The offset lambda applies the position at layout
        // time, starting one inset from the left edge, and the diameter leaves one inset above and
        // below.
        Box(
            modifier = Modifier
                .offset { IntOffset((insetPx + offsetX.value).roundToInt(), 0) }
                .size(height - inset * 2)
                .shadow(0.dp, CircleShape, clip = false)
                .clip(CircleShape)
                .background(buttonColor),
            contentAlignment = Alignment.Center
        ) {
            // With no contentDescription, the icon adds no label to the track's merged semantics.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_22dp),
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                tint = iconColor
            )
        }
    }
}
