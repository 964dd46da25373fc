/*
 * Re-sends the settings fragment's stored service intent, with entity 419, whenever a fragment
 * result arrives.
 */
package app.invoice.prefs

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

class SettingsResultListener(val fragment: InvoiceSettingsFragment2) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Throws if the fragment has not built serviceIntent yet.
        fragment.serviceIntent!!.putExtra("entity", 419)
        fragment.requireActivity().startService(fragment.serviceIntent)
        fragment.showProgressDialog(true)
    }
}
