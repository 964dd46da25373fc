/*
 * Keeps an autocomplete field's focus flag, text, error and add button in step with focus changes,
 * but only while the controller reports no item selected; once an item is chosen, focus changes
 * leave the field untouched.
 */
package com.zoho.invoice.handler.common

import android.view.View
import com.zoho.finance.views.ZFAutocompleteTextview

class AutocompleteFocusListener(val presenter: AutocompleteFieldController, val autocompleteView: ZFAutocompleteTextview) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        presenter.apply {
            val strict = strictMode
            if (!itemSelected) {
                if (hasFocus) {
                    autocompleteView.isFocussed = true
                    setAddButtonVisible(false)
                } else {
                    autocompleteView.isFocussed = false
                    // In strict mode, leaving the field clears typed text that was never matched
                    // to a selected item.
                    if (strict) {
                        autocompleteView.setText("")
                    }
                    inputLayout.error = null
                    inputLayout.isErrorEnabled = false
                    if (strict) {
                        setAddButtonVisible(true)
                    }
                }
            }
        }
    }
}
