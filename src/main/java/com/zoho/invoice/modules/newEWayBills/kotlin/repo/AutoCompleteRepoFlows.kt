package com.zoho.invoice.modules.newEWayBills.kotlin.repo

import kotlinx.coroutines.flow.FlowCollector

// Body of the auto-complete repository's flow.

/**
 * Searches the e-way bill transactions auto-complete for [searchText] under [filter] (with the
 * [status] and the [entityType] when given, under the keys AutoCompleteViewModel's search uses
 * where it has them), and emits the server's JSON reply.
 */
suspend fun emitAutoComplete(
    repo: AutoCompleteRepo,
    searchText: String,
    filter: String,
    status: String?,
    entityType: String?,
    collector: FlowCollector<Any?>,
) {
    val params = HashMap<String, String>()
    params["search_text"] = searchText
    params["filter_by"] = filter
    status?.let { params["status"] = it }
    entityType?.let { params["entity"] = it }
    collector.emit(repo.autoCompleteApi.searchEwayBillTransactions(params).use { it.string() })
}
