package com.zoho.modules.settings.preference.core.presentation

import addressformat.AddressFormatValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Searches the insert-placeholder sheet's groups: a group keeps the placeholders whose label or
 * placeholder text contains the query (ignoring case), and a group left with none is hidden. An
 * empty query shows every group.
 */
class InsertPlaceHoldersSearchHandler(
    private val placeHolders: HashMap<String, ArrayList<AddressFormatValue>>
) {
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    val placeHolderGroups: Flow<Map<String, List<AddressFormatValue>>> = _searchQuery.map { query ->
        if (query.isBlank()) {
            placeHolders
        } else {
            placeHolders.mapValues { (_, values) ->
                values.filter {
                    it.label?.contains(query, ignoreCase = true) == true ||
                        it.placeholder?.contains(query, ignoreCase = true) == true
                }
            }.filterValues { it.isNotEmpty() }
        }
    }

    fun onQueryChanged(query: String) {
        _searchQuery.value = query
    }
}
