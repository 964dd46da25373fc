/*
 * When run, finds the parent sheet's contact person with a matching contact_person_id and writes a
 * display name into the R.id.value TextView of view.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.TextView
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils

class ContactNameRunnable(
    val parentFragment: WhatsappBusinessShareBottomSheet,
    val view: View,
    val contactPersonId: String
) : Runnable {

    override fun run() {
        val contacts = parentFragment.contactPersons
        val contact = contacts?.find { it.contact_person_id == contactPersonId }
        // Gives the full name when both parts are non-empty, else the first name, else the mobile;
        // no match or a null list sets null text.
        val displayText = contact?.let {
            if (StringUtils.isNotEmpty(it.first_name) && StringUtils.isNotEmpty(it.last_name)) {
                "${it.first_name} ${it.last_name}"
            } else if (StringUtils.isNotEmpty(it.first_name)) {
                "${it.first_name}"
            } else {
                "${it.mobile}"
            }
        }
        view.findViewById<TextView>(R.id.value).text = displayText
    }
}
