package cart.customer.viewModel

/**
 * There is one event per editable field, and one to save the form. Name is nullable, so it can be
 * cleared to null, while the other values are always non-null.
 */
sealed class CustomerFormEvent {
    data class NameChanged(val name: String?) : CustomerFormEvent()
    data class MobileNumberChanged(val mobile: String) : CustomerFormEvent()
    data class EmailChanged(val value: String) : CustomerFormEvent()
    data class GstRegisteredChanged(val isChecked: Boolean) : CustomerFormEvent()
    data class GstinChanged(val gstin: String) : CustomerFormEvent()
    data class CustomerSubTypeChanged(val customerSubType: String) : CustomerFormEvent()
    data object SaveCustomer : CustomerFormEvent()
}
