package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model.transactions.InvalidTransactionItem
import app.model.transactions.InvalidTransactionsUiState
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import events.InvalidEntitiesEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * State holder of a list's tax automation exception banner: counts the records of the list
 * (filtered by the list's query parameters) whose tax details are invalid, and, apart from them,
 * the invalid recurring invoices. A dismissed banner keeps zero counts until the next load.
 */
class InvalidEntitiesViewModel(application: Application) : AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    private val _uiState = MutableStateFlow(InvalidTransactionsUiState())
    val uiState: StateFlow<InvalidTransactionsUiState> = _uiState.asStateFlow()

    fun handleEvent(event: InvalidEntitiesEvent) {
        when (event) {
            is InvalidEntitiesEvent.LoadInvalidEntities -> loadInvalidEntities(event.queryParams)
            InvalidEntitiesEvent.DismissEvent -> _uiState.value = InvalidTransactionsUiState()
        }
    }

    /** The list's own query parameters are passed on, so the counts match the filtered list. */
    private fun loadInvalidEntities(queryParams: HashMap<String, String>) {
        _uiState.update { it.withApiState(BaseUiState(isLoading = true)) }
        apiController.sendGETRequest(
            REQUEST_INVALID_ENTITIES,
            additionalParams = queryParams.entries.joinToString("") { "&" + it.key + "=" + it.value },
            urlPath = INVALID_ENTITIES_PATH,
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        if (requestCode != REQUEST_INVALID_ENTITIES) return
        val type = object : TypeToken<ArrayList<InvalidTransactionItem>>() {}.type
        val items: ArrayList<InvalidTransactionItem> = BaseAppDelegate.gson.fromJson(
            JSONObject(holder.jsonString ?: "{}").optJSONArray("invalid_entities")?.toString() ?: "[]", type,
        )
        // Recurring invoices are counted apart; every other entity adds to the list's count.
        val recurringCount = items.filter { it.entity == RECURRING_INVOICE }.sumOf { it.invalidEntityCount }
        val entityCount = items.filter { it.entity != RECURRING_INVOICE }.sumOf { it.invalidEntityCount }
        _uiState.value = InvalidTransactionsUiState(
            invalidRecurringInvoiceCount = recurringCount,
            invalidEntityCount = entityCount,
            apiState = BaseUiState(isLoaded = true, isSuccess = true),
        )
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        _uiState.update { it.withApiState(BaseUiState(errorState = ErrorState(holder?.errorCode, holder?.message))) }
    }

    private companion object {
        const val INVALID_ENTITIES_PATH = "taxautomation/invalidentities"
        const val RECURRING_INVOICE = "recurring_invoice"
        // Guessed code: nothing in the tree names this request.
        const val REQUEST_INVALID_ENTITIES = 884
    }
}
