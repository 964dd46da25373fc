package com.zoho.invoice.modules.home.ukBusinessType.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.organization.BusinessTypeDetails
import com.zoho.invoice.modules.home.ukBusinessType.data.repository.BusinessTypeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2

/**
 * The business type sheet: loads the business types the organization can pick from and saves the
 * chosen one (with its name when "others" is picked) to the organization.
 */
class BusinessTypeViewModel @Inject constructor(
    private val repository: BusinessTypeRepository
) : ViewModel() {

    /** The sheet's state; the sheet's callbacks update it directly. */
    val uiState = MutableStateFlow(BusinessTypeUiState())

    private val _businessTypes = MutableStateFlow<ArrayList<BusinessTypeDetails>>(ArrayList())
    val businessTypes: StateFlow<ArrayList<BusinessTypeDetails>> = _businessTypes.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    init {
        loadBusinessTypes()
    }

    fun loadBusinessTypes() {
        viewModelScope.launch {
            repository.getBusinessTypes().collect { result ->
                when (result) {
                    is Result2.Success -> {
                        _businessTypes.value = result.data
                        uiState.update { it.copy(isLoadingBusinessTypes = false) }
                    }
                    is Result2.Error -> {
                        _errorMessage.value = result.msg
                        uiState.update { it.copy(isLoadingBusinessTypes = false) }
                    }
                    else -> uiState.update { it.copy(isLoadingBusinessTypes = true) }
                }
            }
        }
    }

    /**
     * Saves the chosen type to the current organization. With "others" chosen, a blank name is
     * flagged on the sheet instead of being sent.
     */
    fun saveBusinessType() {
        val state = uiState.value
        if (state.selectedOthersBusinessType && state.businessTypeName.isNullOrBlank()) {
            uiState.update { it.copy(hasBusinessTypeNameError = true) }
            return
        }
        val details = BusinessTypeDetails().apply {
            businessType = state.businessType
            businessTypeName = state.businessTypeName
        }
        uiState.update { it.copy(isSaving = true, hasBusinessTypeNameError = false) }
        viewModelScope.launch {
            repository.updateBusinessType(details, DensityUtils.getOrganizationId()).collect { result ->
                when (result) {
                    is Result2.Success -> uiState.update { it.copy(isSaving = false, saveSuccess = true) }
                    is Result2.Error -> {
                        _errorMessage.value = result.msg
                        uiState.update { it.copy(isSaving = false) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
