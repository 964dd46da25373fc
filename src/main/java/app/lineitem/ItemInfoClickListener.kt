package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * A top-level row's info button: the row becomes the adapter's selected item and position, and
 * the screen is told which line item was chosen (it shows that item's location details).
 */
class ItemInfoClickListener(
    private val adapter: LineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.selectedItem = lineItem
        adapter.selectedPosition = position
        adapter.fragment?.onItemChosen(lineItem)
    }
}
