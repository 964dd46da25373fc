/*
 * Shows the contact address layout while the bound button is checked and sets it to GONE when
 * unchecked; nothing happens if the fragment's address binding is null.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton

class ContactFormCheckListener(private val contactFragment: ContactCreateFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val contactAddressBinding = contactFragment.contactAddress
        contactAddressBinding?.let {
            it.addressLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
