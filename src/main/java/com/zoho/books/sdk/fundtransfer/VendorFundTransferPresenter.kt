package com.zoho.books.sdk.fundtransfer

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.payments.PaymentHistoryData
import com.zoho.invoice.ui.bills.ICICIOtpDetails
import com.zoho.invoice.ui.bills.ICICIPaymentEditpage
import org.json.JSONObject
import transfer.FundTransferView

/**
 * Form data of the ICICI vendor fund transfer screen: the chosen vendor ([entityId]), the vendor's
 * page with the organization's debit accounts and the vendor's bank accounts, and the OTP of a
 * transfer under way. Replies reach the screen as states (2 loading, 3 loaded, 1 fill the
 * spinners, 4 a debit account's balance, 5 OTP sent, 6 OTP sent again, 8 the vendor has no bank
 * account, 10 debit accounts changed, 11 the payment made, 12 recent transfers to the same
 * account) and failures through onError with the server's error code.
 */
class VendorFundTransferPresenter(
    apiController: ZIApiController,
    sharedPreferences: SharedPreferences,
    savedState: Bundle?,
) : BasePresenter<FundTransferView>(), ApiResponseListener {

    var isContactSelected = false
    var entityId: String = ""
    var editpageData: ICICIPaymentEditpage? = null
    var otpData: ICICIOtpDetails? = null
    var isOTPShown = false

    /** The last request that loads data or asks for an OTP, sent again by "Try again". */
    private var lastRequest: (() -> Unit)? = null

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreferences
        if (savedState != null) {
            isContactSelected = savedState.getBoolean("isContactSelected", false)
            entityId = savedState.getString("entityId").orEmpty()
            editpageData = savedState.getSerializable("editpageData") as? ICICIPaymentEditpage
            otpData = savedState.getSerializable("otpData") as? ICICIOtpDetails
            isOTPShown = savedState.getBoolean("isOTPShown", false)
        }
    }

    fun getDefaultAccountID(): String? = editpageData?.defaultDebitAccountId

    /** Loads the vendor's bank accounts and the organization's debit accounts. */
    fun getContactDetails(contactId: String) {
        lastRequest = { getContactDetails(contactId) }
        mView?.onStateChanged(2, null)
        mAPIRequestController.sendGETRequest(FETCH_EDITPAGE, additionalParams = "&contact_id=$contactId", urlPath = "editpage", module = TRANSFERS_PATH)
    }

    /** The current balance of a debit account. */
    fun getAccountBalance(accountId: String?) {
        if (TextUtils.isEmpty(accountId)) return
        mAPIRequestController.sendGETRequest(FETCH_BALANCE, accountId, urlPath = "balance", module = ACCOUNTS_PATH)
    }

    /** Recent transfers between the same two accounts, so the user is warned before paying twice. */
    fun getFundTransferHistory(debitAccountId: String, targetAccountId: String, transferType: String, amount: String) {
        val params = "&debit_account_id=$debitAccountId&credit_account_id=$targetAccountId" +
            "&type=$transferType&amount=$amount&contact_id=$entityId"
        mAPIRequestController.sendGETRequest(FETCH_HISTORY, additionalParams = params, urlPath = "history", module = TRANSFERS_PATH)
    }

    /** Asks the bank to send the OTP that confirms the transfer. */
    fun fetchICICIOtp(debitAccountId: String, targetAccountId: String, transferType: String, amount: String) {
        lastRequest = { fetchICICIOtp(debitAccountId, targetAccountId, transferType, amount) }
        val json = JSONObject()
        json.put("contact_id", entityId)
        json.put("debit_account_id", debitAccountId)
        json.put("credit_account_id", targetAccountId)
        json.put("type", transferType)
        json.put("amount", amount)
        mAPIRequestController.sendPOSTRequest(FETCH_OTP, urlPath = "otp", dataHash = hashMapOf("json" to json.toString()), module = TRANSFERS_PATH)
    }

    /** Confirms the transfer with the OTP the user typed. */
    fun submitOTP(otp: String) {
        val json = JSONObject()
        json.put("otp", otp)
        json.put("otp_reference_id", otpData?.otpReferenceId)
        mAPIRequestController.sendPOSTRequest(MAKE_TRANSFER, dataHash = hashMapOf("json" to json.toString()), module = TRANSFERS_PATH)
    }

    fun retry() {
        lastRequest?.invoke()
    }

    fun saveBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isContactSelected", isContactSelected)
        bundle.putString("entityId", entityId)
        bundle.putSerializable("editpageData", editpageData)
        bundle.putSerializable("otpData", otpData)
        bundle.putBoolean("isOTPShown", isOTPShown)
        return bundle
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        val json = JSONObject(holder.jsonString ?: "{}")
        when (requestCode) {
            FETCH_EDITPAGE -> {
                val selectedContact = editpageData?.contact
                editpageData = json.optJSONObject("editpage")?.let {
                    mAPIRequestController.getResultObjfromJson(it.toString(), ICICIPaymentEditpage::class.java)
                }
                if (editpageData?.contact == null) {
                    editpageData?.contact = selectedContact
                }
                mView?.onStateChanged(3, null)
                mView?.onStateChanged(1, null)
                if (editpageData?.bankAccounts.isNullOrEmpty()) {
                    mView?.onStateChanged(8, null)
                }
            }
            FETCH_BALANCE -> {
                val balance = json.optJSONObject("bank_account")?.optString("current_balance_formatted").orEmpty()
                mView?.onStateChanged(4, balance)
            }
            FETCH_HISTORY -> {
                val history = json.optJSONObject("payment_history") ?: return
                mView?.onStateChanged(12, mAPIRequestController.getResultObjfromJson(history.toString(), PaymentHistoryData::class.java))
            }
            FETCH_OTP -> {
                otpData = mAPIRequestController.getResultObjfromJson((json.optJSONObject("otp_details") ?: JSONObject()).toString(), ICICIOtpDetails::class.java)
                // A second request while the dialog is up is a resend, reported with its message.
                if (isOTPShown) {
                    mView?.onStateChanged(6, holder.message.orEmpty())
                } else {
                    isOTPShown = true
                }
                mView?.onStateChanged(5, null)
            }
            MAKE_TRANSFER -> {
                isOTPShown = false
                mView?.onStateChanged(11, json.optJSONObject("vendorpayment")?.optString("payment_id").orEmpty())
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as ResponseHolder
        mView?.onStateChanged(3, null)
        // A transfer that got no answer from the server may still have gone through at the bank.
        val errorCode = if (requestCode == MAKE_TRANSFER && holder.errorCode <= 0) -6001 else holder.errorCode
        mView?.onError(errorCode, holder.message.orEmpty())
    }

    companion object {
        private const val TRANSFERS_PATH = "bankintegrations/icici/fundtransfers"
        private const val ACCOUNTS_PATH = "bankintegrations/icici/accounts"

        const val FETCH_EDITPAGE = 1
        const val FETCH_BALANCE = 2
        const val FETCH_HISTORY = 3
        const val FETCH_OTP = 4
        const val MAKE_TRANSFER = 5
    }
}
