/*
 * Drives the add, edit and clone currency form. When it is created, it asks the server for the
 * supported currencies and, if the saved state holds a currency id, for that currency's details.
 * Field edits go through updateCurrency into addEditCurrency. Field errors go into a validation
 * state that is mirrored in the saved state, and sheet changes go into bottomSheetState.
 * saveCurrency validates the form and then sends a PUT or a POST. Every reply comes back to
 * notifySuccessResponse or notifyErrorResponse, told apart by request code, and updates uiState,
 * addEditCurrency and errorMessage.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.currency.kotlin.data.CurrencyRepository
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import currency.SupportedCurrency
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import uistate.CurrencyUiState

/**
 * The add, edit or clone currency form (settings/currencies). The currency to edit comes in the
 * saved state as "currency_id"; the supported currencies list feeds the code sheet.
 */
class CurrencyCreationViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), ApiResponseListener {

    /**
     * This view model is the controller's listener, so every reply arrives in the two notify
     * methods below.
     */
    private val apiController = ZIApiController(application, this)

    /**
     * Used here only to ask isOrgMNC when the save body is built.
     */
    val repository = CurrencyRepository(application.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))

    /** Loading while a save runs, content otherwise. */
    private val _uiState = MutableStateFlow<CurrencyUiState>(CurrencyUiState.CurrencyUiStateContent)
    val uiState: StateFlow<CurrencyUiState> = _uiState.asStateFlow()

    /**
     * Starts with a blank CurrencyData rather than null, so a new currency has a form to fill
     * before any load.
     */
    private val _addEditCurrency = MutableStateFlow(AddEditCurrency(currencyData = CurrencyData()))
    val addEditCurrency: StateFlow<AddEditCurrency> = _addEditCurrency.asStateFlow()

    /**
     * There is no replay, so a message emitted while nothing collects is dropped. The one-slot
     * buffer lets emit go on without waiting for a slow collector.
     */
    private val _errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

    /**
     * Restored from the saved state, so field errors already shown survive recreation.
     * setValidation writes each new value back.
     */
    val mutableValidationState = MutableStateFlow(
        savedStateHandle.get<CurrencyValidationState>("validation_state") ?: CurrencyValidationState()
    )
    val validationState: StateFlow<CurrencyValidationState> = mutableValidationState.asStateFlow()

    private val _bottomSheetState = MutableStateFlow(BottomSheetState())
    val bottomSheetState: StateFlow<BottomSheetState> = _bottomSheetState.asStateFlow()

    /** Every supported currency, keyed by code; [filteredCurrencies] is what the search leaves. */
    val allCurrencies = MutableStateFlow<Map<String, SupportedCurrency>>(emptyMap())
    /**
     * Stays empty until the supported list arrives.
     */
    val filteredCurrencies = MutableStateFlow<Map<String, SupportedCurrency>>(emptyMap())
    /**
     * Reset to empty by hideBottomSheet.
     */
    val searchQuery = MutableStateFlow("")

    /** The currency being edited; empty for a new one (a clone saves as new). */
    private val currencyId: String = savedStateHandle.get<String>("currency_id") ?: ""
    private val isClone: Boolean = savedStateHandle.get<Boolean>("is_clone") ?: false

    /**
     * Both requests go out when the view model is built, with no call needed from the screen.
     */
    init {
        apiController.sendRequest(REQUEST_SUPPORTED, urlPath = "supportedcurrencies", module = CURRENCIES_PATH)
        // Sends nothing when no currency id was given.
        loadCurrencyDetails()
    }

    /** Fetches the currency under edit (or to clone); nothing for a new one. */
    fun loadCurrencyDetails() {
        if (currencyId.isEmpty()) return
        // isLoading stays true until REQUEST_DETAILS answers. Both the success handler and the
        // error handler set it back to false.
        _addEditCurrency.value = _addEditCurrency.value.copy(isLoading = true)
        apiController.sendRequest(REQUEST_DETAILS, currencyId, module = CURRENCIES_PATH)
    }

    fun showBottomSheet(type: BottomSheetType) {
        // Replaces the whole state, so the type and visibility always change together.
        _bottomSheetState.value = BottomSheetState(type, true)
    }

    fun hideBottomSheet() {
        // Keeps the last type and only hides the sheet. It also clears the search, so the next
        // open lists every currency.
        _bottomSheetState.value = _bottomSheetState.value.copy(isVisible = false)
        searchQuery.value = ""
        filteredCurrencies.value = allCurrencies.value
    }

    private fun updateCurrency(change: (CurrencyData) -> CurrencyData) {
        val state = _addEditCurrency.value
        // A null currencyData is treated as a blank one, so change never receives null.
        _addEditCurrency.value = state.copy(currencyData = change(state.currencyData ?: CurrencyData()))
    }

    /** A currency picked in the code sheet: its code, and its name when one is given. */
    fun onCurrencySelected(code: String, name: String?) {
        // A null name keeps the typed name: onCurrencySelected("EUR", null) sets only the code.
        updateCurrency { it.copy(currencyCode = code, currencyName = name ?: it.currencyName) }
        // Picking a code clears only the code error. Symbol and name errors stay until those
        // fields are filled.
        setValidation(mutableValidationState.value.copy(codeError = false))
        hideBottomSheet()
    }

    fun updateCurrencySymbol(symbol: String) {
        updateCurrency { it.copy(currencySymbol = symbol) }
        // Errors are cleared only when the symbol is non-empty. Emptying the field raises no error
        // until the next save; updateCurrencyName works the same way.
        if (symbol.isNotEmpty()) setValidation(mutableValidationState.value.copy(symbolError = false))
    }

    fun updateCurrencyName(name: String) {
        updateCurrency { it.copy(currencyName = name) }
        if (name.isNotEmpty()) setValidation(mutableValidationState.value.copy(nameError = false))
    }

    /** 0 is the automatic conversion rate, 1 the manual one. */
    fun updateConversionType(index: Int) {
        // Index 0 sets automatic to true, and any other index sets it to false.
        updateCurrency { it.copy(isAutoExchangeRateEnabled = index == 0) }
    }

    fun updateDecimalPlaces(places: String) {
        // "2" gives 2, while "" or "abc" gives null, and saveCurrency then leaves price_precision
        // out of the body.
        updateCurrency { it.copy(pricePrecision = places.toIntOrNull()) }
        hideBottomSheet()
    }

    fun updateCurrencyFormat(format: String) {
        updateCurrency { it.copy(currencyFormat = format) }
        hideBottomSheet()
    }

    /** Keeps the currencies whose code or key holds [query], ignoring case; empty shows all. */
    fun onSearchQueryChange(query: String) {
        searchQuery.value = query
        filteredCurrencies.value = if (query.isEmpty()) {
            allCurrencies.value
        } else {
            // The name is matched as well. Filtering keeps the map's order, so "us" keeps "USD"
            // and any currency whose name contains "us", in their original positions.
            allCurrencies.value.filter { (key, currency) ->
                key.contains(query, true) || currency.currencyCode?.contains(query, true) == true ||
                    currency.name?.contains(query, true) == true
            }
        }
    }

    private fun setValidation(state: CurrencyValidationState) {
        mutableValidationState.value = state
        // Stored so restored state shows the same errors.
        savedStateHandle["validation_state"] = state
    }

    /**
     * Checks code, symbol and name, then creates the currency (or updates [currencyId] when
     * editing, not cloning).
     */
    fun saveCurrency(currencyId: String = this.currencyId) {
        val data = _addEditCurrency.value.currencyData ?: CurrencyData()
        val validation = CurrencyValidationState(
            codeError = data.currencyCode.isNullOrEmpty(),
            symbolError = data.currencySymbol.isNullOrEmpty(),
            nameError = data.currencyName.isNullOrEmpty(),
        )
        // Written before the check, so failed fields are marked even when the save stops here.
        setValidation(validation)
        // On invalid input no request is sent and uiState never becomes loading.
        if (validation.codeError || validation.symbolError || validation.nameError) return
        val json = JSONObject().apply {
            put("currency_code", data.currencyCode)
            put("currency_symbol", data.currencySymbol)
            put("currency_name", data.currencyName)
            // Null precision or format is left out of the body instead of being sent as null.
            data.pricePrecision?.let { put("price_precision", it) }
            data.currencyFormat?.let { put("currency_format", it) }
            // The auto-rate flag is sent only when the repository reports the org as MNC.
            if (repository.isOrgMNC()) put("is_auto_exchange_rate_enabled", data.isAutoExchangeRateEnabled)
        }
        // The whole JSON object goes as one string under the "json" key.
        val body = hashMapOf<String, Any>("json" to json.toString())
        // Stays loading until one of the notify methods sets content again.
        _uiState.value = CurrencyUiState.CurrencyUiStateLoading
        // An existing id sends a PUT unless cloning. A new currency or a clone sends a POST, so
        // cloning id "123" creates a new currency.
        if (currencyId.isNotEmpty() && !isClone) {
            apiController.sendPUTRequest(REQUEST_UPDATE, currencyId, dataHash = body, module = CURRENCIES_PATH)
        } else {
            apiController.sendPOSTRequest(REQUEST_CREATE, dataHash = body, module = CURRENCIES_PATH)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // A reply that is not a ResponseHolder parses as "{}", so each branch below falls back to
        // empty data.
        val json = JSONObject((response as? ResponseHolder)?.getJsonString() ?: "{}")
        when (requestCode) {
            REQUEST_SUPPORTED -> {
                // A missing array reads as "[]" and yields an empty map.
                val array = json.optJSONArray("supported_currencies")?.toString() ?: "[]"
                val type = object : TypeToken<ArrayList<SupportedCurrency>>() {}.type
                val list: List<SupportedCurrency> = BaseAppDelegate.gson.fromJson(array, type)
                val map = LinkedHashMap<String, SupportedCurrency>()
                // Entries without a code are dropped. A repeated code keeps its first position but
                // takes the later entry.
                list.forEach { currency -> currency.currencyCode?.let { map[it] = currency } }
                allCurrencies.value = map
                // Reapplies the current query, so text typed before the list arrived filters it.
                onSearchQueryChange(searchQuery.value)
            }
            REQUEST_DETAILS -> {
                // A missing "currency" object becomes an empty CurrencyData.
                val currency = BaseAppDelegate.gson.fromJson(json.optJSONObject("currency")?.toString() ?: "{}", CurrencyData::class.java)
                _addEditCurrency.value = _addEditCurrency.value.copy(
                    currencyData = if (isClone) currency.copy(currencyId = null) else currency,
                    isLoading = false,
                )
            }
            REQUEST_CREATE, REQUEST_UPDATE -> {
                _uiState.value = CurrencyUiState.CurrencyUiStateContent
                // Only isSaved changes here, to tell the screen that the save went through.
                _addEditCurrency.value = _addEditCurrency.value.copy(isSaved = true)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        _uiState.value = CurrencyUiState.CurrencyUiStateContent
        val state = _addEditCurrency.value
        val isSaveRequest = requestCode == REQUEST_CREATE || requestCode == REQUEST_UPDATE
        // Every failure ends loading. isSaved becomes false only for a failed create or update;
        // other failures keep its previous value.
        _addEditCurrency.value = state.copy(isLoading = false, isSaved = if (isSaveRequest) false else state.isSaved)
        val message = (response as? ResponseHolder)?.getMessage()
        // Failures of the supported list stay silent. Other failures show their message only when
        // it is non-empty.
        if (requestCode != REQUEST_SUPPORTED && !message.isNullOrEmpty()) {
            viewModelScope.launch { _errorMessage.emit(message) }
        }
    }

    override fun onCleared() {
        // Passes null to the controller's setNetworkCallback before the parent's cleanup runs.
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    /**
     * The request codes tell the replies apart in the shared notify methods, and every request
     * uses the same currencies path.
     */
    private companion object {
        const val CURRENCIES_PATH = "settings/currencies"
        const val REQUEST_SUPPORTED = 643
        const val REQUEST_DETAILS = 644
        const val REQUEST_CREATE = 645
        const val REQUEST_UPDATE = 646
    }
}
