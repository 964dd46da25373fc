package dorneLio.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.printing.IppUriBuilder
import kotlinx.coroutines.launch
import printer.PrinterInfo

class IpAddressResultListener(private val fragment: DorneLioFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing or blank address ends here without showing the overlay.
        val ip = result.getString("ip_address") ?: return
        if (ip.isBlank()) return
        // The address is tried on port 631 at ipp/print, with both an ipps and a plain ipp URI;
        // name, colour and duplex stay null.
        val printer = PrinterInfo(
            name = null,
            ipAddress = ip,
            secureUrl = IppUriBuilder.buildIppUri(ip, 631, "ipp/print", true),
            url = IppUriBuilder.buildIppUri(ip, 631, "ipp/print", false),
            color = null,
            duplex = null
        )
        // Unlike the discovery path, this keeps the typed address.
        fragment.pendingIp = ip
        fragment.binding?.overlayLayout?.visibility = View.VISIBLE
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PrinterConnectTask(printer, fragment).run()
        }
    }
}
