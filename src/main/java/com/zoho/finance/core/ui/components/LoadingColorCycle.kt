package com.zoho.finance.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.delay

// Moves to the next color every 500 ms, wrapping around at the end of the list.
suspend fun cycleLoadingColors(
    colors: List<Color>,
    currentColorIndex: MutableState<Int>
) {
    delay(500L)
    // Ends only when the caller cancels the coroutine.
    while (true) {
        // An empty colors list throws ArithmeticException here.
        currentColorIndex.value = (currentColorIndex.value + 1) % colors.size
        delay(500L)
    }
}
