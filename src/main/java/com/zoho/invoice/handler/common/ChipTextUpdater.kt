package com.zoho.invoice.handler.common

import android.view.View
import android.widget.TextView
import com.zoho.erp.retail.R

/**
 * Fills a selected contact's chip on the WhatsApp share sheet: the person's full name, or their
 * mobile number when they have no first name (as the contact list shows them).
 */
class ChipTextUpdater(
    private val sheet: WhatsappBusinessShareBottomSheet,
    private val chipView: View,
    private val contactId: String,
) : Runnable {

    override fun run() {
        val person = sheet.contactPersons?.firstOrNull { it.contact_person_id == contactId } ?: return
        val firstName = person.first_name
        chipView.findViewById<TextView>(R.id.value)?.text =
            if (!firstName.isNullOrEmpty()) listOfNotNull(firstName, person.last_name).joinToString(" ") else person.mobile
    }
}
