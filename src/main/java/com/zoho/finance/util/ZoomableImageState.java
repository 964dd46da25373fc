package com.zoho.finance.util;

import androidx.compose.ui.unit.IntSize;

/**
 * Sizes are packed IntSize longs, zero until measured. A scale of 1 means no zoom.
 */
public final class ZoomableImageState {
    public long contentSize;
    public long viewportSize;
    public float scale;

    public ZoomableImageState() {
        this.contentSize = IntSize.Companion.getZero_YbymL2g();
        this.viewportSize = IntSize.Companion.getZero_YbymL2g();
        this.scale = 1.0F;
    }
}
