/*
 * Wraps Material3 TextField with this app's defaults: a single line, the hint drawn as the
 * placeholder in its own size and colour, the app's field colours, and a chosen keyboard type. The
 * caller holds the text. The field shows value and reports each edit through onValueChange, so
 * typed text appears only once the caller stores it and passes it back.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import com.zoho.finance.core.ui.components.customEditTextDefaultColors

/**
 * A single text field with a hint. [isEditEnabled] says whether the field accepts input: when
 * false it stays enabled (focusable, its trailing icon clickable) but read-only.
 */
@Composable
fun basicEditText(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    placeHolderFontSize: TextUnit = TextUnit.Unspecified,
    placeholderColor: Color = Color.Unspecified,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    textColor: Color = Color.Unspecified,
    colors: TextFieldColors = customEditTextDefaultColors(),
    trailingIcon: (@Composable () -> Unit)? = null,
    isEditEnabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // Only the colour goes into textStyle, so with an Unspecified textColor the field takes its
    // text colour from colors. With singleLine true, maxLines has no effect. keyboardOptions sets
    // only the keyboard type and leaves the other IME options at their defaults.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = !isEditEnabled,
        singleLine = singleLine,
        maxLines = maxLines,
        textStyle = TextStyle(color = textColor),
        placeholder = { Text(text = hint, fontSize = placeHolderFontSize, color = placeholderColor) },
        trailingIcon = trailingIcon,
        colors = colors,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}
