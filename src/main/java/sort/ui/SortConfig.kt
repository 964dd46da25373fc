/*
 * Holds the sort columns and the current selection for the sort UI; instances are compared by
 * value, so equal configs count as unchanged.
 */
package sort.ui

import androidx.compose.runtime.Immutable

@Immutable
class SortConfig(
    val headerAndSortColumns: List<SortOptionData>,
    val selectedSort: SortSelection
) {
    /**
     * This is always true and is not a constructor value, so it never makes two instances differ.
     */
    val isVisible: Boolean = true

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortConfig) return false
        if (isVisible != other.isVisible) return false
        if (headerAndSortColumns != other.headerAndSortColumns) return false
        if (selectedSort != other.selectedSort) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isVisible.hashCode() * 31
        result = (headerAndSortColumns.hashCode() + result) * 31
        return (selectedSort.hashCode() + result) * 31
    }

    /**
     * dataType is printed as a fixed null and is not a property of this class.
     */
    override fun toString(): String =
        "SortConfig(isVisible=$isVisible, headerAndSortColumns=$headerAndSortColumns, selectedSort=$selectedSort, dataType=null)"
}
