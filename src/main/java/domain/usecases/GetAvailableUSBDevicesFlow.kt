package domain.usecases

import domain.UseCase
import kotlinx.coroutines.flow.Flow
import repo.usb.UsbRepository

class GetAvailableUSBDevicesFlow(private val usbRepository: UsbRepository) :
        UseCase<UseCase.Companion, Flow<Boolean>>() {

    /**
     * Returns the repository's Boolean flow as is; params is ignored.
     */
    override suspend fun run(params: Companion) = usbRepository.getAvailableUsbDevicesFlow()
}
