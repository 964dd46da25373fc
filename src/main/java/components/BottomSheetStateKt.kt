/*
 * Suspending helpers spring the sheet offset to a target and write each animated frame into the
 * shared MutableFloatState. They return only once the animation ends, so callers must run them
 * inside a coroutine.
 */
package components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState

/**
 * sheetValue is read once at the start. Hidden targets screenHeightPx, HalfExpanded targets
 * halfHeightPx and Expanded targets minHeightPx, each starting from the current offset with zero
 * velocity.
 */
internal suspend fun settleSheet(
    state2: BottomSheetState2,
    screenHeightPx: Float,
    halfHeightPx: Float,
    minHeightPx: Float,
    sheetOffset: MutableFloatState,
) {
    when (state2.sheetValue.value) {
        SheetValue.Hidden -> {
            animate(
                initialValue = sheetOffset.floatValue,
                targetValue = screenHeightPx,
                initialVelocity = 0f,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            ) { value, _ ->
                sheetOffset.floatValue = value
            }

            // onDismiss runs only after the hide animation has finished and is then cleared, so a
            // later settle to Hidden does not call it again unless it is set anew.
            state2.onDismiss?.invoke()
            state2.onDismiss = null
        }

        SheetValue.HalfExpanded -> {
            animate(
                initialValue = sheetOffset.floatValue,
                targetValue = halfHeightPx,
                initialVelocity = 0f,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            ) { value, _ ->
                sheetOffset.floatValue = value
            }
        }

        SheetValue.Expanded -> {
            animate(
                initialValue = sheetOffset.floatValue,
                targetValue = minHeightPx,
                initialVelocity = 0f,
                animationSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                ),
            ) { value, _ ->
                sheetOffset.floatValue = value
            }
        }
    }
}

/**
 * Uses the same spring as the HalfExpanded case of settleSheet, but moves to halfHeightPx without
 * reading any sheet state.
 */
internal suspend fun animateToHalfExpanded(
    halfHeightPx: Float,
    sheetOffset: MutableFloatState,
) {
    animate(
        initialValue = sheetOffset.floatValue,
        targetValue = halfHeightPx,
        initialVelocity = 0f,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow,
        ),
    ) { value, _ ->
        sheetOffset.floatValue = value
    }
}
