package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * The info button of a nested line item row: the parent adapter records the child position (as a
 * storage selection on the row does), then the selection listener is told which item was chosen.
 */
class ChildInfoClickListener(
    private val adapter: ChildLineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemSelected(lineItem, position)
        adapter.listener?.onItemChosen(lineItem)
    }
}
