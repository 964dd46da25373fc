package ui.bottomsheet

import domain.usecases.PrinterConnectionStatus
import unnamed.PrinterManger

/**
 * Handles the verification of the current printer connection status.
 * * This class triggers the [PrinterConnectionStatus] use case and delivers the
 * result back to the [PrinterDetailsBottomSheetFragment] via a callback function.
 * @param fragment The [PrinterDetailsBottomSheetFragment] that initiated the check
 * and will receive the status update.
 */
class ConnectionStatusCheck(private val fragment: PrinterDetailsBottomSheetFragment) {

    /**
     * Executes the connection check using the core printer module.
     * * It takes the print manager of the current printer module and passes it to the
     * [PrinterConnectionStatus] use case; nothing happens when no printer module is set.
     * The result callback invokes [PrinterDetailsBottomSheetFragment.onConnectionStatusCallback].
     */
    fun execute() {
        // With no printerMainModule, no check runs and the fragment callback never fires.
        PrinterManger.printerMainModule?.let {
            PrinterConnectionStatus(it.printManager).invoke(Unit) { result ->
                fragment.onConnectionStatusCallback(result)
            }
        }
    }

}
