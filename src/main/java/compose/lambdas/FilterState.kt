package compose.lambdas

import androidx.compose.runtime.Immutable
import com.zoho.finance.core.ui.components.filter.FilterCategory

/** One choice of a filter: the key sent with the query and the text shown. */
@Immutable
data class FilterOption(
    val key: String,
    val value: String
)

/**
 * A filter shown as a chip in the filter bar: its [options], whether one is chosen
 * ([isSelected]) and the chosen option's text ([selectedValue]). The filter sheet lists its
 * choices from [filters], or, when [groupedFilters] holds any, under their category headers.
 */
@Immutable
data class FilterState(
    val key: String,
    val label: String,
    val options: List<FilterOption> = emptyList(),
    val isSelected: Boolean = false,
    val selectedValue: String? = null,
    val filters: Map<String, FilterOption> = emptyMap(),
    val groupedFilters: Map<FilterCategory, Map<String, FilterOption>>? = null
)
