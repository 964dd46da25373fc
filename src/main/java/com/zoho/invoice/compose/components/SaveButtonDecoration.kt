package com.zoho.invoice.compose.components

/**
 * How [saveButton] sets itself off from the screen above it: a bottom bar with a background and
 * a top divider, or the divider line only.
 */
enum class SaveButtonDecoration {
    BOTTOM_BAR_BACK_GROUND,
    LINE_BACKGROUND
}
