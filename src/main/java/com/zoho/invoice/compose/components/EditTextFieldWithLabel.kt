/*
 * Draws a labelled outlined text field whose value the caller holds: each edit goes to
 * onValueChange, and the field shows only what value says. Under the field sits either an error
 * message or helper text, never both.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zoho.finance.core.ui.components.ErrorText

/**
 * A labelled text field: [label] above (with a red asterisk when [isRequired]), the field with
 * [hint] as its placeholder, and [errorText] under it while [isError] ([helperText], when given,
 * otherwise). [keyboardCaps] is the keyboard's capitalization. [padding] is the space kept around the label and field.
 */
@Composable
fun editTextFieldWithLabel(
    modifier: Modifier = Modifier,
    label: String,
    value: String = "",
    hint: String? = null,
    isRequired: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCaps: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = 1,
    minLines: Int = 1,
    singleLine: Boolean = maxLines == 1,
    helperText: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    padding: PaddingValues = PaddingValues(),
    onValueChange: (String) -> Unit = {}
) {
    // padding is added after the caller's modifier, so it spaces the label and field inside any
    // size or background that the modifier sets.
    Column(modifier = modifier.padding(padding)) {
        LabelText(text = label, isMandatory = isRequired, modifier = Modifier.padding(bottom = 6.dp))
        // singleLine defaults from maxLines, so maxLines 3 gives a field that wraps up to three
        // lines. Passing singleLine true makes it one line whatever maxLines is.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = if (hint != null) { { placeHolderText(text = hint) } } else null,
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = KeyboardOptions(capitalization = keyboardCaps, keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines
        )
        // The error shows only when isError is true and errorText is not blank; with isError true
        // but errorText blank, helperText shows instead.
        if (isError && !errorText.isNullOrBlank()) {
            ErrorText(text = errorText)
        } else if (!helperText.isNullOrBlank()) {
            // Helper text is drawn with placeHolderText, the same composable that draws the hint.
            placeHolderText(text = helperText)
        }
    }
}
