package ui.exchange

import android.os.Bundle
import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import org.json.JSONObject

/**
 * Loads and saves one refund of a payment, credit note or vendor credit. The arguments are the
 * extras the details screens open the refund form with: parent_module, parent_transaction_id,
 * parent_transaction_number and transaction_id (the refund being edited; empty for a new one).
 */
class RefundFormPresenter(arguments: Bundle?, apiController: ZIApiController) :
    BasePresenter<RefundFormView>(), ApiResponseListener {

    val parentModule: String? = arguments?.getString("parent_module")
    val parentTransactionId: String? = arguments?.getString("parent_transaction_id")
    val parentTransactionNumber: String? = arguments?.getString("parent_transaction_number")
    val refundId: String? = arguments?.getString("transaction_id")

    var refundDetails: RefundDetails? = null

    /** Set while a save is in flight, so its answer is told apart from the load's (same code). */
    private var isSaving = false

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
    }

    val isEdit: Boolean
        get() = !refundId.isNullOrEmpty()

    /** The refunds path of the parent, named as the delete requests name it. */
    private val refundsPath: String
        get() {
            val entityPath = when (parentModule) {
                "credit_notes" -> "creditnotes"
                "vendor_credits" -> "vendorcredits"
                "payments_made" -> "vendorpayments"
                else -> "customerpayments"
            }
            return "$entityPath/$parentTransactionId/refunds"
        }

    /** A new refund starts empty; an edit fetches the refund first. */
    fun loadRefund() {
        if (!isEdit) {
            refundDetails = RefundDetails()
            mView?.onRefundLoaded()
            return
        }
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(REFUND_REQUEST, urlPath = "$refundsPath/$refundId")
    }

    fun saveRefund() {
        val details = refundDetails ?: return
        isSaving = true
        mView?.showProgressBar(true)
        val dataHash = hashMapOf("json" to Gson().toJson(details))
        if (isEdit) {
            mAPIRequestController.sendPUTRequest(REFUND_REQUEST, urlPath = "$refundsPath/$refundId", dataHash = dataHash)
        } else {
            mAPIRequestController.sendPOSTRequest(REFUND_REQUEST, urlPath = refundsPath, dataHash = dataHash)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        if (isSaving) {
            isSaving = false
            mView?.onRefundSaved(responseHolder.message)
        } else {
            val refund = JSONObject(responseHolder.jsonString ?: "{}").optJSONObject("refund")
            refundDetails = if (refund != null) Gson().fromJson(refund.toString(), RefundDetails::class.java) else RefundDetails()
            mView?.onRefundLoaded()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        isSaving = false
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    companion object {
        /** The refund request code the refund delete requests use too. */
        const val REFUND_REQUEST = 420
    }
}
