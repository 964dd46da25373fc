package app.invoice.prefs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The UPI setup posts "configure_upi_key" when it closes: the QR code source may have changed, so
 * the invoice settings screen asks the service for it again (entity 419). Its result refills the
 * preferences, as on the first load.
 */
class ConsoleLogsCheckListener(private val fragment: InvoiceSettingsFragment2) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val intent = fragment.serviceIntent ?: return
        if (!fragment.isAdded) return
        fragment.showProgressDialog(true)
        intent.putExtra("entity", 419)
        fragment.requireActivity().startService(intent)
    }
}
