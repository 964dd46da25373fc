package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel

import android.app.Application
import app.ui.state.UiState
import androidx.lifecycle.AndroidViewModel
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/** The organization's tax registrations (settings/taxregistrations), loaded again on refresh. */
class TaxRegistrationListViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    private val _registrations = MutableStateFlow<List<TaxRegistration>>(emptyList())
    val registrations: StateFlow<List<TaxRegistration>> = _registrations.asStateFlow()

    /** True while a pull to refresh reloads the list. */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** The registration the user asked to edit; the screen opens its form. */
    private val _registrationToEdit = MutableStateFlow<TaxRegistration?>(null)
    val registrationToEdit: StateFlow<TaxRegistration?> = _registrationToEdit.asStateFlow()

    /** True while a load that is not a pull to refresh runs. */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Loading until the first answer, then Success (Default when the load failed). */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading.INSTANCE)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        refresh()
    }

    /** Asks the screen to open [registration]'s form for editing. */
    fun editRegistration(registration: TaxRegistration) {
        _registrationToEdit.value = registration
    }

    /** The screen has opened the form asked for; the same registration can be asked again. */
    fun clearRegistrationToEdit() {
        _registrationToEdit.value = null
    }

    /** Deletes [registration] (request 676); the list reloads after. */
    fun deleteRegistration(registration: TaxRegistration) {
        val id = registration.taxRegistrationId ?: return
        apiController.sendDELETERequest(REQUEST_DELETE, id, module = PATH)
    }

    /** Fetches the registrations; [isPullToRefresh] shows the refresh indicator meanwhile. */
    fun refresh(isPullToRefresh: Boolean = false) {
        _isRefreshing.value = isPullToRefresh
        _isLoading.value = !isPullToRefresh
        apiController.sendRequest(REQUEST_LIST, module = PATH)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == REQUEST_DELETE) {
            refresh()
            return
        }
        val json = JSONObject((response as? ResponseHolder)?.getJsonString() ?: "{}")
        val array = json.optJSONArray("tax_registrations")?.toString() ?: "[]"
        val type = object : TypeToken<ArrayList<TaxRegistration>>() {}.type
        _registrations.value = BaseAppDelegate.gson.fromJson(array, type)
        _isRefreshing.value = false
        _isLoading.value = false
        _uiState.value = UiState.Success()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        _isRefreshing.value = false
        _isLoading.value = false
        _uiState.value = UiState.Default.INSTANCE
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val PATH = "settings/taxregistrations"
        const val REQUEST_LIST = 675
        const val REQUEST_DELETE = 676
    }
}
