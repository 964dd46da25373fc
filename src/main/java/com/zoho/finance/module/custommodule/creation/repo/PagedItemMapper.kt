/*
 * Maps a DataPage into LookupEntityItems whose id and name are read from configurable JSON keys,
 * and optionally pushes the page's headers into a shared state flow.
 */
package com.zoho.finance.module.custommodule.creation.repo

import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import kotlinx.coroutines.flow.MutableStateFlow
import lookup.DataPage
import ui.grid.state.HeaderItem

class PagedItemMapper(
    val stateFlow: MutableStateFlow<List<HeaderItem>?>?,
    val idKey: String,
    val nameKey: String,
    val entityType: String
) : (DataPage) -> List<LookupEntityItem> {
    override fun invoke(response: DataPage): List<LookupEntityItem> {
        // Headers are written only when non-empty, so a page without headers leaves the flow's
        // last value in place.
        stateFlow?.let { flow ->
            val headers = response.headers ?: emptyList()
            if (headers.isNotEmpty()) {
                flow.value = headers
            }
        }
        return response.items?.mapNotNull { jsonElement ->
            val jsonObject = jsonElement.asJsonObject
            // A missing or JSON-null id drops the element; a missing or JSON-null name becomes an
            // empty string.
            val itemId = jsonObject.get(idKey)?.takeIf { !it.isJsonNull }?.asString
            if (itemId != null) {
                LookupEntityItem(
                    id = itemId,
                    name = jsonObject.get(nameKey)?.takeIf { !it.isJsonNull }?.asString ?: "",
                    entityType = entityType,
                    payloadJson = jsonObject.toString()
                )
            } else null
        } ?: emptyList()
    }
}
