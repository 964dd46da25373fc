package customModule

import analytics.ModuleNavigator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import kotlinx.coroutines.launch

/**
 * Token callback of the custom module screen's settings button: once a fresh token arrives the
 * screen opens settings; a failure other than the user cancelling shows its description.
 */
class OpenSettingsCallback(private val fragment: RetailCMFragment) :
    IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch() {
            // The navigation waits until the view is at least RESUMED, because the token can
            // arrive while the screen is paused. The post then runs it on the button's message
            // queue.
            owner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                fragment.binding?.customButton?.post {
                    ModuleNavigator.navigateToModule(
                        null,
                        "settings",
                        fragment
                    )
                }
            }
        }
    }

    override fun onTokenFetchFailed(code: IAMErrorCodes?) {
        // A user cancellation is silent, and so is a failure with no description.
        if (code?.name != "user_cancelled") {
            if (!code?.description.isNullOrBlank()) {
                fragment.showToast(code?.description.orEmpty())
            }
        }
    }

    override fun onTokenFetchInitiated() {}

}
