package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * Ignores the event and view and passes only the bound item to owner.callbacks.
 */
class ItemClickAction(
    private val owner: AssociatedLineItemAdapter,
    private val item: LineItem
) : (String, View) -> Unit {

    override fun invoke(
        event: String,
        view: View
    ) {
        owner.callbacks(item)
    }
}
