/*
 * Wraps showing a tooltip as a plain function that starts a coroutine in the given scope.
 */
package com.finance.attachments.ui

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val tooltipState: TooltipState
) : () -> Unit {

    override fun invoke() {
        // Launching returns at once, so a caller such as a click handler does not suspend.
        coroutineScope.launch {
            showTooltip(tooltipState = tooltipState)
        }
    }
}
