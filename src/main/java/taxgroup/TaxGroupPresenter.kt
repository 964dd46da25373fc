package taxgroup

import android.app.Activity
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/**
 * The tax group screen's presenter: [taxId] is the group being edited. Deleting it (request 420 on
 * settings/taxes, sent by the delete confirmation) closes the screen with RESULT_OK.
 */
class TaxGroupPresenter : BasePresenter<ActivityBackHandler>(), ApiResponseListener {
    var taxId: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        if (requestCode == 420) {
            mView?.mActivity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.showProgressBar(false)
        val holder = response as? ResponseHolder
        mView?.mActivity?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
