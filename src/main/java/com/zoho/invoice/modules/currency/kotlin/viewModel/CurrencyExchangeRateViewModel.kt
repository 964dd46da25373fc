package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.ui.ExchangeRateRowActions
import java.math.BigDecimal
import exchangerate.ExchangeRateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject
import uistate.CurrencyUiState

/**
 * The exchange rates of one currency (settings/currencies/{id}/exchangerates): listed, refreshed
 * on [ExchangeRateEvent.Refresh], and deleted one at a time.
 */
class CurrencyExchangeRateViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    /** Loading, content or empty, for the pull-to-refresh list. */
    val uiState = MutableStateFlow<CurrencyUiState>(CurrencyUiState.CurrencyUiStateLoading)

    /** Set by the screen; Refresh reloads the rates of the current currency. */
    val event = MutableStateFlow<ExchangeRateEvent?>(null)

    private val _exchangeRate = MutableStateFlow<List<ExchangeRateData>>(emptyList())
    val exchangeRate: StateFlow<List<ExchangeRateData>> = _exchangeRate.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isFilterRequested = MutableStateFlow(false)
    val isFilterRequested: StateFlow<Boolean> = _isFilterRequested.asStateFlow()

    /** The rate picked in the list, as (currency, exchange rate id); null when none is. */
    private val _selectedExchangeRate = MutableStateFlow<Pair<String, String>?>(null)
    val selectedExchangeRate: StateFlow<Pair<String, String>?> = _selectedExchangeRate.asStateFlow()

    /** A failed request's message for the screen to show once; null when there is none. */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /** Currency whose rates are shown; set by [loadExchangeRates]. */
    var currencyId: String = ""
        private set

    /** Code of the shown currency, given by the screen with [rateRows]. */
    private var currencyCode: String? = null

    init {
        viewModelScope.launch {
            event.filterNotNull().collect {
                if (it is ExchangeRateEvent.Refresh) {
                    event.value = null
                    loadExchangeRates(currencyId)
                }
            }
        }
    }

    /** Fetches the rates of [currencyId] (request 641). */
    fun loadExchangeRates(currencyId: String) {
        if (currencyId.isEmpty()) return
        this.currencyId = currencyId
        _isLoading.value = true
        if (_exchangeRate.value.isEmpty()) {
            uiState.value = CurrencyUiState.CurrencyUiStateLoading
        }
        apiController.sendRequest(REQUEST_LIST, currencyId, urlPath = "exchangerates", module = CURRENCIES_PATH)
    }

    /** Deletes the rate [exchangeRateId] of [currencyId] (request 642); the list reloads after. */
    fun deleteManualCurrencyRate(currencyId: String, exchangeRateId: String) {
        if (exchangeRateId.isEmpty()) return
        _isLoading.value = true
        apiController.sendDELETERequest(
            REQUEST_DELETE, currencyId, urlPath = "exchangerates/$exchangeRateId", module = CURRENCIES_PATH,
        )
    }

    /** Marks the rate [exchangeRateId] of [currencyCode] as the one picked. */
    fun openExchangeRate(currencyCode: String, exchangeRateId: String) {
        _selectedExchangeRate.value = currencyCode to exchangeRateId
    }

    /**
     * The rate in force for [currencyCode]: the current one of the loaded rates when it is the shown
     * currency's code, else null (only one currency's rates are loaded).
     */
    fun exchangeRateNumericValue(currencyCode: String?): BigDecimal? =
        if (currencyCode != null && currencyCode == this.currencyCode) {
            _exchangeRate.value.firstOrNull { it.isCurrentRate }?.rate
        } else {
            null
        }

    /**
     * The rate text of [currency]'s row by its type: "1" for the base currency, the feed's rate for
     * one updated automatically, else the rate entered by hand; empty when there is none.
     */
    fun formatExchangeRateByType(currency: CurrencyData): String = when {
        currency.isBaseCurrency -> BigDecimal.ONE.toPlainString()
        else -> currency.exchangeRate.orEmpty()
    }

    /** The row of [currency]: what it shows, and opening it picks its rate ([openExchangeRate]). */
    fun getExchangeRateRowActions(
        currency: CurrencyData,
        isInteractive: Boolean,
        exchangeRateValue: BigDecimal?,
        exchangeRateText: String,
        searchQuery: String,
    ): ExchangeRateRowActions = ExchangeRateRowActions(
        currency = currency,
        isInteractive = isInteractive,
        exchangeRateValue = exchangeRateValue,
        exchangeRateText = exchangeRateText,
        searchQuery = searchQuery,
        onOpen = { if (isInteractive) openExchangeRate(currency.currencyCode.orEmpty(), currency.currencyId.orEmpty()) },
    )

    /**
     * [rates] of the shown currency [code] as list rows: one per rate, keyed by the rate's id, with
     * its formatted rate (the plain number when none is formatted) and effective date.
     */
    fun rateRows(rates: List<ExchangeRateData>, code: String): List<CurrencyData> {
        currencyCode = code
        return rates.map {
            CurrencyData(
                currencyId = it.exchangeRateId,
                currencyCode = code,
                exchangeRate = it.rateFormatted ?: it.rate.toPlainString(),
                effectiveDate = it.effectiveDate,
                effectiveDateFormatted = it.effectiveDateFormatted,
            )
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            REQUEST_LIST -> {
                val rates = JSONObject(holder.getJsonString() ?: "{}").optJSONArray("exchange_rates")?.toString() ?: "[]"
                val type = object : TypeToken<ArrayList<ExchangeRateData>>() {}.type
                val list: List<ExchangeRateData> = BaseAppDelegate.gson.fromJson(rates, type)
                _exchangeRate.value = list
                _isLoading.value = false
                uiState.value = if (list.isEmpty()) CurrencyUiState.CurrencyUiStateEmpty else CurrencyUiState.CurrencyUiStateContent
            }
            REQUEST_DELETE -> loadExchangeRates(currencyId)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        _isLoading.value = false
        (response as? ResponseHolder)?.getMessage()?.takeIf { it.isNotEmpty() }?.let { _errorMessage.value = it }
        uiState.value = if (_exchangeRate.value.isEmpty()) CurrencyUiState.CurrencyUiStateEmpty else CurrencyUiState.CurrencyUiStateContent
    }

    /** The screen has shown [errorMessage]. */
    fun consumeErrorMessage() {
        _errorMessage.value = null
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val CURRENCIES_PATH = "settings/currencies"
        const val REQUEST_LIST = 641
        const val REQUEST_DELETE = 642
    }
}
