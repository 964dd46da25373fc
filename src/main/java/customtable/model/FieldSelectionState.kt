package customtable.model

import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType

/**
 * What a field selection sheet shows: whether it is open, its kind, title and search bar, the
 * options with the current choice ([selected] for single choice, [selectedIds] / [selectedItems]
 * for several), the option colour style and the search criteria of lookups.
 */
data class FieldSelectionState(
    val isVisible: Boolean = false,
    val selectionType: FieldSelectionType? = null,
    val title: String? = null,
    val entityName: String? = null,
    val hint: String? = null,
    val searchText: String? = null,
    val items: List<FieldOption> = emptyList(),
    val loading: Boolean = false,
    val selected: String = "",
    val selectedIds: Set<String> = emptySet(),
    val selectedItems: List<FieldOption> = emptyList(),
    val styleKey: String = "",
    val required: Boolean? = null,
    val searchCriteria: List<FieldOption> = emptyList(),
    val selectedCriteriaValue: String? = null
)
