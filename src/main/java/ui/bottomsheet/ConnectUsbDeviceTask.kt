package ui.bottomsheet

import domain.usecases.ConnectUsbDevice
import unnamed.PrinterManger

class ConnectUsbDeviceTask(private val fragment: PrinterFailureBottomSheetFragment) {
    fun run() {
        val callback = { isLoading: Boolean ->
            fragment.setLoading(isLoading)
        }

        // Without a printer main module, no USB connection is attempted and loading is cleared
        // at once.
        val module = PrinterManger.connectedPrinter
        if (module != null) {
            // Loading ends once the connection attempt has a result, whichever it is.
            ConnectUsbDevice(module.usbRepository).invoke(null) { callback(false) }
        } else {
            callback(false)
        }
    }
}
