/*
 * Receives API callbacks for the write-off request and turns them into calls on the attached
 * DialogCallback view, hiding progress before reporting the result.
 */
package app.writeoff

import android.content.Intent
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import app.telvevan.TransactionTaxHelper.getRelatedTableName

class WriteOffPresenter : BasePresenter<DialogCallback>(), ApiResponseListener{

    /**
     * Both are set from the fragment's arguments; module also names the related table sent with
     * the tracking event.
     */
    var entityId = ""
    var module : String? = null

    fun writeOffProcess(bundle: Intent) {
    }

    /**
     * An error closes the sheet as unsuccessful, then passes the error code and message on to the
     * network error handler.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showHideProgressDialog(false)
        mView?.showDialogMessage("", false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder

        // Any other request code returns without touching the view, so the progress state is left
        // as it was.
        when (requestCode) {
            // write-off request
            82 ->{
                TrackingUtils.trackEvent("writeoff", getRelatedTableName(module))
                mView?.showHideProgressDialog(false)
                mView?.showDialogMessage(responseHolder.message, true)
            }

            else -> return
        }
    }
}
