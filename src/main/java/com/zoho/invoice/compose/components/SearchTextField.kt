package com.zoho.invoice.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

/**
 * A one-line search field: [text] with [hint] as its placeholder and a search icon before it; a
 * clear icon ([SearchBarClearIcon]) empties a non-blank query. Each change goes to [onValueChange].
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    hint: String,
    text: String,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val clearIcon = SearchBarClearIcon(text, onValueChange, focusManager)
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { placeHolderText(text = hint) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = { androidx.compose.foundation.layout.Row { clearIcon(this) } },
    )
}
