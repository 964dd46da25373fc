package com.zoho.finance.util

import androidx.compose.ui.unit.IntSize

/**
 * Sizes are zero until measured. A scale of 1 means no zoom.
 */
class ZoomableImageState {
    var contentSize: IntSize = IntSize.Zero
    var viewportSize: IntSize = IntSize.Zero
    var scale: Float = 1.0f
}
