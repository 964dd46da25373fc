/*
 * Reacts to fragment results for three hosts, choosing the branch by the kind given at
 * construction and casting owner to match. One branch reloads a list, one opens invoices scoped to
 * the current project, and the last applies a unit change to an item in the retail cart. In that
 * last branch, a line that tracks batch or serial numbers goes through the tracking-details
 * screen, while an untracked item is updated in place and its row is redrawn.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.ui.ProjectDetailsActivity
import item.ui.screen.RetailItemListFragment
import analytics.ModuleNavigator

class ListResultListener(private val owner: Any, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val frag = owner as ListFragment
                frag.retryLoad()
            }
            1 -> (owner as ProjectDetailsActivity).run {
                val selectedId = bundle.getString("additional_param")
                // A null or empty id ends the handling without launching anything.
                if (!TextUtils.isEmpty(selectedId)) {
                    // The arguments tie the invoices screen to this project; the project id may be
                    // null when projectDetails is not loaded.
                    val args = Bundle().apply {
                        putString("parent_module", "projects")
                    }.apply {
                        putString("parent_transaction_id", projectDetails?.project_id)
                        putString("additional_param", selectedId)
                    }
                    ModuleNavigator.launchModuleActivity(
                        this, "invoices",
                        args
                    )
                }
            }
            else -> (owner as RetailItemListFragment).run {
                val itemId = bundle.getString("item_id")
                if (itemId != null) {
                    // Position defaults to -1 and the unit id to an empty string when the bundle
                    // lacks them.
                    val folderPos = bundle.getInt("position", -1)
                    val frag = this
                    val unitId = bundle.getString("unit_conversion_id") ?: ""
                    // Only the first cart line for this item that tracks a batch or serial number
                    // is taken.
                    val lineItem = frag.viewModel.getLineItemsForItem(itemId).firstOrNull {
                        it.track_batch_number || it.track_serial_number
                    }

                    if (lineItem != null) {
                        // A null unit on the line counts as an empty string, so a missing unit in
                        // both places is treated as a match and nothing happens.
                        if (unitId != (lineItem.unit_conversion_id ?: "")) {
                            frag.showTrackingDetails(
                                cartLineItem = frag.viewModel.copyLineWithUnit(
                                    lineItem, unitId
                                ),
                                position = folderPos,
                                unitConversionId = unitId
                            )
                        }
                    } else {
                        // With no tracked line, the unit is changed for the item as a whole
                        // (cartLineId null), then the row and cart summary are refreshed.
                        frag.viewModel.updateUnitConversion(
                            itemId = itemId, cartLineId = null, unitConversionId = unitId
                        )
                        frag.adapter?.notifyItemChanged(folderPos)
                        frag.updateCartView()
                    }
                }
            }
        }
    }
}
