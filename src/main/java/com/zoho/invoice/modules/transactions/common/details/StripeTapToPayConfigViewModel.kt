package com.zoho.invoice.modules.transactions.common.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StripeTapToPayConfigViewModel(private val stateHandle: SavedStateHandle) : ViewModel() {
    private var isConfigured : Boolean = false
    private var locationConfigured : Boolean = false
    lateinit var configuredLiveData : MutableLiveData<Boolean>

    /**
     * The answer is saved in the state handle, so later calls skip the device location fetch.
     */
    fun checkLocationConfigured() {
        viewModelScope.launch {
            val locationConfiguredState : Boolean? = stateHandle.get("is_stripe_location_configured")
            // Without a saved state the device locations are fetched
            val checkIfLocationConfigured : Boolean = withContext(Dispatchers.IO){
                locationConfiguredState ?: getAndSaveStripeDeviceLocations()
            }
            isConfigured = checkIfLocationConfigured
            // configuredLiveData must be assigned before this runs; it posts true only when both
            // flags are set.
            configuredLiveData.value = isConfigured && locationConfigured
            stateHandle.set("is_stripe_location_configured", checkIfLocationConfigured)
        }
    }


}
