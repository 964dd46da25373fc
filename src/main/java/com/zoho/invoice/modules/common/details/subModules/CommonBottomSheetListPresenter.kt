/*
 * Loads one page of a list through the inherited mAPIRequestController and passes the parsed items
 * to the attached view. Callers set requestType, entityType and the paging and search fields, then
 * call fetchPage. The controller answers through notifySuccessResponse or notifyErrorResponse, and
 * both hide the progress dialog.
 */
package com.zoho.invoice.modules.common.details.subModules

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.dorveDex.Batches
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.model.items.dorveDex.SerialNumbers
import com.zoho.invoice.model.transaction.PageContext
import app.constants.AppConstants

class CommonBottomSheetListPresenter : BasePresenter<DetailsCallback>(), ApiResponseListener {
    var requestType: Int = 0
    /**
     * This is lateinit, so calling fetchPage before it is set throws.
     */
    lateinit var entityType: String

    var pageNumber: Int = 0
    var perPage: Int = 0
    var totalCount: Int = 0
    var pageContext : PageContext? = null
    var searchQuery: String? = null
    var sortOrder: String? = null

    override fun notifyErrorResponse(integer: Int?, objectFromJson: Any?, requestTag: String) {
        // Expects a ResponseHolder, and any other object makes this cast throw.
        val errorHolder: ResponseHolder = objectFromJson as ResponseHolder
        mView?.showHideProgressDialog(false)
        mView?.showError(errorHolder.errorCode, errorHolder.message)
    }

    override fun notifySuccessResponse(integer: Int?, objectFromJson: Any?) {
        val resultObjfromJson: ResponseHolder = objectFromJson as ResponseHolder
        mView?.showHideProgressDialog(false)
        // For request codes not listed here, the response only hides the progress dialog and the
        // view gets no onItemsLoaded call.
        when(integer) {
            486, 548, 551, 629 -> {
                // No list is parsed for these request types
                this.pageContext = null
                mView?.onItemsLoaded(null)
            }
            550 -> {
                val response = mAPIRequestController.getResultObjfromJson(resultObjfromJson.jsonString, SerialNumbers::class.java)
                // Only serial numbers whose status is exactly "active" reach the view.
                val items = response.serial_numbers?.filter { (it as SerialNumberDetails).status == "active" }
                this.pageContext = response.page_context
                mView?.onItemsLoaded(items as? ArrayList<*>)
            }

            549 -> {
                val resultObj = mAPIRequestController.getResultObjfromJson(
                    resultObjfromJson.jsonString, Batches::class.java
                )
                val items = resultObj.batches
                this.pageContext = resultObj.page_context
                mView?.onItemsLoaded(items)
            }
        }
    }

    fun fetchPage() {
        val finalSearchQuery: String = searchQuery + "&formatneeded=true"
        // A perPage of 0 means unset and requests 50, while a perPage of 25 requests 25.
        val per_page = if (perPage == 0) 50 else perPage
        // The controller's paging fields are set before the request is sent, so they apply to this
        // request.
        mAPIRequestController.PER_PAGE = per_page
        mAPIRequestController.PAGE_NUMBER = pageNumber

        val params = HashMap<String, String>()
        params[AppConstants.filterByKey] = entityType
        mAPIRequestController.sendListGETRequest(requestType, finalSearchQuery, params)
        // Progress is shown after sending and hidden by either response callback.
        mView?.showHideProgressDialog(true)

    }
}
