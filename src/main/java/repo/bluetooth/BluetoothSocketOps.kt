package repo.bluetooth

import model.DeviceEntity
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

interface BluetoothSocketOps {
    suspend fun connectDevice(device: DeviceEntity): Result<Boolean>

    suspend fun isSocketConnected(): Boolean

    suspend fun disconnect()

    /**
     * Both flows are nullable, so implementations may return null instead of a stream.
     */
    fun connectionState(): Flow<Boolean>?

    fun receivedData(): Flow<ByteArray>?

    fun close(): Any?

    suspend fun getOutputStream(): Result<OutputStream>
}
