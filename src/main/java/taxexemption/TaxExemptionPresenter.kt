package taxexemption

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.modules.taxes.model.TaxExemption

/**
 * The tax exemption being created or edited: saved with request 617, deleted with request 420.
 * entityId is the exemption's id, null for a new one.
 */
class TaxExemptionPresenter : BasePresenter<ContactPromptHandler>(), ApiResponseListener {
    var taxExemption: TaxExemption? = null
    var entityId: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        when (requestCode) {
            617, 420 -> mView?.onTaxExemptionChanged()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
