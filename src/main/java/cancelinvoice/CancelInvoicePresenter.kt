package cancelinvoice

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/**
 * Cancels an invoice (request 662) on a date with a reason. invoiceDate is the invoice's own date in
 * the user's date format; no earlier cancellation date can be picked.
 */
class CancelInvoicePresenter : BasePresenter<CancelInvoiceFragment>(), ApiResponseListener {
    var invoiceId: String? = null
    var invoiceDate: String? = null

    override fun notifySuccessResponse(requestType: Int?, object1: Any?) {
        mView?.showProgressBar(false)
        if (requestType == 662) {
            mView?.onInvoiceCancelled()
        }
    }

    override fun notifyErrorResponse(requestType: Int?, object1: Any?, requestTag: String) {
        val responseHolder = object1 as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
