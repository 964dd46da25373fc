/*
 * Collects the USB fragment's available printers for up to 15 seconds, then stops without error.
 */
package ui.fragment

import kotlinx.coroutines.withTimeoutOrNull

suspend fun ThermalUSBFragment.refreshAvailablePrintersList() {
    withTimeoutOrNull(15000L) {
        availablePrinters?.collect(PrintersCollector(fragment = this@refreshAvailablePrintersList))
    }
}
