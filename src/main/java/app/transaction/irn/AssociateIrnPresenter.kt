/*
 * Receives API responses for the IRN sheet and relays them to its attached view. A failure hides
 * the spinner and passes on the error code and message. A success for the request id handled here
 * hides the spinner, shows the response message and reports the association.
 */
package app.transaction.irn

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.transaction.IRNDetails

class AssociateIrnPresenter : BasePresenter<AssociateIrnView>(), ApiResponseListener {

    var irnDetails: IRNDetails? = null
    var entityId: String = ""

    override fun notifyErrorResponse(id: Int?, response: Any?, requestTag: String) {
        // Unchecked cast: a response that is not a ResponseHolder throws ClassCastException.
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(id: Int?, response: Any?) {
        // Responses for any other request id are ignored.
        when (id) {
            // Associate IRN request
            69 -> {
                val responseHolder = response as ResponseHolder
                mView?.showProgressBar(false)
                // The message is shown before onIrnAssociated dismisses the sheet.
                mView?.showErrorMessage(responseHolder.message)
                mView?.onIrnAssociated()
            }
        }
    }
}
