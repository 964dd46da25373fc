/*
 * Reports a chosen filter option with the current selectedIndex and the option's key and value,
 * then sets expanded to false.
 */
package compose.lambdas

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class FilterItemSelectListener(
    val onFilterSelected: (Int, String, String) -> Unit,
    val selectedIndex: MutableIntState,
    val expanded: MutableState<Boolean>
) : (FilterOption) -> Unit {
    override fun invoke(filterItem: FilterOption) {
        onFilterSelected(selectedIndex.intValue, filterItem.key, filterItem.value)
        expanded.value = false
    }

}
