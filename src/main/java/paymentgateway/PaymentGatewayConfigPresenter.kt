package paymentgateway

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/**
 * Requests of a payment gateway's set-up screen ([PaymentGatewayFragment]); the gateway is named in
 * the requests' query by [gatewayParams]. The delete (request 243) is sent by the screen's delete
 * confirmation.
 */
class PaymentGatewayConfigPresenter(val gatewayName: String?) :
    BasePresenter<PaymentGatewayFragment>(), ApiResponseListener {

    /** The query naming the gateway, as the gateway settings requests take it. */
    val gatewayParams: String
        get() = "&gateway_name=$gatewayName"

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        if (requestCode == 243) mView?.updateView(3, responseHolder.message)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as? ResponseHolder
        mView?.updateView(4, responseHolder?.message)
    }
}
