/*
 * Both requests run as coroutines in viewModelScope and report through state flows the sheet
 * observes. updateDomain clears the previous domain's record, result and error before fetching.
 * verifyDomain posts the domain with the record's host name. Both share isLoading and
 * errorMessage, so the sheet shows one busy state and one error for either request.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di2.NetworkModule
import app.senderemail.api.DkimRecordApi
import email.DkimRecord
import email.VerificationMessageData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Authenticating a sender domain: loads the DKIM record the domain's DNS must publish, then asks
 * the server to verify it and keeps the verification result for the sheet.
 */
class AuthenticateDomainViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * Built on first use from the network module's Retrofit and OkHttp client, so no client exists
     * until the first request is made.
     */
    private val api: DkimRecordApi by lazy {
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(application))
            .create(DkimRecordApi::class.java)
    }

    private val _domain = MutableStateFlow("")
    val domain: StateFlow<String> = _domain.asStateFlow()

    private val _dkimRecord = MutableStateFlow<DkimRecord?>(null)
    val dkimRecord: StateFlow<DkimRecord?> = _dkimRecord.asStateFlow()

    private val _verification = MutableStateFlow<VerificationMessageData?>(null)
    val verification: StateFlow<VerificationMessageData?> = _verification.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * The fetch started by the latest updateDomain call. It is cancelled when another domain comes
     * in, so an older answer cannot replace the newer domain's record.
     */
    private var loadJob: Job? = null

    /** The sheet now shows [domain]: its DKIM record is loaded and any earlier result cleared. */
    fun updateDomain(domain: String) {
        _domain.value = domain
        _dkimRecord.value = null
        _verification.value = null
        _errorMessage.value = null
        _isLoading.value = true
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // A response without data or dkim leaves the record null, and no error is shown.
                _dkimRecord.value = api.fetchDkimRecord(mapOf("domain" to domain)).data?.dkim
            } catch (e: Exception) {
                // A cancelled load skips both its error and its loading reset. This keeps it from
                // clearing the spinner or showing an error while the newer domain's load is still
                // running.
                if (isActive) _errorMessage.value = e.message
            } finally {
                if (isActive) _isLoading.value = false
            }
        }
    }

    /** Asks the server to check [domain]'s DNS for [dkimRecord]; the result's message shows in the sheet. */
    fun verifyDomain(domain: String, dkimRecord: DkimRecord?) {
        _isLoading.value = true
        _errorMessage.value = null
        viewModelScope.launch {
            try {
                val json = JSONObject().put("domain", domain)
                // host_name is sent only when a record with a host name is known; otherwise the
                // body holds the domain alone.
                dkimRecord?.hostName()?.let { json.put("host_name", it) }
                val body = json.toString().toRequestBody("application/json".toMediaType())
                _verification.value = api.verifyDkimRecord(body).data
            } catch (e: Exception) {
                _errorMessage.value = e.message
            } finally {
                _isLoading.value = false
            }
        }
    }
}
