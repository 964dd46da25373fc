package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * A child row's info button: the row becomes the selected one in its parent adapter, and the
 * screen is told which line item was chosen (it shows that item's location details).
 */
class ChildInfoClickListener(
    private val adapter: ChildLineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemSelected(lineItem, position)
        adapter.listener?.onItemChosen(lineItem)
    }
}
