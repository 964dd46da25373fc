package printers

import printer.PrinterInfo

/**
 * A printer that answered: the address (ipps or ipp URI) it answered on and what it reported.
 */
data class ConnectResult(
    val printer: PrinterInfo,
    val uri: String,
    val capabilities: PrinterCapabilities,
)
