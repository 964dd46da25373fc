/*
 * Describes one sortable column; its dataType feeds that row's order label.
 */
package sort.ui

import androidx.compose.runtime.Immutable

@Immutable
data class SortOptionData(
    val sortKey: String,
    val displayName: String,
    val dataType: String?
)
