/*
 * Tells whether a scanned value equals any of seven candidate strings.
 */
package com.zoho.invoice.common.barcodeScan

object ScanValueMatcher {

    @JvmStatic
    fun matches(
        value: String?,
        candidate1: String?,
        candidate2: String?,
        candidate3: String?,
        candidate4: String?,
        candidate5: String?,
        candidate6: String?,
        candidate7: String?,
    ): Boolean {
        val scannedValue = value?.trim()

        // Only the scan is trimmed, and candidates are compared exactly and case-sensitively, so "
        // ABC " matches "ABC" but not "abc"; a null or blank scan never matches.
        return !scannedValue.isNullOrBlank() && (
            scannedValue == candidate1 ||
                scannedValue == candidate2 ||
                scannedValue == candidate3 ||
                scannedValue == candidate4 ||
                scannedValue == candidate5 ||
                scannedValue == candidate6 ||
                scannedValue == candidate7
            )
    }
}
