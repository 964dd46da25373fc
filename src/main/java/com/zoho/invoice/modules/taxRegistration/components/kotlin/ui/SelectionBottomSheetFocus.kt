/*
 * Requests focus on the search field only when the list is empty; runCatching swallows any failure
 * from requestFocus.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.ui.focus.FocusRequester

internal fun focusSearchIfEmpty(items: List<Any>, searchFocusRequester: FocusRequester) {
    if (items.isNotEmpty()) {
        return
    }

    runCatching { searchFocusRequester.requestFocus() }
}
