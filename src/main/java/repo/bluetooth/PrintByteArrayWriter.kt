/*
 * Writes print bytes to the Bluetooth output, records activity on socketService, then sends the
 * paper cut command.
 */
package repo.bluetooth

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import java.io.IOException

internal suspend fun BluetoothPrintServiceImpl.writeByteArray(printByteArray: ByteArray) {
    // A null output skips every write, but recordActivity still runs; exceptions from this first
    // write reach the caller.
    bluetoothOutput?.write(printByteArray)
    socketService.recordActivity()
    // Paper cut command (GS V 0)
    try {
        bluetoothOutput?.write(29)
        bluetoothOutput?.write(86)
        bluetoothOutput?.write(48)
        bluetoothOutput?.write(0)
    } catch (e: IOException) {
        // Cut-command errors are swallowed and reported only when the delegate exists and Apptics
        // is enabled.
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isAppticsEnabled) {
            AppticsNonFatals.recordNonFatalException(e, null)
        }
    } catch (e: Exception) {
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isAppticsEnabled) {
            AppticsNonFatals.recordNonFatalException(e, null)
        }
    }
}
