/*
 * Picker rows form a tree: an Entry is a selectable id, and a Category groups nested subItems of
 * either kind.
 */
package com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner

import java.io.Serializable

sealed class SpinnerListItem: Serializable {
    data class Entry(val id: String, val nameFormatted: String): SpinnerListItem()

    data class Category(val name: String, val nameFormatted: String, val subItems: List<SpinnerListItem>): SpinnerListItem()
}
