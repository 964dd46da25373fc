/*
 * Receives API callbacks for a list screen. Error responses are forwarded to the view with their
 * code and message. A successful response is acted on only for request 620, whose parsed page
 * context supplies the total shown as the count.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.list.transaction.InvoiceListObject

class ListResponseHandler : BasePresenter<ListErrorView?>(), ApiResponseListener {
    /**
     * Reading `requestTag` before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var requestTag: String
    var filterPair: Pair<String, String>? = null

    override fun notifyErrorResponse(requestId: Int?, `object`: Any?, requestTag: String) {
        // The error object must be a ResponseHolder; the `requestTag` argument is not used.
        val responseHolder = `object` as ResponseHolder
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestId: Int?, `object`: Any?) {
        val response = `object` as ResponseHolder
        // 620 is the entity count request
        if(requestId == 620) {
            val res = mAPIRequestController.getResultObjfromJson(
                response.jsonString,
                InvoiceListObject::class.java
            )
            val pageContext = res.page_context
            // When the response has no page_context, no count is shown.
            if (pageContext != null) {
                val total = pageContext.total
                mView?.showCount(total)
            }
        }
    }
}
