/*
 * Drives the contact address sheet through one dispatch entry point. Each action changes an
 * AddressSelection held in a state flow, and some also send a request through the API controller;
 * its success and error callbacks fold the reply back into the same state, told apart by request
 * code. Address lists come a page at a time. The page counter advances on load-more and steps back
 * when a contact-list load-more fails. Validation marks the current address and turns review mode
 * on when it is not verified; using a verified suggestion sends a PUT, and the saved address is
 * then selected.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import address.review.AddressReviewAction
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.settings.misc.Address
import contactaddress.AddressSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import java.io.Serializable
import java.net.URLEncoder

/**
 * State holder of the contact address sheet: lists the contact's (or the organization's dispatch)
 * addresses, keeps the billing/shipping choice, and validates an address with the verified
 * suggestions offered for review.
 */
class ContactAddressViewModel(application: Application) : AndroidViewModel(application), ApiResponseListener {

    /**
     * The view model is the controller's listener, so every reply to these requests arrives in
     * notifySuccessResponse or notifyErrorResponse below.
     */
    private val apiController = ZIApiController(application, this)

    private val _uiState = MutableStateFlow(AddressSelection())
    val uiState: StateFlow<AddressSelection> = _uiState.asStateFlow()

    /** The list page last asked for; the next page is asked for on load-more. */
    private var page = 1

    /**
     * The loading and in-progress flags set here stay set until a reply callback clears them.
     */
    fun dispatch(action: AddressReviewAction) {
        when (action) {
            is AddressReviewAction.SetInitialValues -> setInitialValues(action.arguments)
            is AddressReviewAction.GetAddressListDetails -> {
                // Changing the address type leaves review mode and reloads from page 1 with the
                // current search text.
                _uiState.update { it.copy(addressType = action.addressTypeChanged, isReviewMode = false) }
                loadAddresses(isLoadMore = false)
            }
            is AddressReviewAction.SetSelectedAddress -> selectAddress(action.address)
            is AddressReviewAction.SetPendingAddAddressType -> _uiState.update { it.copy(pendingType = action.addressType) }
            is AddressReviewAction.SetSelectedAddressFromAddResult -> {
                // The newly added address heads the list, replacing an older copy of itself.
                _uiState.update { state ->
                    val others = state.addresses.orEmpty().filter { it.address_id != action.address.address_id }
                    // For example, adding address 7 to [3, 7, 5] gives [7, 3, 5]; an added address
                    // with a null id also drops every listed address whose id is null.
                    state.copy(addresses = listOf(action.address) + others)
                }
                // The list is updated first, so the selection lands on an address already in the
                // list.
                selectAddress(action.address)
            }
            is AddressReviewAction.UpdateSearchText -> _uiState.update { it.copy(searchText = action.searchText) }
            is AddressReviewAction.UpdateSearchQuery -> {
                _uiState.update { it.copy(searchText = action.query) }
                // The search text is stored before loading, because loadAddresses reads it from
                // the state to build the query.
                loadAddresses(action.isLoadMore, action.isDispatchAddress)
            }
            is AddressReviewAction.UpdateSelectedAddressType -> _uiState.update { it.copy(addressType = action.addressType) }
            is AddressReviewAction.ValidateAddress -> validateAddress(action.addressType)
            is AddressReviewAction.UpdateWithVerifiedAddress -> {
                val state = _uiState.value
                // Nothing is sent when no address is current; the PUT targets that address's id
                // under the contact, marked verified.
                val address = state.currentAddress ?: return
                _uiState.update { it.copy(isValidationInProgress = true) }
                // isValidationInProgress stays true until REQUEST_UPDATE_ADDRESS succeeds or any
                // request fails.
                apiController.sendPUTRequest(
                    REQUEST_UPDATE_ADDRESS, state.contactId ?: "",
                    urlPath = "address/${address.address_id ?: ""}",
                    dataHash = hashMapOf("json" to action.validatedAddress.constructUpdateAddressJson(ADDRESS_VERIFIED)),
                    module = CONTACTS_PATH,
                )
            }
            is AddressReviewAction.SetAddressChange -> {
                _uiState.update {
                    // A contact id from the arguments replaces the held one only when present;
                    // showBilling and showShipping follow the change type.
                    it.copy(
                        changeType = action.changeType,
                        addressType = action.addressType,
                        showBilling = action.changeType == "billing_address",
                        showShipping = action.changeType == "shipping_address",
                        contactId = action.arguments?.getString("contact_id") ?: it.contactId,
                    )
                }
                loadAddresses(isLoadMore = false)
            }
            // currentAddress is kept, so its status from the last validation remains.
            AddressReviewAction.CancelAddressReview ->
                _uiState.update { it.copy(isReviewMode = false, validationState = null, isValidationInProgress = false) }
            AddressReviewAction.ClearError -> _uiState.update { it.copy(apiState = AddressSelection.ApiState()) }
        }
    }

