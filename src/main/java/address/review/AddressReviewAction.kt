/*
 * Declares the actions an address review flow can receive, as one sealed hierarchy. Each case
 * carries only the data its step needs: a Bundle, a Context, an Address, an address type string,
 * search text or a ValidatedAddress. Two cases carry nothing.
 */
package address.review

import android.content.Context
import android.os.Bundle
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class AddressReviewAction {
    /**
     * arguments is nullable, so whoever handles this action has to cope with a missing Bundle.
     */
    data class SetInitialValues(val arguments: Bundle?) : AddressReviewAction()
    data class GetAddressListDetails(
        val context: Context,
        val addressTypeChanged: String
    ) : AddressReviewAction()

    /**
     * Carries a full Address, not an identifier, so equality compares every Address field.
     */
    data class SetSelectedAddress(val address: Address) : AddressReviewAction()

    data class SetPendingAddAddressType(val addressType: String?) : AddressReviewAction()

    /**
     * Has the same payload as SetSelectedAddress but is a separate case, so a handler can tell the
     * two sources apart.
     */
    data class SetSelectedAddressFromAddResult(val address: Address) : AddressReviewAction()

    data class UpdateSearchText(val searchText: String) : AddressReviewAction()

    /** Fetches the addresses matching [query]; [isLoadMore] asks for the next page. */
    data class UpdateSearchQuery(
        val query: String,
        val isLoadMore: Boolean,
        val isDispatchAddress: Boolean
    ) : AddressReviewAction()

    /** Switches the address being changed ("billing_address", "shipping_address", ...). */
    data class SetAddressChange(
        val changeType: String,
        val addressType: String,
        val arguments: Bundle?
    ) : AddressReviewAction()

    data class UpdateSelectedAddressType(val addressType: String) : AddressReviewAction()

    data class ValidateAddress(val addressType: String) : AddressReviewAction()

    /**
     * Pairs the address type with its ValidatedAddress, so one action says which address the
     * verified result belongs to.
     */
    data class UpdateWithVerifiedAddress(
        val addressType: String,
        val validatedAddress: ValidatedAddress
    ) : AddressReviewAction()

    /**
     * A data object is a single instance with a readable toString and no payload.
     */
    data object CancelAddressReview : AddressReviewAction()

    data object ClearError : AddressReviewAction()
}
