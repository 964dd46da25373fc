/*
 * Reloads the setup fragment's data whenever a fragment result arrives, ignoring both the request
 * key and the bundle contents.
 */
package stripe.setup

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

class RefreshResultListener(val fragment: StripeSetupFragment) :
    FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        fragment.refreshData()
    }
}
