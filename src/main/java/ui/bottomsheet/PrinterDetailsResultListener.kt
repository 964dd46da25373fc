/*
 * Registered as a FragmentResultListener, this asks the given fragment to check its connection
 * status when a result bundle has "check_connection_status" set true.
 */
package ui.bottomsheet

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class PrinterDetailsResultListener (val fragment: PrinterDetailsBottomSheetFragment) : FragmentResultListener {
    override fun onFragmentResult(
        key: String,
        result: Bundle
    ) {
        // A missing key reads as false, so such results are ignored.
        if (result.getBoolean("check_connection_status", false)) {
            fragment.checkConnectionStatus()
        }
    }
}
