package com.zoho.modules.settings.preference.general.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.invoice.util.PreferenceUtil
import app.constants.AppConstants
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import preferences.PreferenceState
import prefmodules.PreferenceChipItem
import uistate.ErrorState

/**
 * The general preferences screen (settings/preferences/general): loads the preferences, applies
 * each [GeneralPreferenceEvent] to them, and saves the whole set.
 */
class GeneralPreferenceViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val features = GeneralPreferenceFeatures()
    @JvmField val settings = GeneralPreferenceSettings(application)

    /** The preferences as loaded and edited so far. */
    private val _preferences = MutableStateFlow(PreferenceState())
    val preferenceState: StateFlow<PreferenceState> = _preferences.asStateFlow()

    /** The organization's stored settings (edition, whether the tax preference is locked). */
    val preferences = PreferenceRepo2(PreferenceUtil.getServicePrefs(application))

    /** The tax preference's options: their labels and, at the same index, the values sent. */
    val optionLabels = listOf(R.string.zb_tax_exclusive, R.string.tax_inclusive)
    val optionValues = listOf(AppConstants.exclusiveTaxType, AppConstants.inclusiveTaxType)

    /** The module chips the fragment lists (only the modules the organization has). */
    val preferenceModules = mutableListOf<PreferenceChipItem>()

    /** Options picked per row position (EDI formats, attachment type ...). */
    val selectedValues = mutableStateMapOf<Int, String?>()

    /** True once the preferences are saved. */
    private val _uiEvent = MutableStateFlow(false)
    val uiEvent: StateFlow<Boolean> = _uiEvent.asStateFlow()

    /** Hidden while the preferences load or save. */
    private val _isSaveButtonHidden = MutableStateFlow(true)
    val isSaveButtonHidden: StateFlow<Boolean> = _isSaveButtonHidden.asStateFlow()

    /** (is the screen editable, should it go back). */
    private val _navigationState = MutableLiveData(Pair(true, false))
    val navigationState: LiveData<Pair<Boolean, Boolean>> = _navigationState

    /** The module chips, published again each time the preferences load. */
    private val _prefItems = MutableLiveData<List<PreferenceChipItem>>()
    val prefItems: LiveData<List<PreferenceChipItem>> = _prefItems

    val errorState = MutableStateFlow<ErrorState>(ErrorState.Idle)

    /** A message to show once as a toast; the screen sets it back to null after showing it. */
    val toastMessage = MutableLiveData<String?>()

    /** Whether the confirmation dialog of the discount change is up. */
    val dialogVisible = MutableStateFlow(false)

    /** The rounding increment screen is shown instead of the list. */
    val showRoundingIncrement = MutableStateFlow(false)

    private val _roundingIncrement = MutableStateFlow(DEFAULT_INCREMENT)
    val roundingIncrement: StateFlow<Double> = _roundingIncrement.asStateFlow()

    private val _roundingIncrementOptions = MutableStateFlow(INCREMENTS)
    val roundingIncrementOptions: StateFlow<List<Double>> = _roundingIncrementOptions.asStateFlow()

    /** Sample amounts shown before and after rounding. */
    @JvmField val roundingSamples = listOf("10.12", "10.37", "10.62", "10.87")

    val roundingTypeLabels = listOf(R.string.zb_no_rounding, R.string.zb_round_to_nearest_whole_number, R.string.zb_round_to_nearest_increment)
    val roundingTypeValues = listOf("no_rounding", "nearest_whole_number_rounding", "nearest_incremental_rounding")

    @JvmField val discountTypes = listOf("entity_level", "item_level")
    val discountTypeLabels = listOf(R.string.discount_type_transaction_level, R.string.discount_type_line_item_level)

    private val initialDiscountType = MutableStateFlow<String?>(null)

    /** The organization address as the format being previewed lays it out; null while it loads. */
    val previewState = MutableStateFlow<String?>(null)

    fun fetchPreferences() {
        _isSaveButtonHidden.value = true
        apiController.sendRequest(REQUEST_FETCH, urlPath = "general", module = PREFERENCES_PATH)
    }

    /** Writes [value] under [key] of the preferences and publishes the new set. */
    private fun update(key: String, value: Any?) {
        val json: JsonObject = BaseAppDelegate.gson.toJsonTree(_preferences.value).asJsonObject
        json.add(key, BaseAppDelegate.gson.toJsonTree(value))
        _preferences.value = BaseAppDelegate.gson.fromJson(json, PreferenceState::class.java)
    }

    fun onEvent(event: GeneralPreferenceEvent) {
        when (event) {
            is GeneralPreferenceEvent.TaxPreferenceChanged -> update("tax_preference", event.taxPreference)
            is GeneralPreferenceEvent.EncryptPDFPreferenceChanged -> update("encrypt_pdf", event.isChecked)
            is GeneralPreferenceEvent.EDIFormatPreferenceChanged -> update("edi_format_${event.formatName}", event.isChecked)
            is GeneralPreferenceEvent.SalesPersonPreferenceChanged -> update("show_salesperson_label", event.isChecked)
            is GeneralPreferenceEvent.DiscountTypeChanged -> update("discount_type", event.discountType)
            is GeneralPreferenceEvent.DiscountTaxInclusivePreferenceChanged -> update("is_discount_tax_inclusive", event.isPrefEnabled)
            is GeneralPreferenceEvent.IsDiscountBeforeTaxChanged -> update("is_discount_before_tax", event.isDiscountBeforeTax)
            is GeneralPreferenceEvent.SalesRoundingTypeChanged -> update("sales_rounding_type", event.roundingType)
            is GeneralPreferenceEvent.AdjustmentPreferenceChanged -> update("is_adjustment_enabled", event.isChecked)
            is GeneralPreferenceEvent.ShippingPreferenceChanged -> update("is_shipping_charge_enabled", event.isChecked)
            is GeneralPreferenceEvent.AttachPDFForEmailChanged -> update("attachment_type", event.prefValue)
            is GeneralPreferenceEvent.AttachPDFInPaymentsChanged -> update("attach_pdf_on_payment_initiated", event.isChecked)
            is GeneralPreferenceEvent.OrganizationAddressFormatChanged -> update("org_address_format", event.organizationAddressFormatText)
        }
    }

    /** Turns the e-invoice attachment [fieldName] on or off. */
    fun updateEInvoiceAttachment(fieldName: String, checked: Boolean) {
        val attachments = HashMap(_preferences.value.attachmentPreferences)
        attachments[fieldName] = checked
        update("attachment_preferences", attachments)
    }

    /** A discount type changed from the one loaded asks for confirmation first. */
    fun shouldUpdateSelection(): Boolean =
        initialDiscountType.value != null && initialDiscountType.value != _preferences.value.discountType()

    fun isAdjustmentApplicable(): Boolean = _preferences.value.isAdjustmentEnabled() != null

    fun isShippingChargeApplicable(): Boolean = _preferences.value.isShippingEnabled() != null

    fun formatIncrement(increment: Double): String = formatRoundingIncrement(increment)

    /** Takes [increment] as the rounding increment and leaves the increment screen. */
    fun updateRoundingIncrement(increment: Double) {
        _roundingIncrement.value = increment
        update("rounding_increment", increment)
        showRoundingIncrement.value = false
    }

    /**
     * Asks how the organization address reads in [format] (settings/preferences/orgaddress/preview,
     * the path SettingsPreferenceApi names); the answer goes to [previewState].
     */
    fun loadAddressPreview(format: String) {
        apiController.sendPOSTRequest(
            REQUEST_ADDRESS_PREVIEW, urlPath = "orgaddress/preview", module = PREFERENCES_PATH,
            dataHash = hashMapOf("json" to JSONObject().put("org_address_format", format).toString()),
        )
    }

    fun savePreferences() {
        val json = JSONObject(BaseAppDelegate.gson.toJson(_preferences.value))
        _isSaveButtonHidden.value = true
        _navigationState.value = Pair(false, false)
        apiController.sendPUTRequest(
            REQUEST_SAVE, urlPath = "general", module = PREFERENCES_PATH,
            dataHash = hashMapOf("json" to json.toString()),
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val body = (response as? ResponseHolder)?.getJsonString() ?: "{}"
        when (requestCode) {
            REQUEST_FETCH -> {
                val result = BaseAppDelegate.gson.fromJson(body, GeneralPreferenceResponse::class.java)
                val state = result.preference ?: PreferenceState()
                _preferences.value = state
                initialDiscountType.value = state.discountType()
                JSONObject(body).optJSONObject("preferences_general")?.optDouble("rounding_increment")
                    ?.takeUnless { it.isNaN() }?.let { _roundingIncrement.value = it }
                _isSaveButtonHidden.value = false
                _prefItems.value = preferenceModules.toList()
            }
            REQUEST_ADDRESS_PREVIEW -> previewState.value = JSONObject(body).optString("org_address")
            REQUEST_SAVE -> {
                _isSaveButtonHidden.value = false
                _uiEvent.value = true
                _navigationState.value = Pair(true, true)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        _isSaveButtonHidden.value = requestCode == REQUEST_FETCH
        _navigationState.value = Pair(true, false)
        errorState.value = ErrorState.Failure(holder?.getErrorCode() ?: 0, holder?.getMessage())
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    companion object {
        private const val PREFERENCES_PATH = "settings/preferences"
        private const val REQUEST_FETCH = 651
        private const val REQUEST_SAVE = 652
        private const val REQUEST_ADDRESS_PREVIEW = 653
        private const val DEFAULT_INCREMENT = 0.05
        private val INCREMENTS = listOf(0.05, 0.1, 0.5, 1.0, 5.0, 10.0)

        /** An increment as plain text without trailing zeros, e.g. 0.50 as "0.5" and 1.0 as "1". */
        @JvmStatic
        fun formatRoundingIncrement(increment: Double): String =
            BigDecimal.valueOf(increment).stripTrailingZeros().toPlainString()
    }
}
