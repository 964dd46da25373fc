/*
 * Resets the presenter's selection to the sheet's initial serial numbers, then starts a barcode
 * scan if a scanner exists.
 */
package dorveDex.serialNumber.selection

internal class SerialNumberScanAction(private val receiver: SerialNumberSelectionBottomSheet) : () -> Unit {
    override fun invoke() {
        receiver.presenter?.apply {
            setSelectedSerialNumbers(receiver.initialSerialNumbers)
            barcodeScanner?.startScan()
        }
    }
}
