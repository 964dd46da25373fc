package app.ui.listeners

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment

/**
 * The sales return items of a sales return form: the returnable items the presenter received
 * (one per invoice line they can be returned against) are shown in the mapping sheet.
 */
class SalesReturnHelper(private val fragment: BaseTransactionsFragment) {

    /**
     * Shows the form's current returnable items: an open mapping sheet is replaced by one holding
     * the current list. Without items nothing is shown.
     */
    fun refresh() {
        val items = fragment.salesReturnItems
        if (items.isNullOrEmpty()) return
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
        SalesReturnItemMappingFragment().apply {
            arguments = bundleOf("sales_return_items" to ArrayList(items))
        }.show(manager, TAG)
    }

    companion object {
        private const val TAG = "sales_return_item_mapping"
    }
}
