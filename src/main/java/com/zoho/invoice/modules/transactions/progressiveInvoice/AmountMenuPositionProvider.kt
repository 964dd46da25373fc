package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the unit menu of the amount field against [unitBounds], the window bounds of the unit
 * symbol: [margin] pixels below it and aligned to its end, or above it when the window has no room
 * below. The menu is kept inside the window horizontally.
 */
class AmountMenuPositionProvider(
    private val unitBounds: IntRect,
    private val margin: Int
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            unitBounds.right - popupContentSize.width
        } else {
            unitBounds.left
        }.coerceIn(0, maxX)
        val below = unitBounds.bottom + margin
        val y = if (below + popupContentSize.height <= windowSize.height) {
            below
        } else {
            (unitBounds.top - margin - popupContentSize.height).coerceAtLeast(0)
        }
        return IntOffset(x, y)
    }
}
