/*
 * Forwards each barcode scan result to the presenter's current view as a BatchSelectionView,
 * ignoring entity and dropping results while no view is set.
 */
package dorveDex.batch.selection.common

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler

class BatchSelectionScanListener(val presenter: BatchSelectionPresenter) : BarcodeScanHandler.ScanResultCallback {
    override fun onScanResult(barcode: String?, entity: String) {
        presenter.view?.also {
            (it as BatchSelectionPresenter.BatchSelectionView).onBarcodeScanned(barcode)
        }
    }
}
