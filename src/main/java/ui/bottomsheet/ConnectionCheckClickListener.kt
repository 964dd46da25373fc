/*
 * Each click calls setPrinterInfoVisible(true) and then checkConnectionStatus on the given
 * fragment, in that order.
 */
package ui.bottomsheet

import android.view.View

class ConnectionCheckClickListener(val fragment: PrinterDetailsBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.setPrinterInfoVisible(true)
        fragment.checkConnectionStatus()
    }
}