    /**
     * This replaces the whole state rather than copying it, so anything set by earlier actions is
     * lost.
     */
    private fun setInitialValues(arguments: Bundle?) {
        val args = arguments ?: Bundle()
        // Flags are checked in the order billing, shipping, dispatch; for example, a bundle with
        // both the billing and shipping flags gives billing_address.
        val changeType = when {
            args.getBoolean("is_billing_address_change") -> "billing_address"
            args.getBoolean("is_shipping_address_change") -> "shipping_address"
            args.getBoolean("is_dispatch_address_change") -> "dispatch_address"
            else -> args.getString("change_type")
        }
        // address_type falls back to the change type and then to an empty string; with only
        // is_dispatch_address_change set, addressType is dispatch_address.
        _uiState.value = AddressSelection(
            contactId = args.getString("contact_id"),
            addressId = args.getString("address_id"),
            changeType = changeType,
            addressType = args.getString("address_type") ?: changeType ?: "",
            billingAddress = args.serializable("billing_address"),
            shippingAddress = args.serializable("shipping_address"),
            showBilling = changeType == "billing_address",
            showShipping = changeType == "shipping_address",
            isReviewMode = false,
        )
        loadAddresses(isLoadMore = false)
    }

    /** The chosen address becomes the billing or shipping address, as the change type says. */
    private fun selectAddress(address: Address) {
        _uiState.update {
            // Any other change type, such as dispatch_address, only sets currentAddress.
            when (it.changeType) {
                "shipping_address" -> it.copy(shippingAddress = address, currentAddress = address)
                "billing_address" -> it.copy(billingAddress = address, currentAddress = address)
                else -> it.copy(currentAddress = address)
            }
        }
    }

    /** The contact's addresses (searched, a page at a time), or the organization's dispatch addresses. */
    private fun loadAddresses(isLoadMore: Boolean, isDispatch: Boolean = _uiState.value.changeType == "dispatch_address") {
        val state = _uiState.value
        // After pages 1 and 2, a load-more asks for page 3; any other load resets the counter to
        // 1.
        page = if (isLoadMore) page + 1 else 1
        _uiState.update { it.copy(isLoading = true, isLoadMore = isLoadMore) }
        if (isDispatch) {
            // The dispatch request carries neither page nor search text, so it is not paged and a
            // load-more there only adds another copy of the reply.
            apiController.sendGETRequest(REQUEST_DISPATCH_ADDRESSES, urlPath = "address/dispatch", module = "organization")
        } else {
            // The search text is URL-encoded, so "Main St" is sent as Main+St; a null search text
            // sends an empty one.
            val query = "&page=$page&search_text=" + URLEncoder.encode(state.searchText.orEmpty(), "UTF-8")
            apiController.sendGETRequest(
                REQUEST_CONTACT_ADDRESSES, state.contactId ?: "", query, urlPath = "address", module = CONTACTS_PATH,
            )
        }
    }

