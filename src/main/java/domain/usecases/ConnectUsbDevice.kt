/*
 * Connects a USB device through the repository and returns its Result as is.
 */
package domain.usecases

import domain.UseCase
import repo.usb.UsbRepository

class ConnectUsbDevice(private val usbRepository: UsbRepository) :
    UseCase<Unit, String?>() {

    override suspend fun run(params: String?): Result<Unit> {
        // A null params is passed on unchanged.
        return usbRepository.connectDevice(params)
    }
}
