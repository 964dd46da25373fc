/*
 * Applies an autocomplete picker's choice to a custom field. The item's id and text become the
 * field's value and value_formatted. The text view shows the text with any error cleared, and the
 * icons switch to clear mode.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import autocomplete.AutoCompletePicker.OnAutoCompleteSelectedListener
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.model.customfields.CustomField

internal class CustomFieldSelectionListener(

    private val clearIcon: ImageView?,
    private val arrowIcon: ImageView?,
    private val textView: TextView?,
    private val customField: CustomField

) : OnAutoCompleteSelectedListener {

    override fun onAutoCompleteSelected(selectedItem: DefaultAutoCompleteObj) {
        customField.apply{
            value_formatted =  selectedItem.text
            value =  selectedItem.id
        }
        // The view is optional; a null view still leaves the field updated.
        textView?.text = selectedItem.text
        textView?.error = null
        // The two icons swap: clearIcon is shown and arrowIcon hidden. Either may be
        // null and is then skipped.
        clearIcon?.visibility = View.VISIBLE
        arrowIcon?.visibility = View.GONE
    }
}
