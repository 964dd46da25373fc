package com.zoho.finance.core.ui.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

// When expanded, collapses the FAB again after 1.5 seconds and then reports that the animation is done.
suspend fun animateFabExpansion(
    shouldExpand: Boolean,
    onAnimationComplete: () -> Unit,
    isFabExpanded: MutableState<Boolean>
) {
    if (shouldExpand) {
        // Cancellation during this delay leaves the FAB expanded and skips onAnimationComplete.
        delay(1500L)
        isFabExpanded.value = false
        onAnimationComplete()
    }
}
