package com.finance.attachments.ui

import androidx.compose.material3.TooltipState

/** Shows the attachments tooltip of [tooltipState]; returns once it is dismissed or times out. */
suspend fun showTooltip(tooltipState: TooltipState) {
    tooltipState.show()
}
