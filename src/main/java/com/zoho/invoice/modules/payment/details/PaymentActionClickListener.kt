/*
 * Routes a click to one of four behaviours picked by the integer action, casting primary and
 * secondary to the types that behaviour needs, so callers must pass them in the order each branch
 * expects. Action 0 toggles a section in a payment sub-details fragment. Action 1 sends the chosen
 * TDS entry to the sheet's listener and closes the sheet. Action 2 applies the warehouse spinner's
 * choice to the line item or footer spinner, then closes the footer sheet. Any other value closes
 * an alert dialog and asks the activity to fetch user preferences.
 */
package com.zoho.invoice.modules.payment.details

import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.WarehouseLocationHandler
import app.databinding.DetailEntry

// Click listener shared by several screens; `action` selects which handler runs.
class PaymentActionClickListener(val action: Int, val primary: Any, val secondary: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val host = primary as PaymentSubDetailsFragment
                val entry = secondary as DetailEntry
                host.toggleSection(entry.view, entry.icon)
            }
            1 -> {
                val entry = primary as IndirectTDSDetails
                val host = secondary as IndirectTdsSheet
                // A null id sends null for the text too, so the listener never gets a text without
                // an id.
                if (entry.id == null)
                    host.listener.onTdsSelected(null, null)
                else
                    host.listener.onTdsSelected(entry.id, entry.text)
                // The listener is told first; if the sheet has no dialog, nothing is dismissed.
                host.dialog?.dismiss()
            }
            2 -> {
                val host = primary as WarehouseLocationHandler
                val footerSheet = secondary as BottomSheetDialog
                val warehouseSpinner =
                    host.anchorView?.findViewById<Spinner>(R.id.warehouse_spinner)
                // With no anchor view or spinner, position 0 is used, and getOrNull yields null
                // for an empty or shorter list, so locationId may be null.
                val pos = warehouseSpinner?.selectedItemPosition ?: 0
                val selectedLocation = host.warehouseLocations.getOrNull(pos)
                val f = host.fragment
                if (f != null) {
                    val locationId = selectedLocation?.locationId
                    val picker = f.attachmentPicker
                    // While the picker has a pending refresh, the selected line item is changed
                    // instead of the footer spinner.
                    if (picker != null && picker.pendingRefresh) {
                        val sel = picker.selectedItem
                        // Picking the same location again skips the tracking reset and the redraw.
                        if (sel != null && sel.warehouseLocationID != locationId) {
                            sel.warehouseLocationID = locationId
                            sel.warehouseLocationName = f.mPresenter.getLocationName(f.getSelectedLineItem(),locationId)
                            f.resetLineItemTracking(sel, false)
                            f.attachmentPicker?.notifyChildChanged(f.binding?.footer?.recyclerView)
                        }
                    } else {
                        // Falls back to the first position when the location is not in the list.
                        val idx = f.mPresenter.getWarehouseLocations()
                            ?.indexOfFirst { it.locationId == locationId } ?: 0
                        // A null location list also gives index 0.
                        f.getFooterBinding()?.warehouseSpinner?.setSelection(if (idx >= 0) idx else 0)
                    }
                }
                // The footer sheet closes in every case of this branch, even when the fragment is
                // null.
                footerSheet.dismiss()
            }
            else -> {
                val dialog = primary as AlertDialog
                val context = secondary as ZohoBooksBannerActivity
                dialog.dismiss()
                context.fetchUserPreferences()
            }
        }
    }
}
