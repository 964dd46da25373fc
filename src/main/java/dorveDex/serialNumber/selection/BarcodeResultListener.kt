/*
 * Forwards each barcode scan result, even a null one, to the presenter's fragment as a
 * SelectionView. Nothing happens if that fragment is null.
 */
package dorveDex.serialNumber.selection

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler

class BarcodeResultListener(val presenter: SerialNumberSelectionPresenter) : BarcodeScanHandler.ScanResultCallback {
    override fun onScanResult(result: String?, entity: String) {
        with(presenter) {
            (fragment as SerialNumberSelectionPresenter.SelectionView?)?.onBarcodeScanned(result)
        }
    }
}
