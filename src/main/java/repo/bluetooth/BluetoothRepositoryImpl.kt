/*
 * Reads and changes the Bluetooth printer connection by combining the platform adapter, system
 * broadcasts, a socket service and saved preferences. The connect path checks permissions, pairs
 * if needed, opens the socket through SocketService and saves the printer's address, name and
 * connection type. Later reads of the current device and connection checks start from those saved
 * values. Adapter state, location state and discovery results are exposed as callback flows that
 * register a receiver when collected and unregister it when the flow closes. Discovery results
 * build up in the shared knownDevices set, which each new collection clears.
 */
package repo.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import androidx.core.content.edit
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import model.DeviceEntity
import java.io.OutputStream
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.bluetooth.BluetoothPermissionRequest
import printer.PrinterNameMatcher
import repo.bluetooth.failures.BluetoothFailure
import repo.bluetooth.failures.PermissionFailure

/**
 * Every broadcast receiver is registered and unregistered through contextRef, so no receiver is
 * registered while the Context has been collected.
 */
class BluetoothRepositoryImpl(
    @JvmField val contextRef: WeakReference<Context?>,
    private val socketService: SocketService,
    private val mSharedPreferences: SharedPreferences,
    @JvmField val adapter: BluetoothAdapter
) : BluetoothSocketOps {
    /**
     * Printers found by the current discovery flow, cleared at the start of each collection and
     * filled by its receiver.
     */
    @JvmField val knownDevices = mutableSetOf<DeviceEntity>()

    /**
     * A device counts as a printer if PrinterNameMatcher accepts its lowercased name (an empty
     * string when the name is null) or its major class is 0x600, the platform's imaging class.
     */
    private fun isPrinterDevice(device: BluetoothDevice): Boolean =
        PrinterNameMatcher.matches(device.name?.lowercase() ?: "") ||
            device.bluetoothClass?.majorDeviceClass == 0x600

    /**
     * Checks Bluetooth permission, then location permission, then connects directly if the device
     * is already bonded; otherwise it starts pairing and waits for the bond result before opening
     * the socket.
     */
    override suspend fun connectDevice(device: DeviceEntity): Result<Unit> {
        if (!BluetoothPermissionRequest.hasBluetoothPermission(contextRef.get()))
            return Result.failure(PermissionFailure.BluetoothPermissionFailure(contextRef.get()))
        if (contextRef.get()?.let { BluetoothPermissionRequest.hasLocationPermission(it) } != true)
            return Result.failure(PermissionFailure.LocationPermissionFailure(contextRef.get()))
        // Any running discovery scan is stopped before connecting, because an active scan competes
        // with the connection.
        adapter.cancelDiscovery()
        if (isPaired(device))
            return connectSocket(device)

        var pairingReceiver: BroadcastReceiver? = null
        // The wait lasts at most 10 seconds, and a timeout gives null, which becomes false.
        val pairingCompleted = withTimeoutOrNull(10000L) {
            // Waits for the bond state broadcast of the requested device
            suspendCancellableCoroutine<Boolean> { continuation ->
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        if (intent == null) return
                        val bondDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        // Broadcasts for other devices, and any that arrive after the continuation
                        // has resumed or been cancelled, are ignored, so it resumes at most once.
                        if (bondDevice?.address != device.address || !continuation.isActive) return
                        // BOND_BONDING and other states are skipped, so the wait continues until
                        // the bond finishes, fails or times out.
                        when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                            BluetoothDevice.BOND_BONDED -> continuation.resume(true)
                            BluetoothDevice.BOND_NONE -> continuation.resume(false)
                        }
                    }
                }
                // The receiver is kept outside the timeout block so it can still be unregistered
                // after a timeout cancels the suspension.
                pairingReceiver = receiver
                contextRef.get()?.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
                adapter.getRemoteDevice(device.address).createBond()
            }
        } ?: false

        // The receiver is unregistered on every outcome, before the socket is opened.
        pairingReceiver?.let { contextRef.get()?.unregisterReceiver(it) }
        return if (pairingCompleted) {
            connectSocket(device)
        } else {
            // A timeout or BOND_NONE is not treated as final: if the device now appears in the
            // bonded list, the socket is still attempted.
            if (isPaired(device)) {
                connectSocket(device)
            } else {
                Result.failure(BluetoothFailure.BluetoothPairingCancelledFailure(contextRef.get()))
            }
        }
    }

    private suspend fun connectSocket(device: DeviceEntity): Result<Unit> = coroutineScope {
        // A successful connect alone is not enough; the socket must also be retrievable before the
        // device is saved as the current printer.
        socketService.connectDevice(device).fold(
            onSuccess = {
                val success = socketService.getSocket().isSuccess
                if (success) {
                    mSharedPreferences.edit {
                        putString("printer_device_mac_address", device.address)
                        putString("printer_device_name", device.name)
                        // As the USB and Wi-Fi setups store theirs: printing, the printer settings and
                        // removal read the connection type.
                        putString("connection_type", "bluetooth")
                    }
                    Result.success(Unit)
                } else {
                    // Only the address and name keys are removed here; connection_type keeps its
                    // earlier value.
                    mSharedPreferences.edit { remove("printer_device_mac_address") }
                    mSharedPreferences.edit { remove("printer_device_name") }
                    Result.failure(BluetoothFailure.BluetoothDeviceNotConnectedFailure(contextRef.get()))
                }
            },
            onFailure = {
                Result.failure(BluetoothFailure.BluetoothDeviceNotConnectedFailure(contextRef.get()))
            }
        )
    }

    /**
     * Devices are matched by address only, against the adapter's bonded set.
     */
    private fun isPaired(device: DeviceEntity): Boolean {
        val pairedDevices = adapter.bondedDevices
        return pairedDevices.any { it.address == device.address }
    }

    /**
     * Returns the saved printer, with its third field always true, and refreshes the saved name
     * when the paired list reports a different, non-empty name for the same address.
     */
    override suspend fun getCurrentDevice(): Result<DeviceEntity> {
        val address = mSharedPreferences.getString("printer_device_mac_address", "") ?: ""
        var name = mSharedPreferences.getString("printer_device_name", "") ?: ""
        // Both saved values must be non-empty; a missing address or a missing name counts as no
        // device.
        if (address.isEmpty() || name.isEmpty()) {
            return Result.failure(BluetoothFailure.NoDeviceConnectedFailure(contextRef.get()))
        } else {
            val deviceList = getPairedDevices()
            // If the paired list cannot be read, for example because Bluetooth is off, the saved
            // name is returned unchanged.
            if (deviceList.isSuccess) {
                val apiDevice = deviceList.getOrThrow().firstOrNull { it.address == address }
                if (StringUtils.isNotEmpty(apiDevice?.name) && apiDevice?.name != name) {
                    name = apiDevice?.name ?: ""
                    mSharedPreferences.edit { putString("printer_device_name", name) }
                }
            }
            return Result.success(DeviceEntity(name, address, true))
        }
    }

    /**
     * Lists bonded devices that have a non-empty address and name and pass the printer check; a
     * permission failure or a disabled adapter yields a failure instead.
     */
    override suspend fun getPairedDevices(): Result<List<DeviceEntity>> {
        if (!BluetoothPermissionRequest.hasBluetoothPermission(contextRef.get()))
            return Result.failure(PermissionFailure.BluetoothPermissionFailure(contextRef.get()))
        if (!adapter.isEnabled) return Result.failure(BluetoothFailure.BluetoothIsTurnedOffFailure(contextRef.get()))
        val allDevices = adapter.bondedDevices
        val deviceList = mutableListOf<DeviceEntity>()
        allDevices.filter { device ->
            !device.address.isNullOrEmpty() && !device.name.isNullOrEmpty() && (isPrinterDevice(device) )
        }.forEach { device ->
            deviceList.add(
                DeviceEntity(
                    name = device.name,
                    address = device.address,
                    isPaired = if (device.bondState == BluetoothDevice.BOND_BONDED) {
                        // The isPaired field holds whether SocketService reports a connected
                        // socket for this address, not only the bond state.
                        socketService.isSocketConnected(device.address)
                    } else false
                )
            )
        }
        return Result.success(deviceList)
    }

    /**
     * Emits the current adapter state once, then emits true on each STATE_ON broadcast and false
     * for every other state, including the turning-on and turning-off states.
     */
    override fun isBluetoothConnected(): Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                trySend(state == BluetoothAdapter.STATE_ON)
            }
        }
        // Sending the current state before registering means collectors get a value even if no
        // broadcast ever arrives.
        trySend(adapter.isEnabled)
        contextRef.get()?.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        awaitClose { contextRef.get()?.unregisterReceiver(receiver) }
    }

    override fun isLocationProviderEnabledFlow(): Flow<Boolean> = callbackFlow {
        val locationManager = contextRef.get()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The intent contents are ignored; each provider change re-reads whether the GPS
                // provider is enabled.
                trySend(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true)
            }
        }
        trySend(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true)
        contextRef.get()?.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        awaitClose { contextRef.get()?.unregisterReceiver(receiver) }
    }

    /**
     * Checks Bluetooth permission, then whether the adapter is on, then location permission; on
     * success it returns a cold flow, so discovery starts only when the flow is collected.
     */
    override fun getAvailableDevicesFlow(): Result<Flow<List<DeviceEntity>>> {
        if (!BluetoothPermissionRequest.hasBluetoothPermission(contextRef.get())) {
            return Result.failure(PermissionFailure.BluetoothPermissionFailure(contextRef.get()))
        } else if (!adapter.isEnabled) {
            return Result.failure(BluetoothFailure.BluetoothIsTurnedOffFailure(contextRef.get()))
        }
        if (contextRef.get()?.let { BluetoothPermissionRequest.hasLocationPermission(it) } != true) {
            return Result.failure(PermissionFailure.LocationPermissionFailure(contextRef.get()))
        }
        return Result.success(callbackFlow<List<DeviceEntity>> {
            knownDevices.clear()
            // Collects printers reported by discovery
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null || intent.action != BluetoothDevice.ACTION_FOUND) return
                    val found = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                    val address = found.address
                    val name = found.name
                    if (address.isNullOrEmpty() || name.isNullOrEmpty() || !isPrinterDevice(found)) return
                    knownDevices.add(DeviceEntity(name, address, false))
                    // A copy of the set is sent, so collectors do not see later additions to their
                    // list.
                    trySend(knownDevices.toList())
                }
            }
            contextRef.get()?.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
            adapter.startDiscovery()
            // Closing the flow, for example when a timeout cancels its collector, stops discovery
            // and removes the receiver.
            awaitClose {
                adapter.cancelDiscovery()
                contextRef.get()?.unregisterReceiver(receiver)
            }
        })
    }

    /**
     * Delegates directly to SocketService without any permission or adapter checks.
     */
    override suspend fun getOutputStream(): Result<OutputStream> = socketService.getOutputStream()

    /**
     * Decides in stages: no saved device fails, a live socket to the saved address succeeds, and
     * otherwise the paired list is checked.
     */
    override suspend fun isDeviceConnected(): Result<DeviceCheckResult> {
        val device = getCurrentDevice().getOrElse {
            return Result.failure(BluetoothFailure.NoDeviceConnectedFailure(contextRef.get()))
        }
        val connectedSocket = socketService.getSocket()
        if (connectedSocket.isSuccess &&
            connectedSocket.getOrThrow()?.remoteDevice?.address == device.address
        ) {
            return Result.success(
                DeviceCheckResult(
                    message = contextRef.get()?.getString(R.string.device_paired_successfully) ?: ""
                )
            )
        }
        val pairedDevices = getPairedDevices().getOrElse { return Result.failure(it) }
        // This holds at most the entries for the saved address, and none if that printer is not
        // bonded or fails the printer filter.
        val currentPairedDeviceList = pairedDevices.filter { it.address == device.address }

        // Success if any entry for the address already has a connected socket.
        return if (currentPairedDeviceList.any { it.isPaired }) {
            Result.success(
                DeviceCheckResult(
                    message = contextRef.get()?.getString(R.string.device_paired_successfully) ?: ""
                )
            )
        } else if (!currentPairedDeviceList.any { !it.isPaired }) {
            val deviceFoundFlow = getAvailableDevicesFlow().getOrElse { return Result.failure(it) }
            // Discovery runs for up to 12 seconds; first() returns at the first list that contains
            // the address, and the block then yields true.
            val deviceFound = withTimeoutOrNull(12000L) {
                deviceFoundFlow.first { devices -> devices.any { it.address == device.address } }
                true
            }
            // A printer seen by discovery but not connected gives a not-connected failure; one
            // never seen gives a not-found failure.
            if (deviceFound == true) {
                Result.failure(BluetoothFailure.BluetoothDeviceNotConnectedFailure(contextRef.get()))
            } else {
                Result.failure(BluetoothFailure.BluetoothDeviceNotFoundFailure(contextRef.get()))
            }
        } else {
            // The printer is bonded but has no socket, so a full connect is tried; any failure
            // from it is reported as not found.
            val response = connectDevice(device)
            if (response.isSuccess) {
                Result.success(
                    DeviceCheckResult(
                        message = contextRef.get()?.getString(R.string.device_paired_successfully) ?: ""
                    )
                )
            } else {
                Result.failure(BluetoothFailure.BluetoothDeviceNotFoundFailure(contextRef.get()))
            }
        }
    }
}
