/*
 * Runs one click action chosen by `type`. Type 0 opens the card more-actions popup, wired to
 * CreditCardMenuListener, for a ContactOtherDetailsFragment. Type 1 opens the location editor for
 * a serial-number row in an ItemCreateFragment. Type 2 calls a stored callback for batches and
 * sends a tracking event. The fragment constructor leaves the type to the caller; the callback
 * constructor always sets type 2.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import app.databinding.ItemSpinnerHolder
import app.einvoice.TrackingHelper

class ViewClickListener private constructor(private val type: Int,
                                            private val target: Any,
                                            private val data: Any?): View.OnClickListener {

    /**
     * `data` must match the type: a CreditCard for 0, an ItemSpinnerHolder for 1.
     */
    constructor(target: BaseFragment, data: Any?, type: Int):
            this(type, target, data)

    /**
     * `value` becomes the text sent with the tracking event after the callback runs.
     */
    constructor(it: (String, Boolean, String?) -> Unit, value: String?):
            this(type = 2, it, value)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                with (target as ContactOtherDetailsFragment) {
                    val card = data as CreditCard
                    // The popup is anchored to the clicked view, so it opens beside the card that
                    // was tapped.
                    val popup = PopupMenu(mActivity, view)
                    popup.menuInflater.inflate(R.menu.contact_card_more_actions, popup.menu)
                    popup.setOnMenuItemClickListener(
                        CreditCardMenuListener(this, card)
                    )
                    popup.show()
                }
            }

            1 -> {
                with(target as ItemCreateFragment) {
                    val holder = data as ItemSpinnerHolder
                    val taxRulesViewModel = this.taxRulesViewModel
                    val serialNumbersLayout = taxRulesViewModel?.warehouseContainer
                    // The index is the row's position among the container's children, so the third
                    // row gives 2. It falls back to 0 when the view model or its container is
                    // null, and indexOfChild gives -1 for a row not in the container.
                    val index = if (taxRulesViewModel == null || serialNumbersLayout == null) 0 else serialNumbersLayout.indexOfChild(holder.root)
                    openLocationEditor(index, holder.serialNumber.text.toString(), "serial_numbers")
                }
            }

            else -> {
                with(target as (String, Boolean, String?) -> Unit) {
                    // The callback always receives "batches", true and null; the tracking event
                    // follows the callback.
                    invoke("batches", true, null)
                    TrackingHelper.sendTrackingDetailsClickEvent(data as String)
                }
            }
        }
    }
}
