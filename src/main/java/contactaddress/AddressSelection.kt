package contactaddress

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

/**
 * State of the contact address sheet: which address of which contact is being changed, the
 * contact's addresses (filtered by the search text), and the address validation under review.
 */
data class AddressSelection(
    val contactId: String? = null,
    /** The address the sheet was opened on. */
    val addressId: String? = null,
    /** "billing_address", "shipping_address" or "dispatch_address": the address being changed. */
    val changeType: String? = null,
    /** The type of the addresses listed. */
    val addressType: String = "",
    /** The add-address type set just before the add screen opens; null when none is pending. */
    val pendingType: String? = null,
    val billingAddress: Address? = null,
    val shippingAddress: Address? = null,
    val showBilling: Boolean = false,
    val showShipping: Boolean = false,
    val addresses: List<Address>? = null,
    val additionalAddresses: List<Address>? = null,
    val searchText: String? = null,
    val isLoading: Boolean = false,
    /** True while a further page of the list is being fetched. */
    val isLoadMore: Boolean = false,
    /** The address sent for validation. */
    val currentAddress: Address? = null,
    /** Null until the sheet has decided; true while the verified addresses are reviewed. */
    val isReviewMode: Boolean? = null,
    val isValidationInProgress: Boolean = false,
    val validationState: AddressValidation? = null,
    val apiState: ApiState = ApiState(),
) {
    data class ApiState(val errorState: ErrorState? = null)

    /** The validate-address answer: the verdict and the suggested addresses. */
    class AddressValidation(
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") private val validationData: Data? = null,
    ) {
        fun data(): Data? = validationData

        class Data(
            @SerializedName("is_verified") val isVerified: Boolean = false,
            @SerializedName("validated_addresses") val validatedAddresses: List<ValidatedAddress>? = null,
        )
    }
}
