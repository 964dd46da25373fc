package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ErrorText

/**
 * The app's colours for a filled text field: the theme's primary when focused, the app's
 * outline, error red and placeholder grey. Callers drawing a field without a background copy it
 * with transparent containers.
 */
@Composable
fun textFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
    unfocusedIndicatorColor = colorResource(R.color.zf_core_outlined_input_box_border_color),
    errorIndicatorColor = colorResource(R.color.zf_core_negative_actions_red),
    cursorColor = MaterialTheme.colorScheme.primary,
    focusedPlaceholderColor = colorResource(R.color.zf_core_placeholder_text_color),
    unfocusedPlaceholderColor = colorResource(R.color.zf_core_placeholder_text_color)
)

/**
 * A single-line text field under its [label] (a red asterisk when [isRequired]): shows [value],
 * reports edits to [onValueChange], with [imeAction] on the keyboard running [keyboardActions].
 * While [isError], the field is drawn as an error and [errorText] (when given) shows under it.
 */
@Composable
fun CustomEditText(
    modifier: Modifier = Modifier,
    label: String,
    isRequired: Boolean = false,
    isError: Boolean = false,
    value: String,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = textFieldColors(),
    onValueChange: (String) -> Unit
) {
    Column(modifier = modifier) {
        LabelText(text = label, isMandatory = isRequired, modifier = Modifier.padding(bottom = 6.dp))
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = isError,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = keyboardActions,
            colors = colors
        )
        if (isError && !errorText.isNullOrBlank()) {
            ErrorText(text = errorText)
        }
    }
}
