/*
 * Adapts a single callback to two input shapes: variant 0 forwards an ItemListDetails unchanged,
 * while any other variant wraps a String in AccountFormAction.ValueChanged.
 */
package barcodeScan.util

import accounts.form.AccountFormAction
import item.data.model.ItemListDetails

class ForwardingCallback(
    private val callback: (Any) -> Unit,
    private val variant: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                // If the value does not match the variant's expected type, the cast throws
                // ClassCastException.
                val selectedItem = value as ItemListDetails
                callback(selectedItem)
            }
            // Any other variant wraps the text in a form action
            else -> {
                val text = value as String
                callback(AccountFormAction.ValueChanged(text))
            }
        }
    }
}
