/*
 * Puts each scanned string, possibly null, into the item list's search field, ignoring the entity
 * argument.
 */
package item.ui.screen

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler

class RetailItemListBarcodeListener(private val fragment: RetailItemListFragment) :
    BarcodeScanHandler.ScanResultCallback {
    override fun onScanResult(scanResult: String?, entity: String) {
        fragment.binding?.searchLayout?.setSearchData(scanResult)
    }
}
