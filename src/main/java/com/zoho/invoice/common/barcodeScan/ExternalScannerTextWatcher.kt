/*
 * Watches a text field fed by an external scanner: after each non-empty change it cancels any scan
 * job still pending on the layout and launches a new one in the layout's scope that calls
 * checkScannedText.
 */
package com.zoho.invoice.common.barcodeScan

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.launch

class ExternalScannerTextWatcher(private val scannerLayout: ExternalScannerLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Cleared or null text starts no job and leaves any pending job running.
        if (s.isNullOrEmpty()) return
        // Restart the pending job so only the latest input is handled
        scannerLayout.pendingScanJob?.cancel()
        scannerLayout.pendingScanJob = scannerLayout.scope.launch {
            scannerLayout.checkScannedText()
        }
    }
}
