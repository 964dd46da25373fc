package repo.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.zoho.finance.util.TrackingUtils
import device.DeviceEntity
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds at most one socket at a time; lastActivity is the time in ms against which the idle
 * monitor measures.
 */
class SocketServiceImpl(private val bluetoothAdapter: BluetoothAdapter) {
    private var socket: BluetoothSocket? = null
    private val lastActivity = AtomicLong(0L)

    suspend fun isSocketConnected(device: DeviceEntity): Boolean {
        // An existing connected socket is reused; otherwise a new connection is tried, and a
        // failed Result counts as not connected.
        if (socket?.isConnected == true) return true
        return connectDevice(device).getOrDefault(false)
    }

    suspend fun connectDevice(device: DeviceEntity): Result<Boolean> {
        val isConnected = withContext(Dispatchers.IO) {
            val remoteDevice = bluetoothAdapter.getRemoteDevice(device.address)
            // Retries until a socket connects; a failed attempt sets socket back to null, so the
            // loop runs again.
            while (socket == null) {
                // Checked on every pass so that cancelling the caller ends the retries.
                if (!isActive) return@withContext false
                socket = try {
                    if (remoteDevice != null) {
                        val uuid: UUID =
                            UUID.fromString("0001101-0000-1000-8000-00805F9B34FB")
                        socket = remoteDevice.createRfcommSocketToServiceRecord(uuid)
                        // connect() blocks until connected or throws IOException, which is why
                        // this runs on Dispatchers.IO.
                        socket?.connect()
                        socket
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    TrackingUtils.logNonFatal(e)
                    TrackingUtils.trackEvent("thermal_printer_secure_socket_failed", "thermal_printer_failure")
                    null
                }

            }
            true
        }
        // Always a success; the Boolean carries the outcome.
        return Result.success(isConnected)
    }

    suspend fun getOutputStream(): Result<OutputStream> = runCatching {
        val socket = checkNotNull(this.socket)
        // Writing an empty buffer fails if the connection is no longer usable.
        withContext(Dispatchers.IO) {
            socket.outputStream.write(byteArrayOf())
        }
        socket.outputStream
    }

    /**
     * Checks every 5 s and closes after more than 180000 ms (3 min) idle; the loop then ends, so
     * another call is needed to monitor again.
     */
    fun startTimeoutMonitor(scope: CoroutineScope) {
        scope.launch {
            while (isActive) {
                delay(5000L)
                // Close the socket after three minutes without activity.
                val idleTime = System.currentTimeMillis() - lastActivity.get()
                if (idleTime > 180000L) {
                    socket?.close()
                    socket = null
                    break
                }
            }
        }
    }
}
