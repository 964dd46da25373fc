/*
 * Forwards item-list events from the adapter to the owning RetailItemListFragment. Selection, list
 * changes and tracked-item clicks call fragment methods directly. Info and long-click events open
 * bottom sheets in the fragment's child fragment manager, each looked up by its tag before showing
 * so repeated taps do not stack copies.
 */
package item.ui.screen

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment
import item.data.model.ItemListDetails

class RetailItemAdapterListener(private val fragment: RetailItemListFragment) :
    RetailItemAdapter.ItemClickListener {

    override fun onItemSelected(item: ItemListDetails) {
        fragment.handleItemSelected(item, false)
    }

    override fun onListChanged() {
        fragment.updateCartView()
    }

    override fun onTrackedItemClicked(pos: Int, mLineItem: LineItem) {
        fragment.showTrackingDetails(mLineItem, pos, null)
    }

    override fun onItemInfoClicked(item: ItemListDetails) {
        val bs = fragment.childFragmentManager
            .findFragmentByTag("retail_item_detail_bottom_sheet")

        // A sheet already under this tag but not visible does not block a new one. An item with a
        // null item_id opens nothing.
        if (bs == null || !bs.isVisible) {
            if (item.item_id != null) {

                val bs = RetailItemDetailBS().apply {
                    arguments = bundleOf(
                        "item_id" to item.item_id
                    )
                }
                bs.show(
                    fragment.childFragmentManager,
                    "retail_item_detail_bottom_sheet"
                )
            }
        }
    }

    override fun onItemLongClicked(item: ItemListDetails, position: Int) {
        // Guard against opening the unit selector bottom sheet twice
        if (fragment.childFragmentManager.findFragmentByTag(
                "item_unit_conversions_fragment") != null) {
            return
        }

        val viewModel = fragment.viewModel
        val unitConversionHelper = viewModel.unitConversion

        // Resolve the active unit conversion id from the cart, the cached selection or the item's default
        val existingItem = viewModel.getLineItemsForItem(item.item_id).firstOrNull()
        // A line already in the cart wins, even when its unit_conversion_id is null. Only when the
        // item has no cart line does the cached unit for the item apply, and then the item's
        // default sales unit if nothing is cached.
        val activeUnitId = if (existingItem != null) {
            existingItem.unit_conversion_id
        } else {
            item.item_id?.let {
                unitConversionHelper.unitCache[it]
            }
                ?: item.default_sales_unit_conversion_id
        }

        val params = Bundle().apply {
            // A null id is sent as an empty string, so the sheet always receives this key.
            putString("unit_conversion_id", activeUnitId ?: "")
            putString("unit_id", item.unit_id)
            putString("unit_group_id", item.unit_group_id)
            putInt("position", position)
            putString("item_id", item.item_id)
        }

        val bottomSheet = ItemUnitConversionsFragment().apply {
            arguments = params
        }

        bottomSheet.show(
            fragment.childFragmentManager,
            "item_unit_conversions_fragment"
        )
    }
}
