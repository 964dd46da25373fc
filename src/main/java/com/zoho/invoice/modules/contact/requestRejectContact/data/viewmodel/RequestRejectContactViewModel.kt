package com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/** The sheet's request: running, its error message (cleared once shown), done. */
data class RequestRejectContactUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isCompleted: Boolean = false,
)

/**
 * Sends a contact ([contactId] of the module [entity], "contacts" or "vendors") for approval
 * ([action] "submit") or rejects it ([action] "reject") with the typed [reason] as its comment.
 * [submitEnabled] is true once submit was pressed for the current text (typing resets it), so an
 * empty reason is flagged only after a submit.
 */
@HiltViewModel
class RequestRejectContactViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val uiState = MutableStateFlow(RequestRejectContactUiState())

    val submitEnabled = MutableLiveData(false)

    var reason: String = ""

    var contactId: String = ""

    var entity: String = "contacts"

    var action: String = "reject"

    fun submit() {
        submitEnabled.value = true
        if (reason.isBlank() || contactId.isEmpty()) return
        uiState.update { it.copy(isLoading = true, error = null) }
        apiController.sendPOSTRequest(
            REQUEST_CODE, contactId, urlPath = action, module = entity,
            dataHash = hashMapOf("json" to org.json.JSONObject().put("reason", reason).toString()),
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        uiState.update { it.copy(isLoading = false, isCompleted = true) }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val message = (response as? ResponseHolder)?.message
        uiState.update { it.copy(isLoading = false, error = message.orEmpty()) }
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val REQUEST_CODE = 410
    }
}
