/*
 * Routes a click by integer kind: kind 0 increments the quantity for a batch row through the
 * adapter, and any other kind calls the view-details callback for storages, then logs a tracking
 * event with the given properties.
 */
package app.click.handlers

import android.view.View
import com.zoho.finance.util.TrackingUtils

class TrackedClickListener(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (receiver as GalleLiaAdapter).incrementQuantity(payload as GalleLiaAdapter.BatchViewHolder)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onViewDetails = receiver as (String, View) -> Unit
                @Suppress("UNCHECKED_CAST")
                val eventProperties = payload as HashMap<String, String>
                onViewDetails("storages", view)
                TrackingUtils.trackEventWithProperties("view_tracking_details", "storages", eventProperties)
            }
        }
    }
}
