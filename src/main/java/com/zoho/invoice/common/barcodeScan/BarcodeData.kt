/*
 * Holds one scanned barcode's raw value together with its format name.
 */
package com.zoho.invoice.common.barcodeScan

data class BarcodeData(
    val barcodeValue: String,
    val barcodeType: String
)
