/*
 * Holds the state of a retail customer creation form in a single StateFlow. The form starts with a
 * customer whose mobile country code is "+91". Form events arrive through handleEvent, and each
 * one replaces customerObj with a copy that has one field changed. SaveCustomer passes the current
 * customerObj to the repository's create call. Each result that call emits is folded into
 * apiState: loading sets the flag, an error records its code and message, and a success marks the
 * details as saved. Custom fields are loaded once, asynchronously, when the ViewModel is built.
 */
package cart.customer.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.util.Version
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.AppUtils
import common.data.model.customer.RetailCustomer
import common.data.repo.customer.RetailCustomerRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zoho.finance.model.customfields.CustomField
import result.Result2

@HiltViewModel
class RetailCustomerViewModel @Inject constructor(
    val mRetailCustomerRepo: RetailCustomerRepo
) : ViewModel() {

    /**
     * Every change goes through update, so each edit is an atomic copy of the latest value rather
     * than a separate read followed by a write.
     */
    val mutableUiState = MutableStateFlow(
        RetailCxCreationUiState(
            customerObj = RetailCustomer(mobileCountryCode = "+91")
        )
    )
    /**
     * Read-only view of the same state for observers.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * True only when the preferences report the India version and the regional feature is enabled;
     * it is computed once, at construction.
     */
    val isIndia =
        AppUtils.getVersion(mRetailCustomerRepo.preferences) == Version.india &&
            AppUtils.isRegionalFeatureEnabled(mRetailCustomerRepo.preferences)

    init {
        viewModelScope.launch {
            // This runs asynchronously, so events may edit customerObj before it returns. The
            // update below copies the state current at that moment, which keeps those edits. A
            // null result stores null custom fields.
            val customFields = mRetailCustomerRepo.getCustomerCustomFields()
            mutableUiState.update {
                // The fields are wrapped in a new ArrayList<CustomField?> before they are stored.
                it.copy(customerObj = it.customerObj.copy(customFields = customFields?.let { fields -> ArrayList<CustomField?>(fields) }))
            }
        }
    }

    fun createCustomer() {
        viewModelScope.launch {
            // Sends customerObj as it is when the coroutine starts, so edits made afterwards are
            // not part of this request. Each call launches its own collection, so repeated saves
            // run side by side.
            mRetailCustomerRepo.createCustomer(mutableUiState.value.customerObj)
                .collectLatest {
                    when (it) {
                        is Result2.Loading -> {
                            // Only the loading flag changes; errorState and toastMessage from an
                            // earlier attempt are left as they were.
                            mutableUiState.update { uiState ->
                                uiState.copy(
                                    apiState = uiState.apiState.copy(
                                        isLoading = true
                                    )
                                )
                            }
                        }

                        is Result2.Error -> {
                            // Clears loading and records the error code and message. customerObj
                            // is kept, so the entered values remain.
                            mutableUiState.update { uiState ->
                                uiState.copy(
                                    apiState = uiState.apiState.copy(
                                        isLoading = false,
                                        errorState = ErrorState(
                                            code = it.code,
                                            message = it.msg
                                        )
                                    )
                                )
                            }
                        }

                        is Result2.Success -> {
                            val data = it.data
                            val contact = data.contact
                            if (contact != null) {
                                // With a returned contact, the state is rebuilt: apiState keeps
                                // its other fields, and customerObj becomes the contact from the
                                // response.
                                mutableUiState.update { uiState ->
                                    RetailCxCreationUiState(
                                        apiState = uiState.apiState.copy(
                                            isLoading = false,
                                            isDetailsSavedOrDeleted = true,
                                            toastMessage = data.message
                                        ),
                                        customerObj = contact
                                    )
                                }
                            } else {
                                // Without a contact, the submitted customerObj stays, but the save
                                // is still reported as done, with the response message.
                                mutableUiState.update { uiState ->
                                    uiState.copy(
                                        apiState = uiState.apiState.copy(
                                            isLoading = false,
                                            isDetailsSavedOrDeleted = true,
                                            toastMessage = data.message
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
        }
    }

    /**
     * Field events only update state synchronously; SaveCustomer is the only event that starts
     * background work.
     */
    fun handleEvent(event: CustomerFormEvent) {
        when (event) {

            is CustomerFormEvent.SaveCustomer -> createCustomer()

            is CustomerFormEvent.CustomerSubTypeChanged -> {
                mutableUiState.update {
                    val customerObj =
                        it.customerObj.copy(customer_sub_type = event.customerSubType)
                    it.copy(customerObj = customerObj)
                }
            }

            is CustomerFormEvent.EmailChanged -> {
                mutableUiState.update {
                    val customerObj = it.customerObj.copy(email = event.value)
                    it.copy(customerObj = customerObj)
                }
            }

            is CustomerFormEvent.MobileNumberChanged -> {
                mutableUiState.update {
                    val customerObj =
                        it.customerObj.copy(mobile = event.mobile)
                    it.copy(customerObj = customerObj)
                }
            }

            is CustomerFormEvent.NameChanged -> {
                mutableUiState.update {
                    // A null name clears contact_name.
                    val customerObj = it.customerObj.copy(contact_name = event.name)
                    it.copy(customerObj = customerObj)
                }
            }

            is CustomerFormEvent.GstRegisteredChanged -> {
                mutableUiState.update {
                    // Toggling GST registration clears any entered GSTIN.
                    val customerObj =
                        it.customerObj.copy(gst_no = null, isGstRegistered = event.isChecked)
                    it.copy(customerObj = customerObj)
                }
            }

            is CustomerFormEvent.GstinChanged -> {
                // The GSTIN is stored as typed, with no check of isGstRegistered.
                mutableUiState.update {
                    val customerObj =
                        it.customerObj.copy(gst_no = event.gstin)
                    it.copy(customerObj = customerObj)
                }
            }
        }
    }
}
