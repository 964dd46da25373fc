package com.zoho.modules.settings.senderEmailPreference.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di2.NetworkModule
import app.senderemail.api.OrganizationEmailFlowApi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * How the organization's e-mails go out: 0 or 1 from the app's own address, 2 from the senders'
 * addresses. Moving back to the app's address is confirmed first; the chosen method is saved with
 * organizations/emailflow.
 */
class EmailDeliveryMethodViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    private val api: OrganizationEmailFlowApi by lazy {
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(application))
            .create(OrganizationEmailFlowApi::class.java)
    }

    private val _deliveryMethodType = MutableStateFlow(0)
    val deliveryMethodType: StateFlow<Int> = _deliveryMethodType.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    /** True while the confirmation for moving to the app's own address is shown. */
    private val _showChangeConfirmation = MutableStateFlow(false)
    val showChangeConfirmation: StateFlow<Boolean> = _showChangeConfirmation.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /** The app's-address option was tapped: ask before switching unless it is already the method. */
    fun onChangeButtonClick() {
        if (_deliveryMethodType.value != 0 && _deliveryMethodType.value != 1) {
            _showChangeConfirmation.value = true
        }
    }

    fun onSendersSelected() {
        if (_deliveryMethodType.value != 2) {
            selectDeliveryMethod(2)
        }
    }

    /** The confirmation was cancelled: closes it, the method stays. */
    fun dismissChangeConfirmation() {
        _showChangeConfirmation.value = false
    }

    /** The confirmation was accepted: closes it and saves [type]. */
    fun setDeliveryMethod(type: Int) {
        _showChangeConfirmation.value = false
        selectDeliveryMethod(type)
    }

    /** Saves [type] as the delivery method; the shown method changes once the server accepts it. */
    fun selectDeliveryMethod(type: Int) {
        if (_isProcessing.value) return
        _isProcessing.value = true
        viewModelScope.launch {
            try {
                val body = JSONObject().put("email_delivery_method", type).toString()
                    .toRequestBody("application/json".toMediaType())
                api.updateEmailFlow(body)
                _deliveryMethodType.value = type
            } catch (e: Exception) {
                _message.value = e.message
            } finally {
                _isProcessing.value = false
            }
        }
    }
}
