package repo.usb

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint

/**
 * The open connection to the chosen USB printer and the endpoint that takes the print data.
 */
interface UsbConnectionService {
    fun getConnection(): Result<UsbDeviceConnection>

    fun getEndpoint(): Result<UsbEndpoint>

    /** Drops the connection; the next request opens the device again. */
    fun close()
}
