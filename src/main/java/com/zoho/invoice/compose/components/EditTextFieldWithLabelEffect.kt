/*
 * Requests focus through focusRequester when isError is true; otherwise does nothing.
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.focus.FocusRequester

internal suspend fun EditTextFieldWithLabelEffect(isError: Boolean, focusRequester: FocusRequester) {
    if (isError) {
        focusRequester.requestFocus()
    }
}
