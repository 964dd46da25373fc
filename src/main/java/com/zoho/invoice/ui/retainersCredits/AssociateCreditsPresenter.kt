package com.zoho.invoice.ui.retainersCredits

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.creditRetainers.CreditRetainers

/**
 * Loads the unused credits, advances or retainer payments of an entity for the associate-credits
 * screen, and closes the screen once the applied amounts are saved.
 */
class AssociateCreditsPresenter : BasePresenter<RetainersCreditsView>(), ApiResponseListener {

    /** Where the screen was opened from, e.g. "isFromCN", "isFromRetainers", "isUseCredits". */
    var type: String = ""
    var entityId: String? = null
    var contacts: String? = null
    var locationName: String? = null
    var balance: Double? = null
    var isTablet: Boolean = false
    var selectedCurrencyId: String? = null
    var retainers: CreditRetainers? = null

    override fun notifySuccessResponse(requestCode: Int?, data: Any?) {
        val responseHolder = data as ResponseHolder
        when (requestCode) {
            // The loads sent from the fragment's onViewCreated, one id per type.
            300, 366, 409, 472, 478, 532 -> {
                retainers = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString, CreditRetainers::class.java)
                mView?.showProgressBar(false)
                mView?.dismissDialog()
            }
            // The saves of the applied amounts.
            298, 367, 473, 533 -> {
                mView?.showProgressBar(false)
                mView?.navigateBack()
            }
        }
    }

    /** Reports a save the screen refused; the properties say why (e.g. "error_message_on_save_click"). */
    fun sendError(properties: HashMap<String, String>) {
        properties["type"] = type
        TrackingUtils.trackEventWithProperties("associate_credits_error", "apply_credits", properties)
    }

    override fun notifyErrorResponse(requestCode: Int?, data: Any?, requestTag: String) {
        val responseHolder = data as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
