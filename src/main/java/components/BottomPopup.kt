/*
 * BottomPopupState keeps the popup's visibility, content and outside-tap rule as Compose state, so
 * BottomPopupHost recomposes whenever show or hide changes them. The host draws two layers, each
 * animated on its own from the same isVisible flag: a scrim that fades over the whole host and a
 * card that slides up from its own height. Taps on the scrim go back to the state's hide.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A popup that rises from the bottom of a screen over a dimmed scrim: [show] sets its content,
 * [hide] takes it away (running [onDismiss]). [BottomPopupHost] draws it.
 */
class BottomPopupState(var onDismiss: (() -> Unit)? = null) {
    /**
     * The private setter means visibility changes only through show and hide, which keeps hide's
     * guard and onDismiss in step.
     */
    var isVisible by mutableStateOf(false)
        private set
    /**
     * Content is not cleared on hide, so the card still draws its old content while the exit slide
     * runs.
     */
    val content: MutableState<@Composable () -> Unit> = mutableStateOf({})
    /** Whether a tap on the scrim outside the popup hides it. */
    var dismissOnOutsideClick by mutableStateOf(true)
        private set

    /**
     * Calling show while the popup is already visible just swaps the content and the outside-tap
     * rule, and onDismiss does not run for the content that was replaced.
     */
    fun show(dismissOnOutsideClick: Boolean, content: @Composable () -> Unit) {
        this.dismissOnOutsideClick = dismissOnOutsideClick
        this.content.value = content
        isVisible = true
    }

    fun hide() {
        // Repeated hide calls are ignored, so onDismiss runs once per show.
        if (!isVisible) return
        isVisible = false
        onDismiss?.invoke()
    }
}

/** Draws [state]'s popup: the scrim over the whole host, the content card at [modifier]'s place. */
@Composable
fun BottomPopupHost(modifier: Modifier, state: BottomPopupState) {
    AnimatedVisibility(visible = state.isVisible, enter = fadeIn(), exit = fadeOut()) {
        // The clickable has its own interaction source and no indication, so a tap on the scrim
        // gives no ripple. With dismissOnOutsideClick false, the tap does nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { if (state.dismissOnOutsideClick) state.hide() }
        )
    }
    // Only this layer takes the caller's modifier, so the caller places the card while the scrim
    // fills the host. slideInVertically { it } starts the card offset by its full height, below
    // its resting place.
    AnimatedVisibility(
        visible = state.isVisible,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // navigationBarsPadding sits after the white background, so the white fills behind the
        // system bar while the content stays above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            state.content.value()
        }
    }
}
