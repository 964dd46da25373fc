package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints

/**
 * Maps a tap's offset to a side of the box measured by [constraints] (packed [Constraints]):
 * true for the right half (x at or past half the max width, halved as an integer), false for the
 * left, handed to [onSideChanged].
 */
class OffsetThresholdListener(
    @JvmField val constraints: Long,
    @JvmField val onSideChanged: (Boolean) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val half = Constraints(constraints).maxWidth / 2
        onSideChanged(offset.x >= half)
    }
}
