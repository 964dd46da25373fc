package transporters

import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

/**
 * Host of a transporter row's popup menu: the transporter picked from the popup is handed to
 * [listener].
 */
open class ItemPopupHost(@JvmField val listener: TransporterSelectionListener) {

    /** Receives the transporter chosen from a row's popup. */
    fun interface TransporterSelectionListener {
        fun onTransporterSelected(details: TransportersDetails)
    }
}
