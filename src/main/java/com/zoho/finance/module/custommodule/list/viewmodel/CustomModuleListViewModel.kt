package com.zoho.finance.module.custommodule.list.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zoho.finance.module.custommodule.common.CustomModuleFormatter
import com.zoho.finance.module.custommodule.list.data.repository.CustomModuleListRepository
import compose.lambdas.CoreFilterUIState
import compose.lambdas.FilterOption
import compose.lambdas.FilterState
import customentity.CustomModuleRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dto.CustomViewsResponse
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.UiResult
import sort.ui.SortConfig
import sort.ui.SortOptionData
import sort.ui.SortSelection

/**
 * The record list of one custom module: the paged records for the current search, filter
 * (custom view) and sort, the filter bar built from the module's custom views, and whether the
 * user may create records. Search, filter and sort are kept in [savedStateHandle] so they survive
 * process death.
 */
@HiltViewModel
class CustomModuleListViewModel @Inject constructor(
    private val repository: CustomModuleListRepository,
    val savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
) : ViewModel() {

    val customModuleApiName: String = savedStateHandle.get<String>("moduleApiName").orEmpty()

    val moduleName: String? = savedStateHandle.get<String>("moduleName") ?: customModuleApiName

    val moduleId: Int = savedStateHandle.get<Int>("moduleId") ?: 0

    @JvmField
    val customModuleFormatter = CustomModuleFormatter(context)

    val moduleTitle: StateFlow<String?> = MutableStateFlow(moduleName)

    /** The search text last applied, or null. */
    val query: String? get() = searchText.value

    private val searchText = MutableStateFlow(savedStateHandle.get<String>("search_text"))

    val isSearchApplied: StateFlow<Boolean> = searchText.map { !it.isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !searchText.value.isNullOrEmpty())

    /** Search results show each record's status. */
    val showRecordStatus: StateFlow<Boolean> = isSearchApplied

    val sortOption = MutableStateFlow(
        savedStateHandle.get<String>("sort_column")?.let { SortOption(it, savedStateHandle.get<String>("sort_order") ?: "A") }
    )

    val filterUiState = MutableStateFlow(
        FilterUiState(
            isCustomView = savedStateHandle.get<Boolean>("is_custom_view") ?: false,
            selectedFilter = savedStateHandle.get<String>("selected_key"),
            filterType = savedStateHandle.get<Int>("filter_type") ?: 0,
            selectedValue = savedStateHandle.get<String>("selected_value"),
        )
    )

    val customViewsState = MutableStateFlow<CustomViewsResponse?>(null)

    /** Whether the list's filter sheet is showing. */
    val isVisible = MutableStateFlow(false)

    val canCreateRecord: StateFlow<Boolean> = MutableStateFlow(customModuleFormatter.canCreateRecord(moduleName.orEmpty()))

    private val messageChannel = Channel<String>(Channel.BUFFERED)

    /** One-off messages (a failed load) shown as toasts. */
    val messages: Flow<String> = messageChannel.receiveAsFlow()

    /** The filter bar: one chip with the module's custom views, and the sort button with the module's sortable columns. */
    val filterUIState: StateFlow<CoreFilterUIState> =
        combine(customViewsState, filterUiState, sortOption) { views, filter, sort ->
            val options = views?.filterOptions.orEmpty().mapNotNull { option ->
                option.key?.let { FilterOption(it, option.label ?: it) }
            }
            CoreFilterUIState(
                filters = listOf(
                    FilterState(
                        key = "filter_by",
                        label = filter.selectedValue ?: options.firstOrNull()?.value.orEmpty(),
                        options = options,
                        isSelected = filter.selectedFilter != null,
                        selectedValue = filter.selectedValue,
                    )
                ),
                // The module's sortable columns (as the server names them), marked with the chosen sort, or
                // with the order the server lists the records in while none is chosen.
                sortConfig = views?.sortColumns.orEmpty().filter { it.is_sortable }
                    .mapNotNull { column -> column.value?.let { SortOptionData(it, column.key ?: it, null) } }
                    .takeIf { it.isNotEmpty() }?.let { columns ->
                        val selected = sort ?: SortOption(views?.sortColumn.orEmpty(), views?.sortOrder ?: "A")
                        SortConfig(columns, SortSelection(selected.sortColumn, selected.sortOrder))
                    },
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CoreFilterUIState())

    /**
     * The records for the current search, filter and sort. Not cached: the list screen leaves the
     * composition while a record or the form is shown, and its back-stack refresh skips the entry
     * it finds on coming back, so each showing of the list collects (loads) the records afresh.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val customModuleRecords: Flow<PagingData<CustomModuleRecord>> =
        combine(searchText, filterUiState, sortOption) { search, filter, sort ->
            buildMap {
                if (!search.isNullOrEmpty()) put("search_text", search)
                filter.selectedFilter?.let { put(if (filter.isCustomView) "customview_id" else "filter_by", it) }
                sort?.let {
                    put("sort_column", it.sortColumn)
                    put("sort_order", it.sortOrder)
                }
            }
        }.flatMapLatest { filters -> repository.getRecords(customModuleApiName, filters) }

    init {
        viewModelScope.launch {
            repository.observeRecord(customModuleApiName).collect { result ->
                when (result) {
                    is UiResult.Success -> customViewsState.value = result.data
                    is UiResult.Error -> result.message?.let { messageChannel.send(it) }
                    UiResult.Loading -> Unit
                }
            }
        }
    }

    /** The search bar: [cachedSearchText] becomes the search; [filterQuery], when given, the filter key. */
    fun onFilterChange(page: Int, cachedSearchText: String, filterQuery: String?) {
        searchText.value = cachedSearchText.ifEmpty { null }
        savedStateHandle["search_text"] = searchText.value
        if (filterQuery != null) {
            val option = findFilterOption(customViewsState.value?.filterOptions, filterQuery)
            filterUiState.value = FilterUiState(
                isCustomView = option?.customViewId != null,
                selectedFilter = filterQuery,
                filterType = page,
                selectedValue = option?.label ?: filterQuery,
            )
            savedStateHandle["filter_type"] = page
            savedStateHandle["selected_key"] = filterQuery
            savedStateHandle["selected_value"] = filterUiState.value.selectedValue
            savedStateHandle["is_custom_view"] = filterUiState.value.isCustomView
        }
    }

    /** The sort sheet: sorts by [cachedSortText] in the order [sortBy] (ascending when null). */
    fun onSortChange(cachedSortText: String, sortBy: String?) {
        val option = SortOption(cachedSortText, sortBy ?: "A")
        sortOption.value = option
        savedStateHandle["sort_column"] = option.sortColumn
        savedStateHandle["sort_order"] = option.sortOrder
    }

    companion object {
        /** The custom view whose key is [selectedKey], if any. */
        @JvmStatic
        fun findFilterOption(
            options: List<CustomViewsResponse.CustomViewOption>?,
            selectedKey: String?,
        ): CustomViewsResponse.CustomViewOption? = options?.firstOrNull { it.key == selectedKey }
    }
}
