/*
 * Keeps the vendor portal settings in two flows: uiState holds the settings and is null until the
 * first fetch succeeds, and baseUiState holds the loading, error, toast and close flags the screen
 * reacts to. Creating the view model starts the fetch. Edits change nothing while uiState is null.
 * Both requests clear errorState and set isLoading before sending, and each reply, success or
 * error, clears isLoading again in the ApiResponseListener callback that matches its request code.
 */
package com.zoho.modules.settings.preference.zenmeRa.data.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import zenmera.ZenmeRaSettings
import zenmera.ZenmeRaSettingsResponse

/**
 * The vendor portal settings screen: loads the portal's settings, applies each change to them and
 * saves the whole set (the general preferences screen's request form).
 */
class ZenmeRaViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    /**
     * Registers this view model as the controller's listener, so both replies arrive in the notify
     * callbacks below.
     */
    private val apiController = ZIApiController(application, this)

    /** The settings as loaded and edited so far; null until they load. */
    private val _uiState = MutableStateFlow<ZenmeRaSettings?>(null)
    val uiState: StateFlow<ZenmeRaSettings?> = _uiState.asStateFlow()

    private val _baseUiState = MutableStateFlow(BaseUiState())
    val baseUiState: StateFlow<BaseUiState> = _baseUiState.asStateFlow()

    /**
     * Fetches on creation, so the screen never has to start the first load; its retry button calls
     * fetchSettings again.
     */
    init {
        fetchSettings()
    }

    fun fetchSettings() {
        // Clearing errorState here lets a retry after a failed fetch show the spinner instead of
        // the old error.
        _baseUiState.update { it.copy(isLoading = true, errorState = null) }
        apiController.sendRequest(REQUEST_FETCH, urlPath = URL_PATH, module = SETTINGS_PATH)
    }

    fun onSettingChanged(settingType: SettingType, checked: Boolean) {
        // Before the settings load, settings is null and the change is dropped.
        _uiState.update { settings -> settings?.let { settingType.update(it, checked) } }
    }

    fun onBannerMessageChanged(message: String) {
        _uiState.update { it?.copy(bannerMessage = message) }
    }

    /** Sends the editable settings (the fields marked @Expose; the portal's name and status are not sent). */
    fun saveSettings() {
        // Nothing is sent and no flag changes while nothing is loaded.
        val settings = _uiState.value ?: return
        // Only fields annotated @Expose are written, so a field added to ZenmeRaSettings without
        // that annotation is never saved.
        val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(settings)
        // Set before sending; the screen disables every switch and the banner field while
        // isLoading is true.
        _baseUiState.update { it.copy(isLoading = true, errorState = null) }
        apiController.sendPUTRequest(
            REQUEST_SAVE, urlPath = URL_PATH, module = SETTINGS_PATH,
            dataHash = hashMapOf("json" to json),
        )
    }

    /** The shown error or message is cleared once the screen has shown it. */
    fun onMessageShown() {
        // The screen calls this after its toast, so the same message can show again later.
        _baseUiState.update { it.copy(errorState = null, toastMessage = null) }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder
        when (requestCode) {
            REQUEST_FETCH -> {
                // With no holder the body becomes "{}", which leaves data null, so a successful
                // fetch always ends with non-null settings.
                val result = BaseAppDelegate.gson.fromJson(holder?.jsonString ?: "{}", ZenmeRaSettingsResponse::class.java)
                _uiState.value = result?.data ?: ZenmeRaSettings()
                _baseUiState.update { it.copy(isLoading = false, isLoaded = true) }
            }
            // shouldCloseScreen makes the screen call its back callback; the saved settings stay
            // in uiState.
            REQUEST_SAVE -> _baseUiState.update {
                it.copy(isLoading = false, isSuccess = true, toastMessage = holder?.message, shouldCloseScreen = true)
            }
        }
    }

    /**
     * Both request codes take the same path and uiState is kept. After a failed save the edits
     * stay, and after a failed first fetch uiState is still null, so the screen shows its retry
     * button. A missing holder gives error code 0.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        _baseUiState.update { it.copy(isLoading = false, errorState = ErrorState(holder?.errorCode ?: 0, holder?.message)) }
    }

    override fun onCleared() {
        // Drops the listener given to the controller before the view model is cleared.
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    /**
     * The fetch and the save use the same path; the request codes are what tell their replies
     * apart in the callbacks.
     */
    companion object {
        private const val SETTINGS_PATH = "settings"
        private const val URL_PATH = "vendorportal"
        private const val REQUEST_FETCH = 661
        private const val REQUEST_SAVE = 662
    }
}
