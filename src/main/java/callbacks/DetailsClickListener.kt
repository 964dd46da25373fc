package callbacks

import android.view.View
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged click listeners over [target]; [kind] selects the body. Kind 11 is the item form's tracking
 * details: a tap opens the batch or serial number entry for the opening stock.
 */
class DetailsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            11 -> (target as BaseItemFragment).onTrackingDetailsUpdated(v, false, null)
        }
    }
}
