/*
 * Holds the state of the add-exchange-rate sheet and talks to the currencies endpoint through one
 * API controller that reports back to this class. A date pick sends the fetch request, and the
 * rate that comes back fills the form with the info icon shown; typing a rate replaces it and
 * hides the icon. submit writes the check results into the validation state and posts only when
 * they pass and a currency id is known. uiState goes from empty to loading to content on success,
 * or back to empty when the save fails.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import currency.CurrencyExchangeRate
import exchangerate.ExchangeRateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import uistate.CurrencyUiState

/**
 * Adds a rate to a currency (settings/currencies/{id}/exchangerates): a picked date fetches the
 * feed's rate for it, the rate can be typed over, and [submit] saves it.
 */
class ExchangeRateCreationViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    /**
     * Answers to every request sent here come back to notifySuccessResponse or
     * notifyErrorResponse, told apart by the request codes in the companion.
     */
    private val apiController = ZIApiController(application, this)

    /** Loading while a save runs; content once it is done (the sheet then closes). */
    val uiState = MutableStateFlow<CurrencyUiState>(CurrencyUiState.CurrencyUiStateEmpty)

    private val _exchangeRateState = MutableStateFlow(AddExchangeRateUiState())
    val exchangeRateState: StateFlow<AddExchangeRateUiState> = _exchangeRateState.asStateFlow()

    private val _validationState = MutableStateFlow(ExchangeRateValidationState())
    val validationState: StateFlow<ExchangeRateValidationState> = _validationState.asStateFlow()

    /** The currency the rate is for; set by the date pick or [submit]. */
    var currencyId: String = ""
        private set

    /**
     * The typed rate keeps the current effective date, so submit can still fall back to it when no
     * date was picked.
     */
    fun onEvent(event: ExchangeRateEvent) {
        when (event) {
            is ExchangeRateEvent.RateChanged -> {
                val state = _exchangeRateState.value
                _exchangeRateState.value = state.copy(
                    exchangeRate = CurrencyExchangeRate(event.rate, state.exchangeRate?.effectiveDate),
                    showInfoIcon = false,
                )
                // Editing the rate clears its error at once; submit checks the rate again.
                _validationState.value = _validationState.value.copy(rateErrorResId = 0)
            }
            is ExchangeRateEvent.DateSelected -> {
                // An empty field keeps the currency id already set, so a later date pick need not
                // repeat it.
                if (event.field.isNotEmpty()) currencyId = event.field
                // The date is kept even if the fetch fails; both response callbacks reset
                // isFetchingRate.
                _exchangeRateState.value = _exchangeRateState.value.copy(selectedDate = event.date, isFetchingRate = true)
                _validationState.value = _validationState.value.copy(hasDateError = false)
                apiController.sendRequest(
                    REQUEST_FETCH_RATE, currencyId, additionalParams = "&effective_date=${event.date}",
                    urlPath = "exchangerates", module = CURRENCIES_PATH,
                )
            }
            // Refresh reloads the rates list elsewhere, so this sheet ignores it.
            ExchangeRateEvent.Refresh -> Unit
        }
    }

    /** Checks the date and rate, then posts the rate for [currencyId]. */
    @JvmOverloads
    fun submit(currencyId: String = this.currencyId) {
        // An empty argument keeps the stored id, and the default argument is the stored id itself.
        if (currencyId.isNotEmpty()) this.currencyId = currencyId
        val state = _exchangeRateState.value
        // Without a picked date, the date stored with the rate is used; the result is empty when
        // both are missing.
        val date = state.selectedDate.ifEmpty { state.exchangeRate?.effectiveDate ?: "" }
        // Worked cases: "1.25" passes; "0" and "-2" have a signum of at most 0, and "abc" or ""
        // parse to null, so all four set the rate error.
        val rate = state.exchangeRate?.rate?.toBigDecimalOrNull()
        val validation = ExchangeRateValidationState(
            hasDateError = date.isEmpty(),
            rateErrorResId = if (rate == null || rate.signum() <= 0) R.string.zb_exchange_rate_error else 0,
        )
        // Errors are published before the early return, so the sheet shows them even when nothing
        // is sent.
        _validationState.value = validation
        // An empty currency id stops the save without setting any error flag.
        if (validation.hasDateError || validation.rateErrorResId != 0 || this.currencyId.isEmpty()) return
        // For a rate of "1.25" the body is {"effective_date": date, "rate": "1.25"}, sent as the
        // json entry of the form data.
        val json = JSONObject().put("effective_date", date).put("rate", rate.toString())
        // Loading marks the save as running until one of the two callbacks replaces it.
        uiState.value = CurrencyUiState.CurrencyUiStateLoading
        apiController.sendPOSTRequest(
            REQUEST_SAVE, this.currencyId, urlPath = "exchangerates",
            dataHash = hashMapOf("json" to json.toString()), module = CURRENCIES_PATH,
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        when (requestCode) {
            REQUEST_FETCH_RATE -> {
                val json = JSONObject((response as? ResponseHolder)?.getJsonString() ?: "{}")
                // Only the first entry of exchange_rates is read; a missing or empty array gives
                // null.
                val rate = json.optJSONArray("exchange_rates")?.optJSONObject(0)
                val state = _exchangeRateState.value
                _exchangeRateState.value = if (rate != null) {
                    // The fetched rate replaces any typed one and takes the selected date; a
                    // missing rate key gives an empty string, which submit then rejects.
                    state.copy(
                        exchangeRate = CurrencyExchangeRate(rate.optString("rate"), state.selectedDate),
                        isFetchingRate = false,
                        showInfoIcon = true,
                    )
                } else {
                    // No rate for that date: whatever rate was typed stays and the info icon is
                    // hidden.
                    state.copy(isFetchingRate = false, showInfoIcon = false)
                }
            }
            // Content tells the screen that the save has finished.
            REQUEST_SAVE -> uiState.value = CurrencyUiState.CurrencyUiStateContent
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // The fetching flag is cleared for any failed request.
        _exchangeRateState.value = _exchangeRateState.value.copy(isFetchingRate = false)
        // Going back to empty lets the user correct the form and submit again; a failed fetch
        // leaves uiState as it is.
        if (requestCode == REQUEST_SAVE) uiState.value = CurrencyUiState.CurrencyUiStateEmpty
    }

    override fun onCleared() {
        // Removes this view model as the controller's listener before it is cleared.
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val CURRENCIES_PATH = "settings/currencies"
        const val REQUEST_FETCH_RATE = 647
        const val REQUEST_SAVE = 648
    }
}
