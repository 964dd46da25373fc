package com.zoho.invoice.compose.components

import androidx.compose.ui.text.input.KeyboardType

// For decimal keyboards, only passes on text that is a number, empty, or a lone "."
class NumericInputFilter(private val keyboardType: KeyboardType, private val onValueChange: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(input: String) {
        if (keyboardType == KeyboardType.Decimal) {
            // Empty and "." pass so the field can be cleared or start as ".5". Rejected edits are
            // dropped silently, keeping the previous value.
            if (input.toDoubleOrNull() != null || (input.isEmpty() || input == ".")) {
                onValueChange(input)
            }
        } else {
            onValueChange(input)
        }
    }
}
