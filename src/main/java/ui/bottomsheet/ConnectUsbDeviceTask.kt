package ui.bottomsheet

import domain.usecases.ConnectUsbDevice
import unnamed.PrinterManger

class ConnectUsbDeviceTask(private val fragment: PrinterFailureBottomSheetFragment) {
    fun run() {
        val callback = { isLoading: Boolean ->
            fragment.setLoading(isLoading)
        }

        // Without a printer main module, no USB connection is attempted and loading is never
        // shown.
        val module = PrinterManger.printerMainModule
        if (module != null) {
            // Loading ends once the connection attempt has a result, whichever it is.
            ConnectUsbDevice(module.usbRepository).invoke(null) { callback(false) }
        }
    }
}
