/*
 * Invoked with a tracking kind, this handler opens LineItemActivity for either serial numbers or
 * batches. It passes the opening stock quantity, the fragment's built items list and the item's
 * current selections of that kind. The result comes back through the fragment's matching launcher.
 * Any other kind does nothing.
 */
package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.StringUtils
import app.einvoice.createSelectionBundle

/** Opens the serial number or batch selection screen for the item being edited. */
class TrackingDetailsClickHandler(
    private val receiver: ItemCreateFragment,
) : (String, Boolean, String?) -> Unit {
    /**
     * Only str is read; z and str2 are ignored.
     */
    override fun invoke(str: String, z: Boolean, str2: String?) {
        if (str == "serial_numbers") {
            val intent = Intent(receiver.mActivity, LineItemActivity::class.java)
            // The text of the opening stock field is parsed and sent as the quantity for the
            // selection screen.
            val quantity = StringUtils.parseDouble(receiver.getInventoryFormBinding()?.openingStockInput?.text?.toString())
            intent.putExtras(createSelectionBundle("serial_numbers", null, quantity, "items", null, null, false, hashMapOf("item_details" to receiver.buildItemsList(), "serial_numbers" to receiver.presenter.itemDetails?.serial_numbers)))
            receiver.serialNumberLauncher.launch(intent)
            return
        }
        if (str == "batches") {
            val intent = Intent(receiver.mActivity, LineItemActivity::class.java)
            val quantity = StringUtils.parseDouble(receiver.getInventoryFormBinding()?.openingStockInput?.text?.toString())
            intent.putExtras(createSelectionBundle("batches", null, quantity, "items", null, null, false, hashMapOf("item_details" to receiver.buildItemsList(), "batches" to receiver.presenter.itemDetails?.batches)))
            receiver.batchLauncher.launch(intent)
        }
    }
}
