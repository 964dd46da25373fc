/*
 * Presenter that turns request results into calls on its attached view. Success ids 442 and 420
 * are handled alike: each shows the response message and then ends loading, while any other id
 * does nothing. Errors pass the holder's code and message to the view's error handler.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.list.CustomersList

class EntityMorePresenter : BasePresenter<ListViewCallback>(), ApiResponseListener {

    lateinit var entityType : String
    var customer : CustomersList? = null

    override fun notifySuccessResponse(callbackId: Int?, data: Any?) {
        val responseHolder = data as ResponseHolder
        if(callbackId == 442) {
            mView?.showMessage(responseHolder.message)
            mView?.onLoadingFinished()
        } else if(callbackId == 420) {
            mView?.showMessage(responseHolder.message)
            mView?.onLoadingFinished()
        }

    }

    override fun notifyErrorResponse(callbackId: Int?, userData: Any?, requestTag: String) {
        val responseHolder = userData as ResponseHolder
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

}
