/*
 * When isError is true, this sets requestFocus, asks focusRequester for focus, then clears the
 * flag, so requestFocus ends false.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal suspend fun OutlinedEditTextFocusEffect(isError: Boolean, requestFocus: MutableState<Boolean>, focusRequester: FocusRequester) {
    if (isError) {
        requestFocus.value = true
        if (requestFocus.value) {
            focusRequester.requestFocus()
            requestFocus.value = false
        }
    }
}
