package common.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.InvoiceUtil
import common.data.repo.RegisterRepo
import common.data.repo.RetailPrefetchRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.InvoiceFeatureAccess
import result.Result

/**
 * These event strings go into the state's event field. Each update replaces the previous event, so
 * only the latest one is held.
 */
const val EVENT_SHOW_PRIMARY_LOADING = "show_primary_loading"
const val EVENT_OPEN_RETAIL_CUSTOM_MODULE = "open_retail_custom_module"
const val EVENT_SHOW_ERROR_VIEW = "show_error_view"
const val EVENT_SHOW_REGISTER_LIST = "show_register_list"
const val EVENT_SHOW_REGISTER_MAPPING_PERMISSION_ERROR = "show_register_mapping_permission_error"
const val EVENT_REGISTER_CLOSE_LOADING = "register_close_loading"
const val EVENT_REGISTER_CLOSE_SUCCESS = "register_close_success"
const val EVENT_REGISTER_CLOSE_ERROR = "register_close_error"

class RetailPrefetchViewModel(
    private val prefetchRepo: RetailPrefetchRepo,
    private val registerRepo: RegisterRepo,
    private val orgId: String
): ViewModel() {

    private val _state = MutableStateFlow(RetailPrefetchState())

    fun getCustomModuleTemplateDetails() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission once a newer one arrives, so
            // only the latest result sets the event.
            prefetchRepo.getCustomModuleTemplate().collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _state.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result.Error -> {
                        // copy keeps every field not named here, including any earlier
                        // successMessage.
                        _state.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.message
                            )
                        }
                    }
                    is Result.Success -> {
                        _state.update {
                            it.copy(event = EVENT_OPEN_RETAIL_CUSTOM_MODULE)
                        }
                    }
                }
            }
        }
    }

    fun getDeviceRegister() {
        viewModelScope.launch {
            // The list is requested for this orgId, and the match below checks orgId again on each
            // register.
            prefetchRepo.getRegisterList(orgId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _state.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result.Error -> {
                        _state.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.message
                            )
                        }
                    }
                    is Result.Success -> {
                        // Only the first register that is "Active" (exact, case-sensitive) and
                        // belongs to this orgId counts. A null list is treated the same as having
                        // no match.
                        val activeRegister = result.data
                            ?.find { it.status == "Active" && it.orgId == orgId }
                        if (activeRegister == null) {
                            // With no active register, users who may view "registers" get the list
                            // to pick from, and everyone else gets the mapping permission error.
                            if (InvoiceFeatureAccess.hasViewPermission(
                                    InvoiceUtil.getAppContext(),
                                    "registers"
                                )
                            ) {
                                _state.update { it.copy(event = EVENT_SHOW_REGISTER_LIST) }
                            } else {
                                _state.update {
                                    it.copy(event = EVENT_SHOW_REGISTER_MAPPING_PERMISSION_ERROR)
                                }
                            }
                        } else {
                            // The active register is stored locally before startSync runs.
                            prefetchRepo.localDataSource.saveRegister(activeRegister)
                            startSync()
                        }
                    }
                }
            }
        }
    }

    fun closeRegisterWithoutSession() {
        viewModelScope.launch {
            registerRepo.closeRegisterWithoutSession().collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // Both messages are cleared so that text from an earlier close attempt is
                        // not shown with the new event.
                        _state.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_LOADING,
                                successMessage = null,
                                errorMessage = null
                            )
                        }
                    }
                    is Result.Success -> {
                        _state.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_SUCCESS,
                                successMessage = result.data,
                                errorMessage = null
                            )
                        }
                    }
                    is Result.Error -> {
                        _state.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_ERROR,
                                successMessage = null,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
        }
    }
}
