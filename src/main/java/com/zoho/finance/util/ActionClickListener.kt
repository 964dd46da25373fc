/*
 * Handles one click in one of four ways, chosen by kind, and casts target and argument to the
 * types that branch expects. If a type does not match its kind, the click throws
 * ClassCastException. Kind 0 clears a text field and hides a button. Kind 1 opens a
 * tracking-details child fragment for the loaded item at the tapped warehouse location. Kind 2
 * passes the expense state's selection to the expense screen. Any other kind opens the storage
 * location editor.
 */
package com.zoho.finance.util

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.ModuleDetailsHelper
import app.constants.AppConstants
import app.databinding.ItemSpinnerHolder
import util.NavigationUtil

class ActionClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The argument cast is non-null, so kind 0 needs a button; a null text target only
            // skips the clearing.
            0 -> (argument as ImageButton).also {
                (target as TextView?)?.text = ""
                it.visibility = View.GONE
            }
            1 -> LineItem().also {
                val fragment = target as ItemOtherDetailsFragment
                val locationData = argument as WarehouseLocation?
                it.item_id = fragment.mPresenter.itemDetails?.item_id
                it.sku = fragment.mPresenter.itemDetails?.sku
                it.name = fragment.mPresenter.itemDetails?.name
                it.unit = fragment.mPresenter.itemDetails?.unit
                // If no item details are loaded, null is compared with true and the flag becomes
                // false.
                it.is_storage_location_enabled = fragment.mPresenter.itemDetails?.is_storage_location_enabled == true
                it.image_document_id = fragment.mPresenter.itemDetails?.image_document_id
                it.warehouseLocationID = locationData?.locationId
                val args = Bundle().apply {
                    putString("location_name", locationData?.locationName)
                    putString("total_quantity", locationData?.locationActualAvailableStockFormatted)
                    putSerializable(AppConstants.lineItemKey, it)
                    putBoolean("fetch_bin_detail_from_server", true)
                }
                fragment.run {
                    // If a fragment with this tag is already attached, nothing is added, so
                    // repeated taps cannot stack a second copy.
                    if (childFragmentManager.findFragmentByTag("tracking_details_fragment") != null) return@run
                    val f = NavigationUtil.createModuleFragment(args, "inventory_tracking_details")
                        ?: ModuleDetailsHelper.createDetailsFragment(args, "inventory_tracking_details")
                    // If neither factory returns a fragment, nothing is added.
                    f?.let { childFragmentManager.beginTransaction().add(it, "tracking_details_fragment").commit() }
                }
            }
            2 -> (target as ExpenseFragment).openTelriFen((argument as ExpenseUIState).selectedTelriFen)
            else -> (target as ItemCreateFragment).run {
                val parent = argument as ItemSpinnerHolder
                // The editor gets the row's index among the warehouse rows, or 0 when the view
                // model or container is missing.
                openLocationEditor(
                    taxRulesViewModel?.warehouseContainer?.indexOfChild(parent.container) ?: 0,
                    parent.editText.text.toString(),
                    "storages"
                )
            }
        }
    }
}
