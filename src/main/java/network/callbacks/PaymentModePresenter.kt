package network.callbacks

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import location.model.PaymentMethods2

/**
 * Presenter of the Stripe payment-modes sheet: holds the modes ticked on it and hears the answer
 * of request 243 (stripe/advanced), which the sheet's save click sends with [paymentMethods].
 */
class PaymentModePresenter(apiController: ZIApiController) : BasePresenter<PaymentModeView>(), ApiResponseListener {

    val paymentMethods = PaymentMethods2()

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == 243) {
            mView?.onPaymentModesSaved()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.onStatusChanged(false)
        val holder = response as? ResponseHolder
        mView?.onSaveFailed(holder?.errorCode ?: 0, holder?.message)
    }
}
