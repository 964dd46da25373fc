package com.zoho.invoice.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.repo.AddressApiRepo
import com.zoho.invoice.address.repo.AddressRepoFactory
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import events.ChangeEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

/**
 * State of the add/edit address screen: the address being edited (one field per change event), and
 * its save and delete through the organization address API of the entity the screen was opened
 * for. A saved address is cached locally; a deleted one is removed from the cache and announced
 * through [events].
 */
@HiltViewModel
class AddressViewModel @Inject constructor(
    private val repoFactory: AddressRepoFactory,
) : ViewModel() {

    val uiState = MutableStateFlow(AddressUIState())

    val events = MutableSharedFlow<AddressEvent>(extraBufferCapacity = 1)

    private var repo: AddressApiRepo? = null

    /** Binds the screen to the addresses of [entityType] for [entityId] and shows [address] when editing. */
    fun init(entityType: String, entityId: String, address: AddressCache?) {
        if (repo == null) {
            repo = repoFactory.create(entityType, entityId)
            uiState.update { it.copy(addressCache = address ?: AddressCache(), type = entityType) }
        }
    }

    /**
     * The addresses of [entityId] (the contact or organization the repository was bound to when
     * [entityId] is null): fetched through the address API, cached locally and listed in the state.
     */
    fun loadAddresses(entityId: String?) {
        val repo = repo ?: return
        setLoading()
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>()
                (entityId ?: repo.entityId).takeIf { it.isNotEmpty() }?.let { params["entity_id"] = it }
                val result = JSONObject(repo.addressApiService.getAddresses(repo.entityType, params).string())
                if (result.optInt("code", -1) != 0) {
                    setError(result.optInt("code"), result.optString("message"))
                    return@launch
                }
                val type = object : TypeToken<ArrayList<AddressCache>>() {}.type
                val addresses: ArrayList<AddressCache> = Gson().fromJson(result.optJSONArray("addresses")?.toString() ?: "[]", type)
                val cached = ArrayList(addresses.map { it.copy(reportName = repo.entityType) })
                if (cached.isNotEmpty()) repo.addressLocalStore.insertAddresses(cached)
                uiState.update { it.copy(addressCacheList = cached, apiState = BaseUiState(isLoaded = true)) }
            } catch (e: Exception) {
                setError(null, e.message)
            }
        }
    }

    /** One field's whole current text (or the picked state) applied to the address being edited. */
    fun onEvent(event: ChangeEvents) {
        uiState.update { state ->
            val address = state.addressCache ?: AddressCache()
            val updated = when (event) {
                is ChangeEvents.DataEntered -> address.copy(attention = event.value)
                is ChangeEvents.AddressInput -> address.copy(address = event.address)
                is ChangeEvents.Input -> address.copy(street2 = event.text)
                is ChangeEvents.FieldChanged -> address.copy(city = event.value)
                is ChangeEvents.TextChanged -> address.copy(zip = event.text)
                is ChangeEvents.SelectedState -> address.copy(state = event.stateValue, stateCode = event.stateId)
            }
            // A different state has its own mandated entity, so a picked state clears the chosen one.
            val mandatedEntity = if (event is ChangeEvents.SelectedState && event.stateValue != address.state) {
                MandatedEntityState(null, null)
            } else {
                state.mandatedEntity
            }
            state.copy(addressCache = updated, mandatedEntity = mandatedEntity)
        }
    }

    /** Fields without a change event of their own (phone, fax, country). */
    fun updateAddressCache(change: (AddressCache) -> AddressCache) {
        uiState.update { it.copy(addressCache = change(it.addressCache ?: AddressCache())) }
    }

    fun clearMandatedEntity() {
        uiState.update { it.copy(mandatedEntity = MandatedEntityState(null, null)) }
    }

    /** Saves [address]: created when it has no id yet, else updated; the saved address is cached. */
    fun setAddress(address: AddressCache?) {
        val repo = repo ?: return
        val toSave = address ?: return
        setLoading()
        viewModelScope.launch {
            try {
                val json = JSONObject(Gson().toJson(toSave)).apply {
                    // Local cache columns are not part of the API's address.
                    remove("id"); remove("organizationID"); remove("reportName"); remove("deletedAddressId")
                    uiState.value.mandatedEntity?.id?.let { put("mandated_entity_id", it) }
                    // The entity (a contact) the address belongs to, as the list asks for its addresses.
                    repo.entityId.takeIf { it.isNotEmpty() }?.let { put("entity_id", it) }
                }
                val body = json.toString().toRequestBody("application/json".toMediaType())
                val response = if (toSave.addressId.isEmpty()) {
                    repo.addressApiService.createAddress(repo.entityType, body)
                } else {
                    repo.addressApiService.updateAddress(toSave.addressId, repo.entityType, body)
                }
                val result = JSONObject(response.string())
                if (result.optInt("code", -1) != 0) {
                    setError(result.optInt("code"), result.optString("message"))
                    return@launch
                }
                val saved = result.optJSONObject("address")
                    ?.let { Gson().fromJson(it.toString(), AddressCache::class.java) }
                    ?.copy(reportName = repo.entityType, organizationID = toSave.organizationID)
                if (saved != null) repo.addressLocalStore.insertAddresses(arrayListOf(saved))
                uiState.update {
                    it.copy(
                        addressCache = saved ?: toSave,
                        action = if (toSave.addressId.isEmpty()) "create" else "update",
                        apiState = BaseUiState(
                            toastMessage = result.optString("message"),
                            isDetailsSavedOrDeleted = true,
                            isSuccess = true,
                        ),
                    )
                }
            } catch (e: Exception) {
                setError(null, e.message)
            }
        }
    }

    /** Deletes the address [addressId] of the entity [entityId] (the delete confirmation's action). */
    fun updateAddress(addressId: String?, entityId: String?) {
        val repo = repo ?: return
        if (addressId.isNullOrEmpty()) return
        setLoading()
        viewModelScope.launch {
            try {
                val result = JSONObject(repo.addressApiService.deleteAddress(addressId, repo.entityType).string())
                if (result.optInt("code", -1) != 0) {
                    setError(result.optInt("code"), result.optString("message"))
                    return@launch
                }
                repo.addressLocalStore.deleteAddressById(addressId)
                uiState.update {
                    it.copy(
                        action = "delete",
                        apiState = BaseUiState(
                            toastMessage = result.optString("message"),
                            isDetailsSavedOrDeleted = true,
                            isSuccess = true,
                        ),
                    )
                }
                events.tryEmit(AddressEvent.AddressDeleted(addressId))
            } catch (e: Exception) {
                setError(null, e.message)
            }
        }
    }

    private fun setLoading() {
        uiState.update { it.copy(apiState = BaseUiState(isLoading = true)) }
    }

    private fun setError(code: Int?, message: String?) {
        uiState.update { it.copy(apiState = BaseUiState(errorState = ErrorState(code, message))) }
    }
}
