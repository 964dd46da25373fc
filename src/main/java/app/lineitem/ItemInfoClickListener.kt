package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * The info button of a top-level line item row: the row becomes the adapter's selection (no child
 * position) and the hosting fragment is told which item was chosen.
 */
class ItemInfoClickListener(
    private val adapter: LineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.selectedItem = lineItem
        adapter.selectedPosition = position
        adapter.pendingPosition = null
        adapter.fragment?.onItemChosen(lineItem)
    }
}
