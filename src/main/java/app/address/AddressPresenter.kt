/*
 * Holds the address screen's lists, addresses and mode flags, and turns request results into view
 * calls. getSelectedAddress and isShippingAddressActive decide which address the shared handlers
 * act on. loadStatesForCountry sends the state request with billing, both and dispatcher flags in
 * its dataHash, and the success handler reads those flags back for the view. Validation results
 * are written into the selected address before the view redraws it.
 */
package app.address

import addressverification.AddressValidationState
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.google.gson.JsonObject
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.CountryListObject
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.hasValue

class AddressPresenter : BasePresenter<AddressSettingsView>(), ApiResponseListener {

    /**
     * Filled from the state-list response and passed to showDetails.
     */
    var stateList: ArrayList<CommonDetails>? = null
    var countryList: ArrayList<Country>? = null

    var billingAddress: Address? = null
    var shippingAddress: Address? = null
    var dispatcherAddress: Address? = null

    /**
     * Which address the screen edits: "only_billing_address", "only_shipping_address",
     * "dispatcher_address_type" or "contact_additional_address"; any other value edits both
     * billing and shipping.
     */
    var addressType: String? = null

    /** The address the screen edits, as [addressType] names it; when it edits both, the active one. */
    val address: Address?
        get() = when (addressType) {
            "only_shipping_address" -> shippingAddress
            "only_billing_address" -> billingAddress
            "dispatcher_address_type" -> dispatcherAddress
            else -> getSelectedAddress()
        }
    var contactId: String? = null

    /** Opened from the contact itself: a save goes to the contact instead of back to the caller. */
    var isFromContact: Boolean = false

    /** Tax automation needs the country of the address the tax follows. */
    var isCountryMandatory: Boolean = false

    /**
     * Read from preferences on each access rather than cached.
     */
    val isEInvoicingEnabled: Boolean
        get() = PreferenceUtil.isEInvoiceEnabled(mSharedPreference)

    var isBillingFlag: Boolean = false
    var isBothFlag: Boolean = false
    var isDispatcherFlag: Boolean = false

    var isSalesMode: Boolean = false
    var isPurchaseFlag: Boolean = false
    var isShippingDefault: Boolean = false

    lateinit var countryName: String
    var lastCountryId: String? = null

    override fun notifySuccessResponse(apiRequest: Int?, result: Any?) {
        val response = result as ResponseHolder
        when (apiRequest) {
            API_REQEST_GET_COUNTRY -> {
                val json = response.jsonString
                val countriesResult = BaseAppDelegate.gson.fromJson(json, CountryListObject::class.java)
                countryList = countriesResult.results
                mView?.setSaveEnabled(false)
                mView?.showCountries(countryList)
            }

            // The three flags are the ones loadStatesForCountry put in the request's dataHash;
            // updateOptions gets false here after getting true when the request went out.
            GET_COUNTRIES -> {
                val json = response.jsonString
                val statesResult = mAPIRequestController.getResultObjfromJson(json, States::class.java)
                stateList = statesResult.states
                mView?.updateOptions(false, response.dataHash?.get("is_billing_address") as Boolean, response.dataHash?.get("is_both_address") as Boolean, response.dataHash?.get("is_dispatcher_address") as Boolean)
                mView?.showDetails(stateList, response.dataHash?.get("is_billing_address") as Boolean, response.dataHash?.get("is_both_address") as Boolean, response.dataHash?.get("is_dispatcher_address") as Boolean)
            }

            // Both request codes share this handler, which shows the saved address through
            // showShippingAddress.
            API_REQEST_ADD_CONTACT_ADDITIONAL_ADDRESS, 427 -> {
                val json = response.jsonString
                // The saved address comes back under "address_info".
                val addressResult = BaseAppDelegate.gson.fromJson(json, JsonObject::class.java)
                val addressObj = BaseAppDelegate.gson.fromJson(addressResult.get("address_info"), Address::class.java)
                mView?.showMessage(response.message)
                mView?.showShippingAddress(addressObj)
                mView?.showProgressBar(false)
            }

            // Example: data present with isVerified true gives "verified"; missing data, or
            // isVerified false or null, gives "verification-failed". The status lands on whichever
            // address getSelectedAddress picks when the response arrives.
            VALIDATE_ADDRESS -> {
                val json = response.jsonString
                val validationState = BaseAppDelegate.gson.fromJson(json, AddressValidationState::class.java)
                val data = validationState.data
                val status = if (data != null && data.isVerified == true) ADDRESS_VERIFIED else ADDRESS_VERIFICATION_FAILED
                getSelectedAddress()?.addressVerificationStatus = status
                mView?.showBillingAddress(getSelectedAddress())
                mView?.showProgressBar(false)
            }
        }
    }

