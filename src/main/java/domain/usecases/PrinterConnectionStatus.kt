/*
 * Asks the print repository whether a printer is connected and returns its check result as is.
 */
package domain.usecases

import domain.UseCase
import repo.bluetooth.DeviceCheckResult
import repo.print.PrintRepository

class PrinterConnectionStatus(private val printService: PrintRepository) :
    UseCase<DeviceCheckResult, Unit>() {

    override suspend fun run(params: Unit) = printService.isPrinterConnected()
}
