package cart.customer.viewModel

/**
 * There is one event per editable field. Name is nullable, so it can be cleared to null, while the
 * other values are always non-null.
 */
sealed class CustomerFormEvent {
    data class OnNameChanged(val name: String?) : CustomerFormEvent()
    data class OnMobileNumberChanged(val mobile: String) : CustomerFormEvent()
    data class OnEmailChanged(val emailID: String) : CustomerFormEvent()
    data class OnGstRegisteredChanged(val isChecked: Boolean) : CustomerFormEvent()
    data class OnGstinChanged(val gstin: String) : CustomerFormEvent()
    data class OnCustomerSubTypeChanged(val customerSubType: String) : CustomerFormEvent()
}
