/*
 * Passes the can_enable_scan flag from a fragment result to the scan fragment's border color; a
 * missing key reads as false.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class CanEnableScanListener(
    val fragment: BarcodeScanFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val canEnableScan = bundle.getBoolean("can_enable_scan")
        fragment.updateBorderColor(canEnableScan)
    }
}
