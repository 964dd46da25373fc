package repo.usb

import model.DeviceEntity

import kotlinx.coroutines.flow.Flow
import repo.bluetooth.DeviceCheckResult

/**
 * The USB printer: the attached devices, connecting to one, and checking the saved one is still
 * there and permitted.
 */
interface UsbRepository {
    fun getAvailableUsbDevicesFlow(): Result<Flow<List<DeviceEntity>>>

    suspend fun connectDevice(deviceId: String?): Result<Unit>

    fun checkDeviceConnection(): Result<DeviceCheckResult>
}
