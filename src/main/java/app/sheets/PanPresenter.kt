/*
 * Presenter behind PanBottomSheet that turns API callbacks into LoadingCallback calls on the
 * attached view.
 */
package app.sheets

import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.base.BasePresenter

class PanPresenter : BasePresenter<LoadingCallback>(), ApiResponseListener {

    /**
     * Both are set by the sheet from its arguments; panNumber is the value that dismiss2 returns
     * to the parent.
     */
    var contactId: String? = null
    var panNumber: String? = null

    override fun notifyErrorResponse(requestType: Int?, responseHolder:Any?, requestTag: String) {
        val responseHolder = responseHolder as ResponseHolder;
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    /**
     * Only request type 445 is acted on, by hiding the progress bar and closing the sheet; any
     * other type, or a null one, is ignored.
     */
    override fun notifySuccessResponse(requestType: Int?, responseHolder:Any?) {
        val responseHolder = responseHolder as ResponseHolder;
        if (requestType != null) {
            if (requestType == 445) {
                mView?.showProgressBar(false)
                mView?.dismiss2()
            }
        }
    }

}
