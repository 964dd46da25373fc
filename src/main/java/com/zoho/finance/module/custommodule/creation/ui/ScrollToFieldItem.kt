/*
 * Animates a lazy list to the index mapped for a field name; a name missing from the map causes no
 * scroll.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToFieldItem(
    fieldName: String,
    fieldToLazyColumnIndexMap: Map<String, Int>,
    lazyListState: LazyListState
) {
    val index = fieldToLazyColumnIndexMap[fieldName]
    if (index != null) {
        lazyListState.animateScrollToItem(index)
    }
}
