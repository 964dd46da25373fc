/*
 * Presenter for RefundPaymentBottomSheet that makes itself the given controller's callback and
 * turns every response into ErrorCallback calls on the view.
 */
package app.sheets

import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController

class RefundPresenter(val entityId: String, iApiController: ZIApiController) :
    BasePresenter<ErrorCallback>(), ApiResponseListener {

    /**
     * Because this is done in init, every response through this controller is routed to this
     * presenter from the moment it is built.
     */
    init {
        mAPIRequestController = iApiController
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifyErrorResponse(requestType: Int?, responseHolder:Any?, requestTag: String) {
        val reponsehHolder = responseHolder as ResponseHolder;
        mView?.handleNetworkError(reponsehHolder.errorCode,reponsehHolder.message)
    }

    /**
     * requestType is ignored, so every success, whatever the request, passes its message to
     * showError.
     */
    override fun notifySuccessResponse(requestType: Int?, responseHolder:Any?) {
        val reponsehHolder = responseHolder as ResponseHolder;
        mView?.showError(reponsehHolder.message)
    }

}
