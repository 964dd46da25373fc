/*
 * Opens the saved USB printer on demand and caches its connection, its claimed first interface and
 * its first outbound endpoint for reuse. getConnection and getEndpoint both go through
 * ensureConnected, which reopens the device only when one of the three cached values is missing.
 * close releases the interface and clears all three, so the next call opens the device again. The
 * device is matched against the vendor:product key that the repository stores in preferences.
 */
package repo.usb

import android.content.Context
import android.content.SharedPreferences
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.zoho.invoice.base.BaseActivity
import repo.usb.failures.USBFailure

internal class UsbConnectionManager(
    private val activity: BaseActivity,
    private val preferences: SharedPreferences,
) : UsbConnectionService {

    private val usbManager: UsbManager =
        activity.getSystemService(Context.USB_SERVICE) as UsbManager

    /**
     * These three are set together; if any one of them is null, the whole connection is treated as
     * absent and rebuilt.
     */
    private var connection: UsbDeviceConnection? = null
    private var usbInterface: UsbInterface? = null
    private var endpoint: UsbEndpoint? = null

    override fun getConnection(): Result<UsbDeviceConnection> {
        return if (ensureConnected()) {
            connection?.let { Result.success(it) }
                ?: Result.failure(USBFailure.USBConnectionFailure(activity))
        } else Result.failure(USBFailure.USBConnectionFailure(activity))
    }

    override fun getEndpoint(): Result<UsbEndpoint> {
        return if (ensureConnected()) {
            endpoint?.let { Result.success(it) }
                ?: Result.failure(USBFailure.USBConnectionFailure(activity))
        } else Result.failure(USBFailure.USBConnectionFailure(activity))
    }

    override fun close() {
        connection?.run {
            // The interface is released on the connection before that connection is closed.
            usbInterface?.let(::releaseInterface)
            close()
        }
        connection = null
        usbInterface = null
        endpoint = null
    }

    private fun ensureConnected(): Boolean {
        if (connection == null || usbInterface == null || endpoint == null) {
            val saved = preferences.getString("usb_device_id", null) ?: return false
            val device = usbManager.deviceList.values.firstOrNull { "${it.vendorId}:${it.productId}" == saved}
                ?: return false
            try {
                val conn = usbManager.openDevice(device) ?: return false
                connection = conn
                // Only interface 0 is used. A device with no interfaces fails, and close undoes
                // the connection opened just above.
                val iface = device.interfaceCount.takeIf { it > 0 }?.let { device.getInterface(0) } ?: run { close(); return false }
                usbInterface = iface
                // Passing true forces the claim, disconnecting a kernel driver from the interface
                // if one is bound.
                if (!conn.claimInterface(iface, true)) { close(); return false }
                // Takes the first host-to-device endpoint; for example, with IN at index 0 and OUT
                // at index 1, index 1 is chosen.
                val ep = (0 until iface.endpointCount).mapNotNull { iface.getEndpoint(it) }
                    .firstOrNull { it.direction == UsbConstants.USB_DIR_OUT }
                    ?: run { close(); return false }
                endpoint = ep
            } catch (e: Exception) {
                // A failure partway through clears whatever was already assigned, so no half-built
                // state stays cached.
                close()
                return false
            }
        }
        return connection != null && usbInterface != null && endpoint != null
    }
}
