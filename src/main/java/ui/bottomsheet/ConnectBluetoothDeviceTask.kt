package ui.bottomsheet

import unnamed.PrinterManger

class ConnectBluetoothDeviceTask(private val fragment: PrinterFailureBottomSheetFragment) {
    /**
     * Prints only when the current Bluetooth device is found. Otherwise nothing is printed and the
     * spinner is turned off.
     */
    suspend fun run() {
        val result = PrinterManger.getCurrentBluetoothDevice()

        if (result.isSuccess) {
            // The spinner shown by the retry click ends when the connection attempt has a result.
            PrinterManger.printOnDevice(result.getOrThrow()) { fragment.setLoading(false) }
        } else {
            fragment.setLoading(false)
        }
    }
}
