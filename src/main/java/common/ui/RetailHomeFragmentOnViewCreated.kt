/*
 * Deletes leftover Wi-Fi print files through PrinterManger, suspending until done.
 */
package common.ui

import unnamed.PrinterManger

private suspend fun RetailHomeFragment.deleteLeftoverPrintFiles() {
        PrinterManger.deleteLeftoverWifiPrintFiles()
}
