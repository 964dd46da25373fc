/*
 * Hides the fragment's message view after the delay, but only while the fragment is still
 * attached.
 */
package com.zoho.invoice.common.barcodeScan

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

internal suspend fun BarcodeScanFragment.hideMessageAfter(delayMillis: Long) {
    delay(delayMillis)
    if (isAdded) {
        binding?.message?.isVisible = false
    }
}
