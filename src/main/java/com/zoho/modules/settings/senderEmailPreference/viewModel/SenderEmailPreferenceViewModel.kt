package com.zoho.modules.settings.senderEmailPreference.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di2.NetworkModule
import app.emailpreference.ContactPreferenceAction
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel
import app.senderemail.api.SenderEmailPreferenceApi
import cart.uiHandler.MappingFlow
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceUiEvent
import email.OrganizationEmail
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The sender e-mail settings: loads the organization's sender addresses (organizations/emails),
 * groups them by domain type for the screens, and resends verification, marks primary and deletes
 * addresses, reloading the list after each change.
 */
class SenderEmailPreferenceViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    private val api: SenderEmailPreferenceApi by lazy {
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(application))
            .create(SenderEmailPreferenceApi::class.java)
    }

    private val _uiState = MutableStateFlow(SenderEmailPreferenceState())
    val uiState: StateFlow<SenderEmailPreferenceState> = _uiState.asStateFlow()

    private val _responseState = MutableStateFlow(SenderEmailPreferenceResponseModel())
    val responseState: StateFlow<SenderEmailPreferenceResponseModel> = _responseState.asStateFlow()

    init {
        fetchSenderEmails()
    }

    fun fetchSenderEmails() {
        _uiState.update { it.copy(status = SenderEmailPreferenceUiState.Loading) }
        viewModelScope.launch {
            try {
                val response = api.getEmailPreferences()
                _responseState.value = response
                _uiState.update { it.copy(status = SenderEmailPreferenceUiState.Success, emailConfDetails = response.emailConfDetails) }
            } catch (e: Exception) {
                _uiState.update { it.copy(status = SenderEmailPreferenceUiState.Error(e.message)) }
            }
        }
    }

    /**
     * Acts on the add and edit screens' [action]: adds (POST) or edits (PUT) the sender on the server,
     * sets [callbacks]' request state from the answer and, once saved, reloads the list.
     */
    fun saveSenderEmail(action: ContactPreferenceAction, callbacks: ContactPreferenceViewModel) {
        val (contactId, name, email) = when (action) {
            is ContactPreferenceAction.AddSenderEmailPreference -> Triple(null, action.contactName, action.email)
            is ContactPreferenceAction.EditSenderEmailPreference -> Triple(action.orgContactID, action.contactName, action.email)
            else -> return
        }
        callbacks.mutableAction.value = ContactPreferenceState.Loading
        viewModelScope.launch {
            try {
                val body = JSONObject().put("contact_name", name).put("email", email).toString()
                    .toRequestBody("application/json".toMediaType())
                val response = if (contactId == null) api.createEmailPreference(body) else api.updateEmailPreference(contactId, body)
                callbacks.mutableAction.value = ContactPreferenceState.Success(response.message.orEmpty())
                fetchSenderEmails()
            } catch (e: Exception) {
                callbacks.mutableAction.value = ContactPreferenceState.Error((e as? retrofit2.HttpException)?.code() ?: 0, e.message.orEmpty())
            }
        }
    }

    /** The home screen's sections: every domain type with its first domains and whether more are left for "View all". */
    @Suppress("UNCHECKED_CAST")
    fun getDataGroupedByDomainType(): Flow<EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>>> =
        MappingFlow(responseState, this, 1) as Flow<EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>>>

    /** All domains of one type, for that type's own screen. */
    fun getDataByDomainType(type: SenderEmailPreferenceDomainType): Flow<List<HashMap<String?, List<OrganizationEmail?>?>>> =
        responseState.map { groupByDomainType(it, null)[type]?.first.orEmpty() }

    /**
     * Groups the addresses by the domain after their '@': a public mail provider's domain is
     * public, an authenticated one authenticated, any other unauthenticated. Each domain is one
     * single-entry map, in the order the addresses came; with [limit], each type keeps its first
     * [limit] domains and the flag tells whether any were left out.
     */
    fun groupByDomainType(
        response: SenderEmailPreferenceResponseModel,
        limit: Int?,
    ): EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>> {
        val domainInfo = response.domains.orEmpty().associateBy { it.domainName?.lowercase() }
        val byType = EnumMap<SenderEmailPreferenceDomainType, LinkedHashMap<String?, ArrayList<OrganizationEmail?>>>(
            SenderEmailPreferenceDomainType::class.java
        )
        response.emails.orEmpty().forEach { email ->
            val domain = email.email?.substringAfter('@', "")?.lowercase()
            val info = domainInfo[domain]
            val type = when {
                info?.isPublicDomain == true -> SenderEmailPreferenceDomainType.PUBLIC_DOMAIN
                info?.isAuthenticated == true -> SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN
                else -> SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN
            }
            byType.getOrPut(type) { LinkedHashMap() }.getOrPut(domain) { ArrayList() }.add(email)
        }
        val result = EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>>(
            SenderEmailPreferenceDomainType::class.java
        )
        byType.forEach { (type, domains) ->
            val all = domains.map { (name, emails) -> hashMapOf<String?, List<OrganizationEmail?>?>(name to emails) }
            val shown = if (limit != null) all.take(limit) else all
            result[type] = shown to (shown.size < all.size)
        }
        return result
    }

    fun resendVerificationEmail(email: String) {
        val contactId = findEmail(email)?.organizationContactId ?: return
        runRequest(reload = false) { api.sendVerificationEmail(contactId).message }
    }

    /** Marks [email] as the primary sender, the address the organization's e-mails go out from. */
    fun saveSoaEmail(email: String) {
        val contactId = findEmail(email)?.organizationContactId ?: return
        runRequest(reload = true) { api.setPrimaryEmail(contactId).message }
    }

    /** [emailId] is the address's email_id; its organization contact is what the server deletes. */
    fun deleteSenderEmail(emailId: String) {
        val contactId = _responseState.value.emails.orEmpty()
            .firstOrNull { it.emailId == emailId }?.organizationContactId ?: emailId
        runRequest(reload = true) { api.deleteEmailPreference(contactId).message }
    }

    fun selectSender(email: String) {
        _uiState.update { state ->
            if (email in state.selectedSenders) state else state.copy(selectedSenders = state.selectedSenders + email)
        }
    }

    fun removeSender(email: String) {
        _uiState.update { it.copy(selectedSenders = it.selectedSenders - email) }
    }

    fun selectOrgContact(email: String) {
        _uiState.update { it.copy(selectedOrgContact = email) }
    }

    fun onReadMoreClick() {
        _uiState.update { it.copy(isReadMoreRequested = true) }
    }

    fun onEvent(event: SenderEmailPreferenceUiEvent) {
        when (event) {
            is SenderEmailPreferenceUiEvent.DomainMenuItemClicked ->
                _uiState.update { it.copy(selectedDomain = event.domainName) }
        }
    }

    private fun findEmail(email: String): OrganizationEmail? =
        _responseState.value.emails.orEmpty().firstOrNull { it.email == email }

    /** Runs one change on the server with the screen marked busy; shows its message and, after a change to the list, reloads it. */
    private fun runRequest(reload: Boolean, request: suspend () -> String?) {
        _uiState.update { it.copy(isProcessing = true) }
        viewModelScope.launch {
            try {
                val message = request()
                _uiState.update { it.copy(isProcessing = false, message = message) }
                if (reload) fetchSenderEmails()
            } catch (e: Exception) {
                _uiState.update { it.copy(isProcessing = false, message = e.message) }
            }
        }
    }

    companion object {
        /** How many domains of each type the home screen lists before "View all". */
        const val HOME_DOMAIN_LIMIT = 3
    }
}
