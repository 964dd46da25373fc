/*
 * Holds the chosen sort column and order, compared by value.
 */
package sort.ui

import androidx.compose.runtime.Immutable

@Immutable
data class SortSelection(
    val selectedColumn: String,
    val selectedOrder: String
)
