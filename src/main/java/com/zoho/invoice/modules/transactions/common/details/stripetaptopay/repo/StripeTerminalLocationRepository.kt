package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.LocationListCallback
import com.stripe.stripeterminal.external.models.ListLocationsParameters
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.models.TerminalException
import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the Stripe Terminal location the tap to pay device is registered to. */
class StripeTerminalLocationRepository @Inject constructor() {

    /**
     * The first location of the account, or null when the Terminal is not initialised, the account
     * has no location or the request fails.
     */
    suspend fun fetchTerminalLocation(): StripeTerminalLocation? {
        if (!Terminal.isInitialized()) return null
        return suspendCancellableCoroutine { continuation ->
            val params = ListLocationsParameters.Builder().apply { limit = 1 }.build()
            Terminal.getInstance().listLocations(params, object : LocationListCallback {
                override fun onSuccess(locations: List<Location>, hasMore: Boolean) {
                    val location = locations.firstOrNull()?.id?.let { StripeTerminalLocation(it) }
                    if (continuation.isActive) continuation.resume(location)
                }

                override fun onFailure(e: TerminalException) {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
    }
}
