/*
 * Runs the lookup autocomplete: non-null search configs from searchQueryFlow are debounced, each
 * becomes a paged repository search, and the resulting pages are written to searchResults.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

suspend fun CustomFieldCreationViewModel.observeAutocompleteLookupSearch(scope: kotlinx.coroutines.CoroutineScope) {
    searchQueryFlow
        .filterNotNull()
        .debounce { 300L }
        .transformLatest { config ->
            searchResults.value = PagingData.empty()
            // cachedIn uses this inner scope, so the page cache ends along with this query's
            // search.
            coroutineScope { emitAll(
                customFieldRepository.searchLookup(
                    searchField = config.fieldName,
                    searchText = config.searchText,
                    filterCriteria = config.filterCriteria,
                    moduleEntity = config.moduleEntity
                ).cachedIn(scope = this)
            ) }
        }.collectLatest { listData -> collectSearchResults(listData) }
}
