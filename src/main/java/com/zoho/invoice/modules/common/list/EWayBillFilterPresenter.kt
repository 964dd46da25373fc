/*
 * Receives ZIApiController responses for the e-way bill filter sheet and turns them into
 * ListDataView calls, keeping the parsed date templates in dateTemplateList.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.datetemplate.DateTemplateObject

class EWayBillFilterPresenter : BasePresenter<ListDataView>(), ApiResponseListener {
    var dateTemplateList: DateTemplateList? = null

    /**
     * Request 177 first switches the view to its error message. Every failure, whatever its id, is
     * then reported through handleNetworkError.
     */
    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        val response = response as ResponseHolder
        when (requestId) {
            177 -> mView?.setRefreshing(false)
        }
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    /**
     * Only request 177 is handled. Its JSON is parsed with the shared Gson into
     * DateTemplateObject, the results are kept, and the view rebuilds its period spinner.
     */
    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        val response = response as ResponseHolder
        when (requestId) {
            177 -> {
                val dateTemplateObject = BaseAppDelegate.gson.fromJson(response.jsonString, DateTemplateObject::class.java)
                dateTemplateList = dateTemplateObject.results
                mView?.onDataCleared()
            }
        }
    }
}
