package location.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui.click.ActionClickListener
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.LocationListCallback
import com.stripe.stripeterminal.external.models.ListLocationsParameters
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.models.TerminalException
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.util.AppUtils
import location.model.Location2

/**
 * The card-reader (Stripe Terminal) locations of the account. The list comes from the Terminal
 * SDK's location listing; a new location is created from the address the address form returns.
 * Every change reaches the sheet as one [LocationListEvent].
 */
class LocationListPresenter(view: LocationListView) : BasePresenter<LocationListView>(), ApiResponseListener {

    /** The locations last listed; null until the first listing answers. */
    var locationList: ArrayList<Location2>? = null

    /** The address last entered in the address form, prefilled when the form opens again. */
    var address: PaymentSheet.Address? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val appContext: Context
        get() = requireNotNull(ZIAppDelegate.instance)

    init {
        attachView(view)
        mAPIRequestController = ZIApiController(appContext, this)
        mSharedPreference = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    }

    /** The address form offers the US only to US organizations. */
    val isUsSupported: Boolean
        get() = AppUtils.getVersion(mSharedPreference) == Version.us

    /** The publishable key the address form is presented with (set when Stripe was configured). */
    val hostActivity: String
        get() = PaymentConfiguration.getInstance(appContext).publishableKey

    fun loadLocations() {
        if (!Terminal.isInitialized()) {
            showLocations(arrayListOf())
            return
        }
        mView?.handleEvent(LocationListEvent.ProgressBar(true))
        val params = ListLocationsParameters.Builder().build()
        Terminal.getInstance().listLocations(params, object : LocationListCallback {
            override fun onSuccess(locations: List<Location>, hasMore: Boolean) {
                val list = ArrayList(locations.map { it.toLocation2() })
                mainHandler.post { showLocations(list) }
            }

            override fun onFailure(e: TerminalException) {
                mainHandler.post {
                    locationList = arrayListOf()
                    mView?.handleEvent(LocationListEvent.ProgressBar(false))
                    mView?.handleEvent(LocationListEvent.ShowErrorDialogBox(e.errorMessage))
                }
            }
        })
    }

    private fun showLocations(list: ArrayList<Location2>) {
        locationList = list
        mView?.handleEvent(LocationListEvent.ProgressBar(false))
        val state = if (list.isEmpty()) {
            LocationListEvent.ListViewState.ShowEmptyList
        } else {
            LocationListEvent.ListViewState.ShowAddressList(list)
        }
        mView?.handleEvent(LocationListEvent.ListView(state))
    }

    /** A listed location was picked: the account has a location, so the caller refreshes. */
    fun onLocationSelected(location: Location2) {
        onLocationSelected(location.locationId, location.locationName)
    }

    /** The picked location by its id and name (the row's click listener passes these). */
    fun onLocationSelected(locationId: String?, locationName: String?) {
        mView?.handleEvent(LocationListEvent.DismissBottomSheet(true))
    }

    fun onCloseButtonTapped() {
        mView?.handleEvent(LocationListEvent.DismissBottomSheet(false))
    }

    /** Opens the address form for a new location (the sheet's address-form click). */
    fun onCreateButtonTapped(fragment: LocationListBottomSheet) {
        ActionClickListener(fragment, ADDRESS_FORM_ACTION).onClick(null)
    }

    /** The address form's address becomes a new location of the account. */
    fun onAddressSelected(addressDetails: AddressDetails) {
        address = addressDetails.address
        val newAddress = addressDetails.address
        val body = Gson().toJson(
            mapOf(
                "display_name" to addressDetails.name,
                "address" to mapOf(
                    "line1" to newAddress?.line1,
                    "line2" to newAddress?.line2,
                    "city" to newAddress?.city,
                    "state" to newAddress?.state,
                    "country" to newAddress?.country,
                    "postal_code" to newAddress?.postalCode,
                ),
            )
        )
        mView?.handleEvent(LocationListEvent.ProgressBar(true))
        mAPIRequestController.sendPOSTRequest(
            REQUEST_CREATE_LOCATION,
            additionalParams = "&gateway_name=stripe",
            dataHash = hashMapOf("json" to body),
            module = "settings/paymentgateways/locations",
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.handleEvent(LocationListEvent.ProgressBar(false))
        if (requestCode == REQUEST_CREATE_LOCATION) {
            (response as? ResponseHolder)?.message?.takeIf { it.isNotEmpty() }?.let {
                mView?.handleEvent(LocationListEvent.ShowToast(it))
            }
            mView?.handleEvent(LocationListEvent.DismissBottomSheet(true))
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.handleEvent(LocationListEvent.ProgressBar(false))
        val message = (response as? ResponseHolder)?.message
            ?: appContext.getString(R.string.zf_common_error_try_again_message)
        mView?.handleEvent(LocationListEvent.ShowErrorDialogBox(message))
    }

    private fun Location.toLocation2(): Location2 = Location2().also { location ->
        location.locationId = id
        location.locationName = displayName
        location.locationAddress = address?.let { source ->
            Location2.Address().apply {
                line1 = source.line1
                line2 = source.line2
                city = source.city
                state = source.state
                countryName = source.country
                postalCode = source.postalCode
            }
        }
    }

    private companion object {
        /** ActionClickListener's branch for this sheet (any action past its listed ones). */
        const val ADDRESS_FORM_ACTION = 25

        /** Guessed: no caller names the create-location request code. */
        const val REQUEST_CREATE_LOCATION = 686
    }
}
