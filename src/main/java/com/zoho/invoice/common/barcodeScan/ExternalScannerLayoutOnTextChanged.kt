/*
 * Waits briefly, then passes the trimmed field text to scanListener and logs a tracking event, but
 * only when that text is non-empty.
 */
package com.zoho.invoice.common.barcodeScan

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.delay

/**
 * Check if scanned text is complete and valid
 */
internal suspend fun ExternalScannerLayout.checkScannedText() {
    // Waits 100 ms before reading, so characters typed during that pause are included in the text.
    delay(100)
    val scannedText = binding.scannedData.text
        ?.toString()
        ?.trim()
        .orEmpty()

    if (StringUtils.isNotEmpty(scannedText)) {
        scanListener.invoke(scannedText)
        TrackingUtils.trackEvent("is_external_scan_result_success", "barcode_scan")
    }
}
