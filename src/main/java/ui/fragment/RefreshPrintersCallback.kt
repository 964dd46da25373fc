package ui.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DeviceEntity

class RefreshPrintersCallback(val fragment: ThermalUSBFragment): (Result<Flow<List<DeviceEntity>>>) -> Unit {
    override fun invoke(result: Result<Flow<List<DeviceEntity>>>) {
        // On failure only a toast is shown; the success branch below is skipped, so the list keeps
        // whatever it last showed.
        result.exceptionOrNull()?.let {
            Toast.makeText(
                fragment.mActivity!!,
                String.format(fragment.getString(R.string.usb_failed_to_fetch_devices)),
                Toast.LENGTH_LONG
            ).show()
        }
        if (result.isSuccess) {
            fragment.availablePrinters = result.getOrNull()
            // Collection runs on IO through the fragment's refreshAvailablePrintersList (at most 15
            // seconds, PrintersCollector fills the list on Main). It is tied to the fragment's
            // lifecycleScope, so it stops when the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.refreshAvailablePrintersList()
            }
        }
    }
}
