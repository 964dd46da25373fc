/*
 * Hides the controller's add button before, during and after each text change, so it stays hidden
 * while the user edits; afterTextChanged hides it again only for empty text.
 */
package com.zoho.invoice.handler.common

import android.text.Editable
import android.text.TextWatcher

class AutocompleteTextWatcher(
    private val controller: AutocompleteFieldController
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        if (editable.isEmpty())
            controller.setAddButtonVisible(false)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        controller.setAddButtonVisible(false)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        controller.setAddButtonVisible(false)
    }

}
