/*
 * Scrolls the list to the selected index only when it is positive; zero or a negative index leaves
 * the position unchanged.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToSelectedItem(selectedIndex: Int, listState: LazyListState) {
    if (selectedIndex > 0) {
        listState.scrollToItem(selectedIndex)
    }
}
