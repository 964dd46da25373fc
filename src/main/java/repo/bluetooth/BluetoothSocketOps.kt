package repo.bluetooth

import model.DeviceEntity
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

/**
 * The Bluetooth printer: paired and nearby printers, connecting to one, the saved one and whether
 * it can take a print.
 */
interface BluetoothSocketOps {
    suspend fun connectDevice(device: DeviceEntity): Result<Unit>

    /** The printer that last connected, failing when none is saved. */
    suspend fun getCurrentDevice(): Result<DeviceEntity>

    suspend fun getPairedDevices(): Result<List<DeviceEntity>>

    /** Whether the adapter is on, the current state first and then each change. */
    fun isBluetoothConnected(): Flow<Boolean>

    fun isLocationProviderEnabledFlow(): Flow<Boolean>

    /** Printers found by a discovery scan; each emission is the whole list found so far. */
    fun getAvailableDevicesFlow(): Result<Flow<List<DeviceEntity>>>

    suspend fun isDeviceConnected(): Result<DeviceCheckResult>

    suspend fun getOutputStream(): Result<OutputStream>
}
