/*
 * Backs a register-picking screen. It loads sales registers from RetailRegisterRepo as a flow of
 * results, keeps them in memory, and publishes loading, error and success flags through one
 * StateFlow of SelectRegisterUiState. The selected location and register ids start from
 * SavedStateHandle and are written back by updateSavedState. Every repo result goes through
 * handleResult, which sets the loading and error states and passes success data to a callback.
 * getFilteredRegisters returns null until a load has succeeded.
 */
package register.selectRegister.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import common.data.repo.WbPermissionChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nx.DeviceRegister
import register.data.repo.RetailRegisterRepo
import register.data.repo.getSalesRegistersFlow
import result.Result2
import javax.inject.Inject

class SelectRegisterViewModel @Inject constructor(
    private val retailRegisterRepo: RetailRegisterRepo,
    private val commonLocalDataStore: WbPermissionChecker,
    private val onSavedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The selection is read from the saved state once, at construction; a missing key becomes a
     * blank string, which getFilteredRegisters treats as no location filter.
     */
    val _uiState = MutableStateFlow(
        SelectRegisterUiState(
            selectedLocationId = onSavedStateHandle.get<String>(SAVED_STATE_SELECTED_FILTER) ?: "",
            selectedSalesRegisterId = onSavedStateHandle.get<String>(SAVED_STATE_SELECTED_REGISTER_ID) ?: "",
        )
    )
    val uiState: StateFlow<SelectRegisterUiState> = _uiState.asStateFlow()

    /**
     * Null until loadSalesRegisters gets its first Success, then replaced as a whole on each later
     * success.
     */
    private var salesRegisters: List<DeviceRegister>? = null
    var locations: ArrayList<LocationDetails>? = null

    companion object {
        private const val SAVED_STATE_SELECTED_FILTER = "selectedFilter"
        private const val SAVED_STATE_SELECTED_REGISTER_ID = "selected_sales_register_id"
    }

    init {
        // The locations list is loaded in a coroutine, so it can still be null just after
        // construction. The cast is unchecked.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            locations = commonLocalDataStore.database.getObjectArrayFromDB("branches") as ArrayList<LocationDetails>?
        }
        loadSalesRegisters()
    }

    // Loading and error results update the UI state; success data is passed to onSuccess.
    private suspend fun <T> handleResult(result: Result2<T>, onSuccess: suspend (T) -> Unit) {
        // Success does not clear isLoading by itself, so each onSuccess callback must do it, as
        // both callers here do.
        when (result) {
            is Result2.Loading -> {
                _uiState.update { it.copy(apiState = it.apiState.copy(isLoading = true)) }
            }
            is Result2.Success -> {
                onSuccess(result.data)
            }
            is Result2.Error -> {
                _uiState.update {
                    it.copy(
                        apiState = it.apiState.copy(
                            isLoading = false,
                            errorState = ErrorState(result.code, result.msg)
                        )
                    )
                }
            }
        }
    }

    fun updateSavedState(selectedFilter: String? = null, selectedSalesRegisterId: String? = null) {
        // Only non-null arguments are written, so passing one id leaves the other key as it was.
        // These writes do not change _uiState.
        selectedFilter?.let { onSavedStateHandle[SAVED_STATE_SELECTED_FILTER] = it }
        selectedSalesRegisterId?.let { onSavedStateHandle[SAVED_STATE_SELECTED_REGISTER_ID] = it }
    }

    fun getFilteredRegisters(): List<DeviceRegister>? {
        // With a blank selectedLocationId, all registers are returned. With "L1", only registers
        // whose locationId equals "L1" are returned. The result is null before any load.
        return _uiState.value.selectedLocationId.let { locationId ->
            if (locationId.isBlank()) salesRegisters
            else salesRegisters?.filter { it.locationId == _uiState.value.selectedLocationId }
        }
    }

    fun loadSalesRegisters() {
        viewModelScope.launch {
            // collectLatest drops the handling of a result when a newer one arrives. Each call
            // launches a new collector.
            retailRegisterRepo.getSalesRegistersFlow("Status.UnmappedRegisters").collectLatest { result ->
                handleResult(result) {
                    salesRegisters = it.registers
                    // The event is tracked when the list is null as well as when it is empty; the
                    // loading flag is cleared either way.
                    if (salesRegisters.isNullOrEmpty()) {
                        TrackingUtils.trackEvent("no_registers_available", "retail_setup")
                    }
                    _uiState.update { state ->
                        state.copy(
                            apiState = state.apiState.copy(
                                isLoading = false,
                            )
                        )
                    }
                }
            }
        }
    }

    fun updateSelectedRegister(salesRegister: DeviceRegister?, deviceId: String) {
        viewModelScope.launch {
            // With a null register nothing is sent, and the UI state stays as it is.
            if (salesRegister != null) {
                retailRegisterRepo.updateSalesRegister(salesRegister, deviceId).collectLatest { result ->
                    handleResult(result) {
                        _uiState.update { state ->
                            state.copy(
                                apiState = state.apiState.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                    successMessage = it.message(),
                                    // Read by the screen's effect: it shows the message and goes home,
                                    // whose checks now find this device's register.
                                    toastMessage = it.message(),
                                    isDetailsSavedOrDeleted = true
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
