package com.zoho.invoice.modules.payment.details

import android.os.Bundle
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.util.APIUtil
import org.json.JSONObject

/**
 * Loads one payment (received or made) for [PaymentsDetailsFragment] and answers the requests its
 * actions send. The fragment assigns the controller, preferences and database before use.
 */
class PaymentDetailsPresenter : BasePresenter<PaymentDetailsView>(), ApiResponseListener {

    /** "payments_received", "payments_made", "customer_advance" ... */
    var entity: String = "payments_made"

    /** Id of the payment shown. */
    var entityId: String = ""

    /** What the document download is for: "download", "preview", "preview_pdf" ... */
    var action: String = "download"

    /** Screen this one was opened from, such as "from_contact_details". */
    var source: String? = null

    /** Index in paymentDetails.documents of the attachment acted on. */
    var selectedIndex = 0

    var attachmentsVisible = false

    var canEmail = false

    var paymentDetails: PaymentDetails? = null

    var whatsappPermission: WBPermission? = null

    /** The bank transaction the payment is matched to or categorized as, when opened from banking. */
    var bankTransaction: BankTransaction? = null

    /** Set once anything changed here, so the screen behind reloads. */
    var isChangesMade = false

    /** Actions are offered only once the payment is loaded and it is not a read-only copy. */
    val isActionAllowed: Boolean
        get() = paymentDetails != null && !isReadOnly

    /** The user may approve payments of this entity. */
    var canApprove = false

    /** Drafts can still be edited by the user. */
    var isDraftEditable = true

    private var isReadOnly = false

    /** The signed-in user is among the approvers of this payment. */
    val isApprover: Boolean
        get() {
            val zuid = mSharedPreference.getString("zuid", "")
            return !zuid.isNullOrEmpty() && paymentDetails?.approvers_list?.any { it.zuid == zuid } == true
        }

    /** A void payment cannot be voided, refunded or applied again. */
    val isVoidable: Boolean
        get() = paymentDetails?.status != "void" && paymentDetails?.payment_status != "void"

    /** Takes the payment to show and where it was opened from out of the arguments. */
    fun getIntentValues(bundle: Bundle?) {
        bundle ?: return
        entity = bundle.getString("entity") ?: entity
        entityId = bundle.getString("entity_id") ?: entityId
        source = bundle.getString("source") ?: source
        isReadOnly = bundle.getBoolean("is_read_only", false)
        canApprove = bundle.getBoolean("can_approve", canApprove)
        @Suppress("DEPRECATION")
        bankTransaction = bundle.getSerializable("bank_transaction") as? BankTransaction ?: bankTransaction
    }

    /** Fetches the payment (request 333); isRefresh also marks the screen behind for reload. */
    fun loadDetails(isRefresh: Boolean) {
        if (isRefresh) {
            isChangesMade = true
        }
        mView?.setLoadingState(true, true)
        mAPIRequestController.sendRequest(333, entityId, "&formatneeded=true", module = APIUtil.getModulePath(entity))
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            333 -> {
                val json = JSONObject(responseHolder.getJsonString() ?: "{}")
                val paymentJson = json.optJSONObject("payment") ?: json.optJSONObject("vendorpayment")
                paymentDetails = paymentJson?.let { BaseAppDelegate.gson.fromJson(it.toString(), PaymentDetails::class.java) }
                mView?.setLoadingState(false, true)
                mView?.showPaymentDetails(paymentDetails)
            }
            // Every action on the payment (attachments, status, refunds, approval) changes it, so
            // the list behind is refreshed and the payment fetched again.
            else -> {
                responseHolder.getMessage()?.takeIf { it.isNotEmpty() }?.let { mView?.showToast(it) }
                mView?.onRefresh()
                loadDetails(true)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        mView?.setLoading(false)
        if (paymentDetails != null) {
            mView?.setLoadingState(false, true)
        }
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }
}
