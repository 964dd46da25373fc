/*
 * Contract for a Bluetooth socket link to a device; fallible steps return Result and connection
 * steps suspend.
 */
package repo.bluetooth

import android.bluetooth.BluetoothSocket
import java.io.OutputStream
import model.DeviceEntity

interface SocketService {
    fun getSocket(): Result<BluetoothSocket?>
    suspend fun isSocketConnected(deviceAddress: String): Boolean
    suspend fun connectDevice(device: DeviceEntity): Result<Unit>
    suspend fun getOutputStream(): Result<OutputStream>
    fun recordActivity()
}
