/*
 * Asks for USB permission on one device and suspends until the answer arrives as a Result. A
 * non-exported receiver for the "USB_PERMISSION_CONNECT" action is registered before
 * requestPermission is called, and it unregisters itself on delivery or on cancellation. On grant,
 * the repository's current connection is closed, the device is saved in preferences as the active
 * USB printer, and a flow is returned; otherwise the result is a USBPermissionFailure.
 */
package repo.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import repo.bluetooth.failures.PermissionFailure.USBPermissionFailure

internal class ConnectDeviceBlock(
    private val context: Context,
    private val usbManager: UsbManager,
    private val usbDevice: UsbDevice,
    private val repo: USBRepositoryImpl
) {
    suspend operator fun invoke(): Result<Flow<Unit>> = suspendCancellableCoroutine { cont ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                if (intent.action == "USB_PERMISSION_CONNECT") {
                    // Unregistering first stops later broadcasts with the same action from
                    // reaching this receiver.
                    context.unregisterReceiver(this)

                    if (usbManager.hasPermission(usbDevice)) {
                        repo.connectionService.close()

                        // Remember the USB printer as the current connection
                        repo.preferences.edit {
                            putString("printer_device_name", usbDevice.productName ?: usbDevice.deviceName)
                            // The stored id comes from USBRepositoryImpl.deviceKey, not from the
                            // numeric device id.
                            putString("usb_device_id", USBRepositoryImpl.deviceKey(usbDevice))
                            putString("connection_type", "usb")
                        }

                        // The returned flow emits a single Unit and completes.
                        cont.resume(Result.success(flow<Unit> { emit(Unit) }))
                    } else {
                        cont.resume(
                            Result.failure(
                                USBPermissionFailure(ctx)
                            )
                        )
                    }
                }
            }
        }

        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter("USB_PERMISSION_CONNECT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        usbManager.requestPermission(
            usbDevice,
            PendingIntent.getBroadcast(
                context,
                0,
                Intent("USB_PERMISSION_CONNECT").setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        cont.invokeOnCancellation { context.unregisterReceiver(receiver) }
    }
}
