/*
 * Reacts to a GSTIN typed into the contact form. A trimmed 15-character value made of two digits
 * and thirteen alphanumerics shows progress, sends a lookup request, may fill the PAN field and
 * starts a background state lookup. Emptying the field clears the PAN, and any other length does
 * nothing.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GstinTextWatcher(
    private val fragment: ContactCreateFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val raw = s?.toString()?.trim() ?: return

        if (raw.length == 15) {
            // Only proceed for valid GSTIN pattern.
            if (!"[0-9]{2}[a-zA-Z0-9]{13}".toRegex().matches(raw)) return

            fragment.setProgressVisible(true)

            // Make the API call to look up GSTIN info.
            fragment.mPresenter.mAPIRequestController.sendGETRequest(415, additionalParams = "&gstin=$raw")

            // Extract PAN from GSTIN and auto-fill the PAN field if visible.
            val pan = raw.substring(2, 12).uppercase()
            // The PAN is characters 2 to 11 uppercased, so "27abcde1234f1z5" gives "ABCDE1234F".
            // It is written only when the PAN row is visible and the result fits five letters,
            // four digits and a letter.
            val panBinding = fragment.contactBindings
            if (panBinding != null && panBinding.panLayout.visibility == View.VISIBLE) {
                val panPattern = "[A-Z]{5}[0-9]{4}[A-Z]"
                if (panPattern.toRegex().matches(pan)) {
                    fragment.contactBindings?.panInput?.setText(pan)
                }
            }
            val extensionObject = JSONObject()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.lookupGstinState(raw, extensionObject)
            }

        } else if (raw.isEmpty()) {
            fragment.contactBindings?.panInput?.setText("")
        }
    }

}
