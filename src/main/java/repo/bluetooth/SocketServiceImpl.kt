/*
 * Holds at most one Bluetooth RFCOMM socket and hands it out only while it reports connected.
 * connectDevice closes any old socket and connects on the IO dispatcher within ten seconds. On
 * success it starts an idle monitor. The socket field and lastActivity are shared by the connect
 * path, the getters and both idle monitors. recordActivity moves the idle deadline forward, and
 * either monitor closes and clears the socket once its limit passes.
 */
package repo.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import repo.bluetooth.failures.SocketFailure.SocketConnectionFailure
import repo.bluetooth.failures.SocketFailure.SocketNotConnectedFailure
import model.DeviceEntity

/**
 * Socket service implementation.
 */
class SocketServiceImpl(
    private val contextRef: WeakReference<Context?>,
    private val bluetoothAdapter: BluetoothAdapter,
) : SocketService {

    /**
     * Set only after a connect succeeds. Cleared by connectDevice and by either idle monitor, and
     * read without locking from every getter.
     */
    private var socket: BluetoothSocket? = null
    /**
     * Only the monitor started by connectDevice is kept here. It is cancelled before a new one
     * starts, so reconnecting never stacks these monitors.
     */
    private var monitorJob: Job? = null
    /**
     * Starts at construction time and is reset on every successful connect.
     */
    private val lastActivity = java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis())

    override suspend fun connectDevice(device: DeviceEntity) : Result<Unit> {
        // The old socket is dropped before the attempt, so a failed connect leaves no socket at
        // all.
        socket?.close()
        socket = null

        // After 10 s withTimeoutOrNull gives null, and the elvis at the end turns that into false.
        val isConnected = withTimeoutOrNull(10_000L) {
            withContext(Dispatchers.IO) {
                val remoteDevice = bluetoothAdapter.getRemoteDevice(device.address)
                // Only the first cached service UUID is used. A device with no cached UUIDs fails
                // at once without a connect attempt.
                val uuid = remoteDevice.uuids?.firstOrNull()?.uuid ?: return@withContext false
                val newSocket = remoteDevice.createRfcommSocketToServiceRecord(uuid)
                // Closing the socket is what unblocks connect() when the attempt is cancelled.
                val watcher = launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        awaitCancellation()
                    } finally {
                        // The watcher is also cancelled after a normal connect, but then the outer
                        // scope is still active. Only a timeout or cancellation closes the socket
                        // here.
                        if (!this@withContext.isActive) newSocket.close()
                    }
                }
                try {
                    newSocket.connect()
                } catch (e: IOException) {
                    newSocket.close()
                    return@withContext false
                } finally {
                    watcher.cancel()
                }
                // A timeout can land just after connect() returns. The new socket is closed rather
                // than stored in that case.
                if (!isActive) {
                    newSocket.close()
                    return@withContext false
                }
                socket = newSocket
                true
            }
        } ?: false

        return if (isConnected) {
            monitorJob?.cancel()
            lastActivity.set(System.currentTimeMillis())
            // The monitor runs in its own scope, not the caller's, and checks once per second.
            // With the last activity at t=0, the first check after 60 s (about t=61 s) closes the
            // socket and ends the loop.
            monitorJob = CoroutineScope(Dispatchers.IO).launch {
                // Closes the socket once no activity has been recorded for a while
                while (isActive) {
                    delay(1_000L)
                    if (System.currentTimeMillis() - lastActivity.get() > 60_000L) {
                        socket?.close()
                        socket = null
                        break
                    }
                }
            }
            return Result.success(Unit)
        } else
            Result.failure(SocketConnectionFailure(contextRef.get()))

    }

    /**
     * Gives false when no connected socket exists, and also when the connected one belongs to
     * another address.
     */
    override suspend fun isSocketConnected(address: String): Boolean {
        val socket = getSocket().getOrNull()
        return socket?.remoteDevice?.address == address
    }

    /**
     * A missing socket and a disconnected one give the same SocketNotConnectedFailure.
     */
    override fun getSocket(): Result<BluetoothSocket?> {
        val socket = socket
        if (socket == null) {
            return Result.failure(SocketNotConnectedFailure(contextRef.get()))
        }
        return if (socket.isConnected) {
            Result.success(socket)
        } else {
            Result.failure(SocketNotConnectedFailure(contextRef.get()))
        }
    }

    override suspend fun getOutputStream(): Result<OutputStream> {
        // The field is read once into a local, so the null check and later use refer to one socket
        // even if a monitor clears the field.
        val socket = socket
        if (socket == null) return Result.failure(SocketNotConnectedFailure(contextRef.get()))
        if (socket.isConnected) {
            try {
                withContext(Dispatchers.IO) {
                    // Flushing touches the stream before it is returned. An IOException here is
                    // reported as not connected.
                    socket.outputStream.flush()
                }
                return Result.success(socket.outputStream)
            } catch (e: IOException) {
                return Result.failure(SocketNotConnectedFailure(contextRef.get()))
            }
        }
        else return Result.failure(SocketNotConnectedFailure(contextRef.get()))
    }

    /**
     * Without calls here, the socket is closed 60 s after connect by the connect monitor, or after
     * 180 s if only startTimeoutMonitor runs.
     */
    override fun recordActivity() {
        lastActivity.set(System.currentTimeMillis())
    }

    /**
     * Any connected socket counts, whatever its device. Only when none is connected does this
     * reconnect to the given device.
     */
    suspend fun isSocketConnected(device: DeviceEntity): Boolean {
        if (socket?.isConnected == true) return true
        return connectDevice(device).isSuccess
    }

    /**
     * Runs in the caller's scope, separate from monitorJob, so both can run at once. It checks
     * every 5 s: idle for 181 s closes the socket, idle for 179 s keeps it.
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
