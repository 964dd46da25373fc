package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * The record form's scroll to a field: given a field id, the form's list scrolls to the row
 * [fieldMap] gives it (field id to row index, as the list lays its rows out). An id without a row
 * leaves the list where it is.
 */
class ScrollToFieldJob(private val fieldMap: Map<*, *>, private val listState: LazyListState) : suspend (String) -> Unit {
    override suspend fun invoke(fieldId: String) {
        (fieldMap[fieldId] as? Int)?.let { listState.animateScrollToItem(it) }
    }
}
