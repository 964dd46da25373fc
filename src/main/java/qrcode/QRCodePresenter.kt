package qrcode

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/**
 * Saves the invoice QR code setting (request 157); the dialog builds the request body from its
 * form.
 */
class QRCodePresenter : BasePresenter<QRCodeDialog>(), ApiResponseListener {

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgress(false)
        if (requestCode == 157) {
            mView?.onQRCodeSaved()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showProgress(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
