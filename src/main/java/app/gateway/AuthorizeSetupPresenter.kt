package app.gateway

import android.content.SharedPreferences
import app.authorize.setup.PaymentGatewayFragment2
import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import gatewaybase.PaymentGatewayView
import location.model.GatewayConfig
import location.model.GatewaySettings
import org.json.JSONObject

/**
 * Presenter of the online payment-gateway setup screens (Authorize.Net, Paytm, Paytabs, 2Checkout):
 * loads the gateway's settings page (its currencies, countries, deposit accounts and, when the
 * gateway is already set up, its saved configuration), saves the configuration and deletes it.
 * A gateway with a saved configuration is in edit mode.
 */
class AuthorizeSetupPresenter(
    apiController: ZIApiController,
    preferences: SharedPreferences,
    val gatewayName: String?,
) : BasePresenter<PaymentGatewayView>(), ApiResponseListener {

    /** The gateway's settings page; null until it has loaded. */
    var settings: GatewaySettings? = null

    /** The configuration being edited: the saved one in edit mode, else a new one for this gateway. */
    var config: GatewayConfig? = null

    /** True once the loaded settings carry a saved configuration of this gateway. */
    val isEditing: Boolean
        get() = settings?.paymentGateway != null

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = preferences
    }

    fun loadSettings() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(
            REQUEST_SETTINGS,
            additionalParams = "&gateway_name=$gatewayName",
            module = "settings/paymentgateways/editpage",
        )
    }

    /** Sends the configuration as the screen filled it: an update in edit mode, else a new gateway. */
    fun saveVoucherClicked() {
        val body = Gson().toJson(config ?: return)
        mView?.showProgressBar(true)
        val data = hashMapOf("json" to body)
        if (isEditing) {
            mAPIRequestController.sendPUTRequest(REQUEST_SAVE, entityId = gatewayName, dataHash = data, module = "settings/paymentgateways")
        } else {
            mAPIRequestController.sendPOSTRequest(REQUEST_SAVE, dataHash = data, module = "settings/paymentgateways")
        }
    }

    /** The delete button: asks first; the confirmation sends [deleteGateway]. */
    fun onDeleteClicked() {
        val fragment = mView as? PaymentGatewayFragment2 ?: return
        PaymentGatewayFragment2.showDeleteConfirmation(fragment, fragment.getString(com.zoho.erp.retail.R.string.zb_delete_pg_confirmation_text))
    }

    fun deleteGateway() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendDELETERequest(REQUEST_DELETE, entityId = gatewayName, module = "settings/paymentgateways")
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        when (requestCode) {
            REQUEST_SETTINGS -> {
                settings = JSONObject(responseHolder.jsonString).optJSONObject("payment_gateway_settings")?.toString()
                    ?.let { BaseAppDelegate.gson.fromJson(it, GatewaySettings::class.java) }
                config = settings?.paymentGateway ?: GatewayConfig().also { it.gatewayName = gatewayName }
                mView?.updateDisplay()
            }
            REQUEST_SAVE, REQUEST_DELETE -> (mView as? PaymentGatewayFragment2)?.onGatewayChanged(responseHolder.message)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.showProgressBar(false)
        val responseHolder = response as ResponseHolder
        (mView as? PaymentGatewayFragment2)?.mActivity?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    private companion object {
        const val REQUEST_SETTINGS = 640
        const val REQUEST_SAVE = 641
        const val REQUEST_DELETE = 642
    }
}
