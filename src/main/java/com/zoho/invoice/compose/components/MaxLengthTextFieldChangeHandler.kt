/*
 * Wraps a text field's change callback so that an edit is accepted only when
 * KeyboardUtils.isValidEntry passes for the configured keyboardType.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.invoice.util.KeyboardUtils

class MaxLengthTextFieldChangeHandler(
    private val keyboardType: KeyboardType,
    private val valueState: androidx.compose.runtime.MutableState<TextFieldValue>,
    private val onValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        // Rejected input leaves valueState untouched, so the field keeps its earlier text;
        // accepted input updates the state before onValueChange runs.
        if (KeyboardUtils.isValidEntry(keyboardType, text, false)) {
            valueState.value = newValue
            onValueChange(newValue);
        }


    }
}
