package com.zoho.finance.util

import android.widget.ArrayAdapter
import android.widget.Spinner
import com.zoho.finance.model.customfields.CustomField

/**
 * Posted after a dropdown custom field's spinner gets its adapter: selects the entry whose text is
 * the field's stored value (the spinner's selected text is what the helper stores). A value not in
 * the list leaves the selection as it is.
 */
class SpinnerSelectionRunnable(
    private val spinner: Spinner,
    private val adapter: ArrayAdapter<String>,
    private val helper: CustomFieldHelper,
    private val field: CustomField,
) : Runnable {
    override fun run() {
        val position = adapter.getPosition(field.value)
        if (position >= 0) spinner.setSelection(position)
    }
}
