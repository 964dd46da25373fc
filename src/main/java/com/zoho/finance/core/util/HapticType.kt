package com.zoho.finance.core.util

/** The kinds of haptic feedback [HapticFeedback] plays. */
enum class HapticType {
    SUCCESS,
    FAILURE,
    WARNING,
    TOGGLE_ON,
    TOGGLE_OFF,
    SELECTION
}
