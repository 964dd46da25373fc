/*
 * Immutable filter state: a display mode (multi-filter by default), a filter list (empty by
 * default) and an optional sort config.
 */
package compose.lambdas

import androidx.compose.runtime.Immutable
import com.zoho.finance.core.ui.components.filter.CoreFilterDisplayMode
import sort.ui.SortConfig

@Immutable
data class CoreFilterUIState(
    val displayMode: CoreFilterDisplayMode = CoreFilterDisplayMode.MULTI_FILTER,
    val filters: List<FilterState> = emptyList(),
    val sortConfig: SortConfig? = null
)
