package app.lineitem

import android.view.View
import com.zoho.invoice.model.items.LineItem

/**
 * Ignores the clicked view and the analytics params and passes only the bound item to owner.callbacks.
 */
class ItemClickAction(
    private val owner: AssociatedLineItemAdapter,
    private val item: LineItem
) : (View, HashMap<String, String>) -> Unit {

    override fun invoke(
        view: View,
        params: HashMap<String, String>
    ) {
        owner.callbacks(item)
    }
}
