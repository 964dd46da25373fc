package domain.usecases

import domain.UseCase
import kotlinx.coroutines.flow.Flow
import model.DeviceEntity
import repo.usb.UsbRepository

class GetAvailableUSBDevicesFlow(private val usbRepository: UsbRepository) :
        UseCase<Flow<List<DeviceEntity>>, UseCase.None>() {

    /**
     * Returns the repository's device flow as is; params is ignored.
     */
    override suspend fun run(params: UseCase.None) = usbRepository.getAvailableUsbDevicesFlow()
}
