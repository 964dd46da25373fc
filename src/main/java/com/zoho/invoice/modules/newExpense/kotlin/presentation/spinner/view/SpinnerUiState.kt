package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/** What a picker sheet's list shows. */
sealed class SpinnerUiState {
    /**
     * One row: an entry to pick or a category heading, [level] deep (a category's entries are one
     * level below it).
     */
    data class Item(val listItem: SpinnerListItem, val level: Int = 0) : SpinnerUiState()

    companion object {
        /** The entries as rows, each category followed by its sub items one level deeper. */
        fun toItems(entries: List<SpinnerListItem>, level: Int = 0): List<Item> = entries.flatMap {
            when (it) {
                is SpinnerListItem.Entry -> listOf(Item(it, level))
                is SpinnerListItem.Category -> listOf(Item(it, level)) + toItems(it.subItems, level + 1)
            }
        }
    }
}
