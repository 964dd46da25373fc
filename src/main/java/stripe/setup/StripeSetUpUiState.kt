package stripe.setup

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import gateway.PaymentDetails
import org.json.JSONObject

/**
 * Presenter of the Stripe setup screen: loads the connected account (request 37) and turns tap to
 * pay on (request 685) once a card-reader location exists. The screen is told what to show through
 * [BaseView.notifyView]: 1/2 start and end loading, 3 the account details, 4 an error, 5 a change
 * that closes the screen.
 */
class StripeSetUpUiState(
    apiController: ZIApiController,
    preferences: SharedPreferences,
) : BasePresenter<BaseView>(), ApiResponseListener {

    /** Whether a card-reader location is set up, so tap to pay can be turned on directly. */
    val enabledState = mutableStateOf(false)

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = preferences
    }

    /** A location was just created: tap to pay can now be turned on, and the details are reloaded. */
    fun onLocationAdded() {
        enabledState.value = true
        mView?.notifyView(1, null)
        mAPIRequestController.sendRequest(37)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        mView?.notifyView(2, null)
        when (requestCode) {
            37 -> {
                val gatewayJson = JSONObject(responseHolder.jsonString).optJSONObject("payment_gateway")?.toString()
                val details = gatewayJson?.let { BaseAppDelegate.gson.fromJson(it, PaymentDetails::class.java) }
                mView?.notifyView(3, details)
            }
            685 -> mView?.notifyView(5, null)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.notifyView(2, null)
        mView?.notifyView(4, response as ResponseHolder)
    }
}
