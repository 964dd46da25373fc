/*
 * Holds the state of a retail customer account view: optional loyalty and contact details, the
 * request's loading and error status and an error message, from which success is derived.
 */
package cart.viewmodel

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.contact.ContactDetails
import retail.model.LoyaltyDetails

data class RetailCustomerAccountUiState(
    val loyaltyDetails: LoyaltyDetails? = null,
    val customerDetails: ContactDetails? = null,
    val apiState: BaseUiState = BaseUiState(),
    val errorMessage: String? = null,
) {
    /** The customer's account details have come back. */
    val isSuccess: Boolean get() = !apiState.isLoading && apiState.errorState == null && customerDetails != null

    /**
     * Replaces the data-class default but still prints all four constructor fields; the derived
     * isSuccess is left out.
     */
    override fun toString(): String {
        return "RetailCustomerAccountUIState(loyaltyDetails=$loyaltyDetails, customerDetail=$customerDetails, apiState=$apiState, errorMessage=$errorMessage)"
    }
}
