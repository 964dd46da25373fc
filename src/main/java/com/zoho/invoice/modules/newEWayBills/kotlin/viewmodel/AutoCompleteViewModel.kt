package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ewaybill.api.AutocompleteApi
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.AutoCompleteItem
import org.json.JSONObject

/** Whether an e-way bill auto-complete search is running. */
enum class AutoCompleteLoadingState {
    LOADING, LOADED, FAILED;

    fun isLoading(): Boolean = this == LOADING
}

/** The suggestions of the last finished search. */
data class AutoCompleteItems(private val items: List<AutoCompleteItem>) {
    fun getDataList(): List<AutoCompleteItem> = items
}

/** What the e-way bill auto-complete sheet draws; no data yet before the first search ends. */
data class AutoCompleteUiState(
    val loadingState: AutoCompleteLoadingState = AutoCompleteLoadingState.LOADING,
    val autoCompleteData: AutoCompleteItems? = null,
)

/**
 * Searches what an e-way bill can be made for: customers ("customer_name_field"), or a customer's
 * invoices, credit notes and delivery challans ("invoice_number_field", "credit_number_field",
 * "delivery_number_field") through the e-way bill transactions auto-complete. A new search
 * cancels the one still running; a failed one ends with an empty list.
 */
@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    private val api: AutocompleteApi,
) : ViewModel() {

    private val _state = MutableStateFlow(AutoCompleteUiState())
    val state: StateFlow<AutoCompleteUiState> = _state.asStateFlow()

    private var searchJob: Job? = null

    fun search(entity: String?, searchText: String, contactId: String?, locationId: String?) {
        searchJob?.cancel()
        _state.update { it.copy(loadingState = AutoCompleteLoadingState.LOADING) }
        searchJob = viewModelScope.launch {
            val items = try {
                val params = HashMap<String, String>()
                params["search_text"] = searchText
                val body = if (entity == "customer_name_field") {
                    params["contact_type"] = "customer"
                    api.searchContacts(params)
                } else {
                    params["entity"] = when (entity) {
                        "credit_number_field" -> "creditnote"
                        "delivery_number_field" -> "delivery_challan"
                        else -> "invoice"
                    }
                    contactId?.takeIf { it.isNotEmpty() }?.let { params["customer_id"] = it }
                    locationId?.takeIf { it.isNotEmpty() }?.let { params["location_id"] = it }
                    api.searchEwayBillTransactions(params)
                }
                parseResults(body.use { it.string() })
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                _state.update { it.copy(loadingState = AutoCompleteLoadingState.FAILED, autoCompleteData = AutoCompleteItems(emptyList())) }
                return@launch
            }
            _state.update { it.copy(loadingState = AutoCompleteLoadingState.LOADED, autoCompleteData = AutoCompleteItems(items)) }
        }
    }

    // The reply's "results" rows carry "id" and "text".
    private fun parseResults(json: String): List<AutoCompleteItem> {
        val results = JSONObject(json).optJSONArray("results") ?: return emptyList()
        return (0 until results.length()).mapNotNull { index ->
            val row = results.optJSONObject(index) ?: return@mapNotNull null
            AutoCompleteItem(row.optString("id"), row.optString("text"))
        }
    }
}
