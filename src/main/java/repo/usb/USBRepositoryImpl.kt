/*
 * Chooses which attached USB device acts as the printer, saves its vendor:product key in shared
 * preferences, and reports whether that saved device is present and permitted. connectDevice finds
 * the device either by the system device id it is given or by the saved key, then saves the key
 * and drops the connection service's open connection so that it is not reused.
 * checkDeviceConnection only reads the saved key and checks presence and permission, without
 * opening anything or prompting the user. The context is held weakly, and each method fails early
 * once it has been collected.
 */
package repo.usb

import android.content.Context
import android.content.SharedPreferences
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.zoho.erp.retail.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import model.DeviceEntity
import kotlinx.coroutines.withTimeoutOrNull
import repo.bluetooth.DeviceCheckResult
import repo.bluetooth.failures.PermissionFailure
import repo.usb.failures.USBFailure

internal class USBRepositoryImpl(
    val contextRef: WeakReference<Context>,
    val preferences: SharedPreferences,
    val connectionService: UsbConnectionService,
) : UsbRepository {

    companion object {
        /**
         * UsbConnectionManager reads the same literal key and the same vendor:product format, so a
         * change to either must be made in both places.
         */
        private const val USB_DEVICE_ID = "usb_device_id"

        /**
         * Two printers of the same model give the same key, for example vendorId 1208 and
         * productId 514 both give "1208:514", and lookups then take the first match in deviceList.
         */
        fun deviceKey(device: UsbDevice): String =
            "${device.vendorId}:${device.productId}"
    }

    override fun getAvailableUsbDevicesFlow(): Result<Flow<List<DeviceEntity>>> =
        // The attached printers are sent at once and again on every attach or detach, until the
        // collector cancels.
        Result.success(callbackFlow<List<DeviceEntity>> { AvailableUsbDevicesFlowBlock(this@USBRepositoryImpl)(this) })

    /**
     * A non-null deviceId selects a device by its system-assigned id, while null reuses the saved
     * key; each missing piece maps to its own USBFailure.
     */
    override suspend fun connectDevice(deviceId: String?): Result<Unit> {
        val context = contextRef.get() ?: return Result.failure(IllegalStateException("Context is no longer available"))
        val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager
            ?: return Result.failure(USBFailure.USBConnectionFailure(contextRef.get()!!))

        val device: UsbDevice
        if (deviceId != null) {
            // The id is compared in decimal text form, so "1003" matches a device whose deviceId
            // is 1003.
            val foundDevice = usbManager.deviceList.values.firstOrNull { it.deviceId.toString() == deviceId }
                ?: return Result.failure(USBFailure.DeviceNotFoundFailure(contextRef.get()!!))
            device = foundDevice
        } else {
            val saved = preferences.getString(USB_DEVICE_ID, null) ?: return Result.failure(USBFailure.NoDeviceSelectedFailure(contextRef.get()!!))
            device = usbManager.deviceList.values.firstOrNull { deviceKey(it) == saved}
                ?: return Result.failure(USBFailure.DeviceNotFoundFailure(contextRef.get()!!))
        }
        // Gives up with a connection failure when the device does not answer within 15 seconds
        val result: Result<Unit>? = withTimeoutOrNull(15000L) {
            // With permission already held, the key is saved without opening the device, and the
            // connection is closed so that the next print opens the newly saved device.
            if (usbManager.hasPermission(device)) {
                preferences.edit().putString(USB_DEVICE_ID, deviceKey(device)).apply()
                connectionService.close()
                Result.success(Unit)
            } else {
                // Asks the user for access; once granted, the device is saved as the current printer.
                ConnectDeviceBlock(context, usbManager, device, this@USBRepositoryImpl)().map { }
            }
        }
        // A null result means the timeout expired, and it is reported as a connection failure.
        return result ?: Result.failure(USBFailure.USBConnectionFailure(contextRef.get()!!))
    }

    /**
     * The checks run in a fixed order: saved key, USB service, attached device, then permission.
     * The first one that fails decides which failure is returned.
     */
    override fun checkDeviceConnection(): Result<DeviceCheckResult> {
        try {
            val context = contextRef.get() ?: return Result.failure(IllegalStateException("Context is no longer available"))
            val saved = preferences.getString(USB_DEVICE_ID, null)
                ?: return Result.failure(USBFailure.NoDeviceSelectedFailure(contextRef.get()!!))
            val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return Result.failure(
                USBFailure.USBNotConnectedFailure(contextRef.get()!!)
            )
            val device = usbManager.deviceList.values.firstOrNull { deviceKey(it) == saved}
                ?: return Result.failure(USBFailure.DeviceNotFoundFailure(contextRef.get()!!))
            if (!usbManager.hasPermission(device)) return Result.failure(PermissionFailure.USBPermissionFailure(contextRef.get()!!))
            val message = contextRef.get()?.getString(R.string.usb_device_connected) ?: ""
            return Result.success(DeviceCheckResult(message = message))
        } catch (e: Exception) {
            // Any thrown exception becomes a USBConnectionFailure while the context still exists;
            // otherwise the original exception is returned.
            return Result.failure(contextRef.get()?.let { USBFailure.USBConnectionFailure(it) } ?: e)
        }
    }
}
