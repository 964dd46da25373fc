package ll

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import org.json.JSONObject

/**
 * Creates the payment link of a transaction ([transactionId], an invoice): request 659 makes a
 * public link that expires at the date the sheet holds, request 660 a link without that date.
 * Both answer with the link, which the sheet shows.
 */
class PaymentLinkPresenter : BasePresenter<CardCreationSheet>(), ApiResponseListener {
    var transactionId: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        val json = (response as? ResponseHolder)?.jsonString ?: return
        if (requestCode == 659 || requestCode == 660) {
            val link = JSONObject(json).optJSONObject("payment_link")?.optString("url")
            mView?.showLink(link)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.showProgressBar(false)
        val holder = response as? ResponseHolder
        mView?.mActivity?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
