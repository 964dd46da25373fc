/*
 * Forwards any fragment result to the setup fragment's presenter as a location-added event,
 * ignoring the key and bundle; nothing happens while there is no presenter.
 */
package stripe.setup

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

class LocationAddedListener(val fragment: StripeSetupFragment) :
    FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        fragment.presenter?.onLocationAdded()
    }
}
