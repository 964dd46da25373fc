/*
 * Publishes the attached USB devices that qualify as printers into a producer scope, once at start
 * and again on every attach or detach broadcast. invoke registers a receiver, sends the first
 * snapshot, then suspends in awaitClose until the collector stops, when the receiver is
 * unregistered. The initial send and the receiver both go through sendAvailableDevices, which
 * sends a fresh full list each time rather than a change.
 */
package repo.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Build
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import printer.PrinterNameMatcher
import model.DeviceEntity

internal class AvailableUsbDevicesFlowBlock(
    private val repo: USBRepositoryImpl
) {
    suspend operator fun invoke(scope: ProducerScope<List<DeviceEntity>>) {
        // A null context leaves usbManager null and registers no receiver, so a single empty list
        // is sent.
        val context = repo.contextRef.get()
        val usbManager = context?.getSystemService(Context.USB_SERVICE) as? UsbManager

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                when (intent.action) {
                    UsbManager.ACTION_USB_DEVICE_ATTACHED,
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        sendAvailableDevices(usbManager, scope, repo)
                    }
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }

        // On API 33 and above the receiver is registered with an explicit exported flag; below
        // that the flagless overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                receiver,
                filter
            )
        }

        // The first snapshot goes out before waiting, so collectors see the current devices
        // without needing an attach event.
        sendAvailableDevices(usbManager, scope, repo)

        scope.awaitClose {
            context?.unregisterReceiver(receiver)
        }
    }

    private companion object {
        fun sendAvailableDevices(
            usbManager: UsbManager?,
            scope: ProducerScope<List<DeviceEntity>>,
            repo: USBRepositoryImpl
        ) {
            val usbDevices = usbManager
                ?.deviceList
                ?.values
                ?.mapNotNull { usbDevice ->
                    // Printer or vendor specific class, or a composite device exposing such an interface
                    val isPrinterCandidate = when (usbDevice.deviceClass) {
                        // A device whose own class is printer or vendor-specific qualifies
                        // directly.
                        UsbConstants.USB_CLASS_PRINTER, UsbConstants.USB_CLASS_VENDOR_SPEC -> true

                        // For per-interface composites, any printer or vendor-specific interface
                        // qualifies, and so does the single vendor 0x0471, product 0x0055 pair.
                        UsbConstants.USB_CLASS_PER_INTERFACE -> {
                            (0 until usbDevice.interfaceCount).any { index ->
                                val usbInterface = usbDevice.getInterface(index)
                                usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER ||
                                        usbInterface.interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC
                            } || (usbDevice.vendorId == 0x0471 &&
                                    usbDevice.productId == 0x0055)
                        }

                        else -> false
                    }

                    if (!isPrinterCandidate) {
                        return@mapNotNull null
                    }

                    // Names are lowercased with Locale.ROOT, and null manufacturer or product
                    // names are dropped; the device is kept when any remaining name is accepted by
                    // PrinterNameMatcher.matches.
                    val names = listOfNotNull(
                        usbDevice.manufacturerName?.lowercase(Locale.ROOT),
                        usbDevice.productName?.lowercase(Locale.ROOT),
                        usbDevice.deviceName.lowercase(Locale.ROOT)
                    )

                    if (names.any { PrinterNameMatcher.matches(it) }) {
                        // The entity holds the product name (empty if null), the numeric device id
                        // as text, and whether permission is already granted.
                        DeviceEntity(
                            usbDevice.productName ?: "",
                            usbDevice.deviceId.toString(),
                            usbManager?.hasPermission(usbDevice) == true
                        )
                    } else {
                        null
                    }
                }
            // trySend does not suspend, which lets the broadcast receiver call this directly.
            scope.trySend(usbDevices ?: emptyList())
        }
    }
}
