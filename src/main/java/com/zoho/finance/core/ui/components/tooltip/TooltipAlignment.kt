package com.zoho.finance.core.ui.components.tooltip

import androidx.compose.ui.Alignment

/** Where a tooltip opens relative to the view it explains. */
enum class TooltipAlignment(val alignment: Alignment) {
    /** Under the view, centred on it. */
    BottomCenter(Alignment.BottomCenter),
}