    /**
     * Every failed request reaches handleNetworkError; only the additional-address and validation
     * requests get extra cleanup.
     */
    override fun notifyErrorResponse(apiRequest: Int?, result: Any?, requestTag: String) {
        val response = result as ResponseHolder
        mView?.handleNetworkError(response.errorCode, response.message)
        when (apiRequest) {
            API_REQEST_ADD_CONTACT_ADDITIONAL_ADDRESS, 427 -> {
                mView?.showProgressBar(false)
            }

            VALIDATE_ADDRESS -> {
                // A failed validation call is stored as a failed verification, not left unset.
                getSelectedAddress()?.addressVerificationStatus = ADDRESS_VERIFICATION_FAILED
                mView?.showBillingAddress(getSelectedAddress())
                mView?.showProgressBar(false)
            }
        }
    }

    /**
     * Ignores addressType: when shipping is inactive it returns billing even for
     * "only_shipping_address", unlike the address property.
     */
    fun getSelectedAddress(): Address? {
        return if (isShippingAddressActive()) shippingAddress else billingAddress
    }

    fun isBuildingNumberFieldSupported(): Boolean {
        return mSharedPreference.getBoolean("is_building_number_field_supported", false) && isSalesMode
    }

    /**
     * Looks for an exact entry in the comma-split preference. Example: "sales,purchase" with
     * isSalesMode false finds "purchase" and returns true; "sales" alone returns false.
     */
    fun isSalesContext(): Boolean {
        val scope = PreferenceUtil.getTransactionTypes(mSharedPreference)
        val scopes = scope.split(",")
        val step = if (isSalesMode) "sales" else "purchase"
        return scopes.contains(step)
    }

    /**
     * Example: stored type "shipping", not sales mode, isPurchaseFlag false and isShippingDefault
     * true gives true; with isPurchaseFlag true it gives false, as does any stored type other than
     * "shipping".
     */
    fun isShippingAddressActive(): Boolean {
        val addressType = PreferenceUtil.getAddressType(mSharedPreference)
        return addressType == "shipping" && (isSalesMode || (!isPurchaseFlag && isShippingDefault))
    }

    /**
     * The country argument is a name; the first stored country with that name supplies its id as
     * the code, else the name itself is sent. Example: "India" stored with id D gives
     * "&country_code=D&include_other_territory=true"; any other name sends "false".
     */
    fun loadStatesForCountry(country: String?, isBilling: Boolean, isBoth: Boolean, isDispatcher: Boolean) {
        // Null, or a value hasValue() rejects, returns before any view update or request.
        val name = country?.takeIf { it.hasValue() } ?: return
        var countryCode: String? = name

        // Use the id of the first stored country with this name, if any.
        val list = loadCountriesFromDb()
        if (list != null) {
            for (item in list) {
                if (item.country == name) {
                    countryCode = item.id
                    break
                }
            }
        }

        mView?.updateOptions(true, isBilling, isBoth, isDispatcher)

        // Rides as the request's dataHash so the success handler can read the same flags back.
        val flags = hashMapOf<String, Any?>(
            "is_billing_address" to isBilling,
            "is_both_address" to isBoth,
            "is_dispatcher_address" to isDispatcher
        )

        val code = "&country_code="
        val indiaOnly = "&include_other_territory="

        try {
            val query = code + countryCode + indiaOnly + (if (name == "India") "true" else "false")
            mAPIRequestController.sendRequest(
                requestCode = GET_COUNTRIES,
                entityId = "",
                additionalParams = query,
                dataHash = flags
            )
        } catch (e: Exception) {
            // Send failures are recorded as non-fatals only when Apptics is enabled; otherwise
            // they are dropped, and the view gets no error either way.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /**
     * Unchecked cast of what is stored under "countries"; a null result makes loadStatesForCountry
     * fall back to the name.
     */
    fun loadCountriesFromDb(): ArrayList<Country>? {
        return mDataBaseAccessor.getObjectArrayFromDB("countries") as ArrayList<Country>?
    }

    companion object {
        /**
         * Values written to addressVerificationStatus; AddressTextWatcher checks the literal
         * "verified", so the two must match.
         */
        val ADDRESS_VERIFIED = "verified"
        val ADDRESS_VERIFICATION_FAILED = "verification-failed"
        val GET_COUNTRIES = 386
        private const val API_REQEST_GET_COUNTRY = 387
        private const val API_REQEST_ADD_CONTACT_ADDITIONAL_ADDRESS = 18
        private const val VALIDATE_ADDRESS = 689
    }
}
