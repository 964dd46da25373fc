package com.zoho.invoice.common.barcodeScan

/** Told of each barcode an in-place (continuous) scanner reads. */
interface ScanControllerListener {
    fun onBarcodeScanResult(barcode: String)
}
