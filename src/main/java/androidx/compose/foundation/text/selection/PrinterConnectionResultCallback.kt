package androidx.compose.foundation.text.selection

import android.content.DialogInterface
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.erp.retail.R
import model.DeviceEntity
import repo.bluetooth.failures.PermissionFailure
import ui.fragment.ThermalBluetoothFragment

/**
 * The result of connecting to a Bluetooth printer picked on the printer list, built as
 * PrinterConnectionResultCallback(kind, fragment, printer). The list's kind (5) is the only one the app builds, so every
 * kind takes it. The repository has already saved the printer on success; this ends the loading
 * overlay, then either confirms and closes the setup screen, or says why [value] couldn't be
 * connected and leaves the lists up for another try.
 */
class PrinterConnectionResultCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        val fragment = target as ThermalBluetoothFragment
        val printer = value as DeviceEntity
        fragment.setSearchLoading(false)
        val activity = fragment.mActivity
        result.exceptionOrNull()?.let { e ->
            // Missing permissions send the host back to its permission screen, as the list's
            // own loading does.
            if (e is PermissionFailure.BluetoothPermissionFailure || e is PermissionFailure.LocationPermissionFailure) {
                fragment.bottomSheetListener?.onPermissionDenied()
            }
            val message = e.message ?: activity.getString(R.string.connection_failed)
            val dialog = AlertDialog.Builder(activity)
                .setTitle(printer.name ?: printer.address)
                .setMessage(message)
                .create()
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
            try {
                dialog.show()
            } catch (_: WindowManager.BadTokenException) {
                // The screen is gone; nothing to tell.
            }
            return
        }
        Toast.makeText(activity, activity.getString(R.string.printer_connection_successful), Toast.LENGTH_LONG).show()
        activity.finish()
    }
}
