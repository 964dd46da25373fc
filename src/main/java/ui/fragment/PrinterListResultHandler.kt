/*
 * Handles the result of the Bluetooth printer search that ThermalBluetoothFragment.loadPrinters
 * starts. On success it stores the printer flow on the fragment and clears its searching and
 * pairing flags. It then replaces any running refresh with a new IO coroutine that collects the
 * flow. On failure it swaps the loading bar back to the message text, reports permission failures
 * to the fragment's listener, and shows the error in a dialog.
 */
package ui.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.DeviceEntity
import repo.bluetooth.failures.PermissionFailure

class PrinterListResultHandler(private val fragment: ThermalBluetoothFragment) :
    (Result<Flow<List<DeviceEntity>>>) -> Unit {
    override fun invoke(result: Result<Flow<List<DeviceEntity>>>) {
        if (result.isSuccess) {
            fragment.printersFlow = result.getOrNull()
            fragment.isSearching = false
            fragment.isPairing = false
            // Cancelling first stops the earlier collection, such as the one onViewCreated
            // started, from updating the lists at the same time as the new one.
            fragment.refreshJob?.cancel()

            fragment.refreshJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.refreshAvailablePrintersList()
            }
        }
        // A Result holds either a value or an exception, so this block runs only when the success
        // branch above did not.
        result.exceptionOrNull()?.let { e ->
            fragment.setEmptyState(false)
            if (e is PermissionFailure.BluetoothPermissionFailure || e is PermissionFailure.LocationPermissionFailure) {
                fragment.bottomSheetListener?.onPermissionDenied()
            }
            // Uses the unknown_error string when the exception has no message.
            val alertDialog = AlertDialog.Builder(fragment.mActivity).setMessage(e.message ?: fragment.getString(R.string.unknown_error)).create()
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }

            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The dialog is skipped when its window is no longer valid
            }
        }
    }
}
