package com.zoho.invoice.handler.common

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zoho.erp.retail.R

/**
 * Finishes one contact card of the WhatsApp sheet after a tap: the tapped card ([viewId] equal to
 * its [contactIndex]) shows its verified tick and becomes the number the sheet shares to; every
 * other card hides its tick.
 */
class DatePickerComponent(
    private val viewId: Int,
    private val contactIndex: Int,
    private val fragment: WhatsAppBottomSheetFragment,
    private val verified: ImageView,
    private val iconContainer: RelativeLayout,
    private val mobile: String?,
) : (ImageView) -> Unit {
    override fun invoke(icon: ImageView) {
        val isSelected = viewId == contactIndex
        iconContainer.isSelected = isSelected
        if (isSelected) {
            verified.setImageResource(R.drawable.ic_list_selected_tick)
            verified.visibility = View.VISIBLE
            fragment.primaryContact = fragment.contacts?.getOrNull(contactIndex)
            fragment.mobileNumber = mobile?.trim()
        } else {
            verified.visibility = View.GONE
        }
    }
}