    /** Sends the address of [addressType] (billing or shipping, else the current one) for validation. */
    private fun validateAddress(addressType: String) {
        val state = _uiState.value
        // The address of the named type is used when set, else the current one; with neither,
        // nothing is sent.
        val address = when (addressType) {
            "billing_address" -> state.billingAddress
            "shipping_address" -> state.shippingAddress
            else -> state.currentAddress
        } ?: state.currentAddress ?: return
        // The sent address becomes current, so the reply marks and reviews that same address.
        _uiState.update { it.copy(currentAddress = address, isValidationInProgress = true) }
        apiController.sendRequest(
            REQUEST_VALIDATE_ADDRESS,
            dataHash = hashMapOf("json" to address.constructAddressForValidationJson()),
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        // A reply with no JSON string is read as an empty object.
        val json = holder.getJsonString() ?: "{}"
        when (requestCode) {
            REQUEST_CONTACT_ADDRESSES, REQUEST_DISPATCH_ADDRESSES -> {
                // A TypeToken keeps the element type for Gson, so the array parses as Address
                // objects.
                val type = object : TypeToken<ArrayList<Address>>() {}.type
                val list: ArrayList<Address> = BaseAppDelegate.gson.fromJson(
                    JSONObject(json).optJSONArray("addresses")?.toString() ?: "[]", type,
                )
                _uiState.update {
                    // On load-more the received page is appended, so 20 held plus 20 received
                    // gives 40; otherwise the list is replaced. A reply without addresses gives an
                    // empty list.
                    val addresses = if (it.isLoadMore) it.addresses.orEmpty() + list else list
                    it.copy(addresses = addresses, isLoading = false, isLoadMore = false)
                }
            }
            REQUEST_VALIDATE_ADDRESS -> {
                val validation = BaseAppDelegate.gson.fromJson(json, AddressSelection.AddressValidation::class.java)
                // A reply with no data part counts as not verified.
                val verified = validation.data()?.isVerified == true
                _uiState.update { state ->
                    val address = state.currentAddress?.apply {
                        // apply changes the held object itself, so the status also shows on a
                        // billing or shipping address that is the same instance.
                        addressVerificationStatus = if (verified) ADDRESS_VERIFIED else ADDRESS_VERIFICATION_FAILED
                    }
                    // An address that is not verified as given is offered the suggestions for review.
                    state.copy(
                        currentAddress = address,
                        validationState = validation,
                        isValidationInProgress = false,
                        isReviewMode = !verified,
                    )
                }
            }
            REQUEST_UPDATE_ADDRESS -> {
                // A reply without address_info parses as an empty Address, which is still
                // selected.
                val address = BaseAppDelegate.gson.fromJson(
                    JSONObject(json).optJSONObject("address_info")?.toString() ?: "{}", Address::class.java,
                )
                _uiState.update { it.copy(isValidationInProgress = false, isReviewMode = false, validationState = null) }
                selectAddress(address)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        // Only a failed contact-list load-more steps the page back (3 to 2), so the next load-more
        // asks for page 3 again.
        if (requestCode == REQUEST_CONTACT_ADDRESSES && _uiState.value.isLoadMore) page--
        _uiState.update {
            // Every failure clears the loading and validation flags and records the error code and
            // message until ClearError resets them.
            it.copy(
                isLoading = false,
                isLoadMore = false,
                isValidationInProgress = false,
                apiState = AddressSelection.ApiState(ErrorState(holder?.getErrorCode(), holder?.getMessage())),
            )
        }
    }

    override fun onCleared() {
        // The controller's network callback is detached as the view model is cleared.
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    /**
     * On Android 13 and later the class-taking getSerializable is used; older versions use the
     * untyped call.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> Bundle.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, Serializable::class.java) as? T
        else getSerializable(key) as? T

    private companion object {
        const val CONTACTS_PATH = "contacts"
        /**
         * This is the same value TaxSplitUpBottomSheet compares against to show an address as
         * verified.
         */
        const val ADDRESS_VERIFIED = "verified"
        const val ADDRESS_VERIFICATION_FAILED = "verification-failed"
        const val REQUEST_VALIDATE_ADDRESS = 689
        // Guessed codes: nothing in the tree names these requests.
        const val REQUEST_CONTACT_ADDRESSES = 881
        const val REQUEST_DISPATCH_ADDRESSES = 882
        const val REQUEST_UPDATE_ADDRESS = 883
    }
}
