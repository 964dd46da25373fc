/*
 * Updates the presenter's mobile field after each edit. It ignores the edited text itself and
 * reads the formatted number from the country-code layout instead, so the stored value carries
 * whatever formatting that layout applies.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout

class MobileTextWatcher(
    private val fragment: ContactCreateFragment,
    private val layout: MobileNumWithCountryCodeLayout,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val contactPresenter = fragment.mPresenter
        contactPresenter.updateContactField("mobile", layout.getFormattedPhoneNumber())
    }
}
