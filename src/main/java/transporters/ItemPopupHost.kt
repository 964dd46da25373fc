package transporters

import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

/**
 * Adapter of a transporter list whose rows open a popup menu: the transporter picked from a row's
 * popup is handed to [listener].
 */
abstract class ItemPopupHost(@JvmField val listener: TransporterSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Receives the transporter chosen from a row's popup. */
    fun interface TransporterSelectionListener {
        fun onTransporterSelected(details: TransportersDetails)
    }
}
