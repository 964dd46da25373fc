/*
 * Keeps the presenter's email field in step with the input: after every change the text is trimmed
 * and stored, with null becoming an empty string.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(
    private val fragment: ContactCreateFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val contactPresenter = fragment.mPresenter
        contactPresenter.updateContactField("email", s?.toString()?.trim().orEmpty())
    }
}
