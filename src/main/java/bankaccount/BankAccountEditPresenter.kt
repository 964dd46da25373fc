package bankaccount

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import org.json.JSONObject

/**
 * A vendor's bank account: the IFSC code is checked with [IFSC_REQUEST] (bankaccounts/ifsc), the
 * account saved with [SAVE_REQUEST] under the contact. Opened from a contact (isFromContact), the
 * account is handed back to the contact's form instead of being saved here.
 */
class BankAccountEditPresenter : BasePresenter<BankAccountEditFragment>(), ApiResponseListener {
    var isFromContact: Boolean = false
    var contactId: String? = null
    var bankDetailsEditpage: BankDetailsEditpage? = null

    fun validateIfSCCode(code: String) {
        mAPIRequestController.sendGETRequest(IFSC_REQUEST, code, module = "bankaccounts/ifsc")
    }

    fun saveBankAccount(json: String) {
        mAPIRequestController.sendPOSTRequest(
            SAVE_REQUEST, contactId, urlPath = "bankaccounts", dataHash = hashMapOf("json" to json), module = "contacts"
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            IFSC_REQUEST -> {
                val bankName = holder.jsonString?.let { JSONObject(it).optJSONObject("bank_details")?.optString("bank_name") }
                mView?.onIfscValidated(bankName)
            }
            SAVE_REQUEST -> mView?.onBankAccountSaved()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.onRequestFailed(requestCode, holder.errorCode, holder.message)
    }

    companion object {
        const val IFSC_REQUEST = 471
        const val SAVE_REQUEST = 472
    }
}
