package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.currency.kotlin.data.CurrencyRepository
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import uistate.CurrencyUiState

/**
 * The organization's currencies (settings/currencies): listed, deleted one at a time, and the
 * exchange rate feeds switched on or off.
 */
class CurrencyListViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    @JvmField
    val repository = CurrencyRepository(application.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))

    /** Loading, content or empty, for the list. */
    @JvmField
    val uiState = MutableStateFlow<CurrencyUiState>(CurrencyUiState.CurrencyUiStateLoading)

    private val _currencies = MutableStateFlow<List<CurrencyData>>(emptyList())
    val currencies: StateFlow<List<CurrencyData>> = _currencies.asStateFlow()

    /** True while a pull to refresh reloads the list. */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** A message the screen shows once (a failed request's); null when there is none. */
    private val _uiEvent = MutableStateFlow<String?>(null)
    val uiEvent: StateFlow<String?> = _uiEvent.asStateFlow()

    /** Whether exchange rates are fetched automatically for the organization. */
    @JvmField
    val toggleState = MutableStateFlow(repository.isExchangeRateFeedsEnabled())
    val isExchangeRateFeedsEnabled: StateFlow<Boolean> = toggleState.asStateFlow()

    /** The feeds setting last asked for; stored once the server accepts it. */
    private var requestedFeeds = false

    init {
        loadCurrencies(false, true)
    }

    /**
     * Fetches the currencies. [isRefresh] shows the pull-to-refresh indicator meanwhile;
     * [showLoading] shows the loader while the list is still empty.
     */
    fun loadCurrencies(isRefresh: Boolean, showLoading: Boolean) {
        _isRefreshing.value = isRefresh
        if (showLoading && _currencies.value.isEmpty()) {
            uiState.value = CurrencyUiState.CurrencyUiStateLoading
        }
        apiController.sendRequest(REQUEST_LIST, module = CURRENCIES_PATH)
    }

    /** Deletes [currency]; the list reloads after. */
    fun deleteCurrency(currency: CurrencyData) {
        val id = currency.currencyId
        if (id.isNullOrEmpty()) return
        apiController.sendDELETERequest(REQUEST_DELETE, id, module = CURRENCIES_PATH)
    }

    /** The feeds dialog confirmed: feeds that are [enabled] now are switched off, and the other way round. */
    fun refresh(enabled: Boolean) {
        updateToggle(!enabled)
    }

    /** Switches the exchange rate feeds to [enabled]. */
    fun updateToggle(enabled: Boolean) {
        requestedFeeds = enabled
        apiController.sendPOSTRequest(
            REQUEST_FEEDS, urlPath = if (enabled) "enable" else "disable", module = FEEDS_PATH,
        )
    }

    /** The message shown; the screen calls this once it has shown it. */
    fun consumeUiEvent() {
        _uiEvent.value = null
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        when (requestCode) {
            REQUEST_LIST -> {
                val json = JSONObject((response as? ResponseHolder)?.getJsonString() ?: "{}")
                val array = json.optJSONArray("currencies")?.toString() ?: "[]"
                val type = object : TypeToken<ArrayList<CurrencyData>>() {}.type
                val list: List<CurrencyData> = BaseAppDelegate.gson.fromJson(array, type)
                _currencies.value = list
                _isRefreshing.value = false
                uiState.value = if (list.isEmpty()) CurrencyUiState.CurrencyUiStateEmpty else CurrencyUiState.CurrencyUiStateContent
            }
            REQUEST_DELETE -> loadCurrencies(false, false)
            REQUEST_FEEDS -> {
                repository.setToggleState(requestedFeeds)
                toggleState.value = requestedFeeds
                loadCurrencies(false, false)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        _isRefreshing.value = false
        if (requestCode == REQUEST_LIST) {
            uiState.value = if (_currencies.value.isEmpty()) CurrencyUiState.CurrencyUiStateEmpty else CurrencyUiState.CurrencyUiStateContent
        }
        val message = (response as? ResponseHolder)?.getMessage()
        if (!message.isNullOrEmpty()) _uiEvent.value = message
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val CURRENCIES_PATH = "settings/currencies"
        /** Path guessed in the form of the currencies' own (settings/...). */
        const val FEEDS_PATH = "settings/exchangeratefeeds"
        const val REQUEST_LIST = 649
        const val REQUEST_DELETE = 650
        const val REQUEST_FEEDS = 651
    }
}
