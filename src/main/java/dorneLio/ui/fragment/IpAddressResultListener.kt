/*
 * Reads the "ip_address" string from a fragment result and, unless it is missing or blank, has the
 * fragment connect to that printer.
 */
package dorneLio.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class IpAddressResultListener(private val fragment: DorneLioFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val ip = result.getString("ip_address") ?: return
        if (ip.isBlank()) return
        fragment.connectToPrinter(ip)
    }
}
