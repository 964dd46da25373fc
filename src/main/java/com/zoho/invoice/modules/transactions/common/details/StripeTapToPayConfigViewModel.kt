/*
 * Tracks whether Stripe Tap to Pay is ready and publishes the combined result through
 * configuredLiveData. Only when the connector is initialised does construction set the location
 * flag and launch checkLocationConfigured. That method reuses a saved-state answer or fetches the
 * terminal location through the repository, then stores the answer in the SavedStateHandle.
 * Without an initialised connector the LiveData stays false.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTerminalLocationRepository
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeConnector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StripeTapToPayConfigViewModel @Inject constructor(
    stripeConnector: StripeConnector,
    private val repository: StripeTerminalLocationRepository,
    val stateHandle: SavedStateHandle
): ViewModel() {

    var isConfigured = false
    var locationConfigured = false

    val configuredLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        if(stripeConnector.isInitialised()) {
            locationConfigured = stripeConnector.isInitialised()
            // isConfigured is still false here, so this posts false before the check finishes.
            configuredLiveData.value = isConfigured && locationConfigured
            checkLocationConfigured()
        }
    }

    fun checkLocationConfigured() {
        viewModelScope.launch {
            val locationConfiguredState : Boolean? = stateHandle.get("is_stripe_location_configured")
            // Without a saved state the device locations are fetched
            val checkIfLocationConfigured : Boolean = withContext(Dispatchers.IO){
                // A saved false is not null, so it is reused and no new fetch happens for this
                // saved state.
                locationConfiguredState ?: getAndSaveStripeDeviceLocations()
            }
            isConfigured = checkIfLocationConfigured
            // It posts true only when both flags are set.
            configuredLiveData.value = isConfigured && locationConfigured
            stateHandle.set("is_stripe_location_configured", checkIfLocationConfigured)
        }
    }


    suspend fun getAndSaveStripeDeviceLocations(): Boolean {
        // A non-null location is stored under its own key and reported as true, while null yields
        // false.
        repository.fetchTerminalLocation()?.run {
            stateHandle["stripe_terminal_location_value"] = this
            return true
        }
        return false
    }
}
