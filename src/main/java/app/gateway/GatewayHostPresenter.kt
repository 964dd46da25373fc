package app.gateway

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/**
 * Requests of the gateway screen: 32 loads a gateway's details, 243 deletes it (both sent by the
 * click and dialog listeners, which tell the view onResult(1) first). Answers reach the view as
 * onResult(0, details json) and onResult(2, message).
 */
class GatewayHostPresenter : BasePresenter<GatewayDetailsView>(), ApiResponseListener {

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            32 -> mView?.onResult(0, responseHolder.jsonString)
            243 -> mView?.onResult(2, responseHolder.message)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        mView?.onError(requestCode?.toString() ?: "", responseHolder.message ?: "")
    }
}
