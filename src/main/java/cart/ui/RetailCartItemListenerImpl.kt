/*
 * Routes cart row events from the adapter to the cart fragment. A quantity change opens tracking
 * details, and a delete asks for confirmation before RemoveLineItemAction runs. Closing all
 * refreshes the list, a row click opens RetailLineItemFragment, and an edit opens
 * ItemUnitConversionsFragment. Position-based events look up the line item in the view model's
 * cart list, and the opened dialogs get the line's cartLineId through their argument bundle.
 */
package cart.ui

import androidx.core.os.bundleOf
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment
import com.zoho.invoice.util.DialogUtils
import item.ui.screen.RetailLineItemFragment

class RetailCartItemListenerImpl(val cartFragment: RetailCartFragment) :
    RetailCartItemAdapter.CartItemListener {

    override fun onQuantityChanged(position: Int, lineItem: LineItem) {
        cartFragment.openTrackingDetails(lineItem, position, null)
    }

    override fun onItemDeleteRequested(position: Int) {
        // An out-of-range position does not throw: the dialog reads "null" for the name. On
        // confirm, the position goes to RemoveLineItemAction.
        DialogUtils.showConfirmationDialog(cartFragment.mActivity, cartFragment.getString(R.string.zb_item_delete_warning_text, cartFragment.viewModel.getCartLineItems().getOrNull(position)?.name.toString()), RemoveLineItemAction(position, cartFragment), R.string.zb_remove)
    }

    override fun onCloseAllRequested() {
        cartFragment.notifyItemListRefresh()
    }

    override fun onItemPositionClicked(position: Int) {
        // getOrNull returns null for an out-of-range position, so the sheet still opens, with a
        // null cart_line_item_id.
        val item = cartFragment.viewModel.getCartLineItems().getOrNull(position)
        RetailLineItemFragment().apply {
            arguments = bundleOf(
                "cart_line_item_id" to item?.cartLineId
            )
        }.show(
            cartFragment.childFragmentManager,
            "retail_line_item_fragment"
        )
    }

    override fun onItemEditRequested(lineItem: LineItem) {
        val fragmentTag = "item_unit_conversions_fragment"
        // The tag check stops a second tap from stacking another unit conversion dialog while one
        // is still attached.
        if (cartFragment.childFragmentManager.findFragmentByTag(fragmentTag) != null) return

        // Only a null unit_conversion_id is replaced, with an empty string; the other three values
        // are passed as they are and may be null.
        val bundle = bundleOf(
            "unit_conversion_id" to (lineItem.unit_conversion_id ?: ""),
            "unit_id" to lineItem.base_unit_id,
            "unit_group_id" to lineItem.unit_group_id,
            "cart_line_item_id" to lineItem.cartLineId
        )
        val unitConversionsFragment = ItemUnitConversionsFragment().apply {
            arguments = bundle
        }
        unitConversionsFragment.show(cartFragment.childFragmentManager, fragmentTag)
    }
}
