package com.zoho.invoice.ui.bills

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.util.AppUtils
import database.DatabaseAccessor
import org.json.JSONArray
import org.json.JSONObject
import ui.dialog.ResultCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Form data of the ICICI payment screen. [mBundle] is the screen's intent extras: a bill payment
 * carries the bill's "entity_id", "balance", "balance_formatted", "transaction_number" and
 * "contact_id"; without an entity id the user picks the vendor and pays against the vendor's bills
 * (isVendorPayment). Replies reach the screen as events (2 loading, 3 loaded, 1 fill the form, 4
 * the debit account's balance, 5/7 OTP sent, 6 paid, 8 the vendor has no bank account, 9 debit
 * accounts changed) and failures as notifyResult with the server's error code.
 */
class PayViaICICIPresenter(
    val mBundle: Bundle,
    apiController: ZIApiController,
    sharedPreferences: SharedPreferences,
    savedState: Bundle?,
    databaseAccessor: DatabaseAccessor,
) : BasePresenter<ResultCallback>(), ApiResponseListener {

    var editpageData: ICICIPaymentEditpage? = null
    var otpData: ICICIOtpDetails? = null
    private var contactSelected = false
    private var otpShown = false
    private var pricePrecision = 2

    /** The last request that loads data or asks for an OTP, sent again by "Try again". */
    private var lastRequest: (() -> Unit)? = null

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreferences
        mDataBaseAccessor = databaseAccessor
        pricePrecision = AppUtils.getPricePrecision(sharedPreferences)
        if (savedState != null) {
            editpageData = savedState.getSerializable("editpageData") as? ICICIPaymentEditpage
            otpData = savedState.getSerializable("otpData") as? ICICIOtpDetails
            contactSelected = savedState.getBoolean("isContactSelected", false)
            otpShown = savedState.getBoolean("isOTPShown", false)
        }
    }

    fun getEntityId(): String? = mBundle.getString("entity_id")

    fun isVendorPayment(): Boolean = TextUtils.isEmpty(getEntityId())

    fun isContactSelected(): Boolean = contactSelected

    fun setContactSelected(selected: Boolean) {
        contactSelected = selected
    }

    fun isOTPShown(): Boolean = otpShown

    fun getPricePrecision(): Int = pricePrecision

    /** The vendor's own price precision when it has one, else the organization's. */
    fun setPrecision() {
        pricePrecision = editpageData?.contact?.price_precision ?: AppUtils.getPricePrecision(mSharedPreference)
    }

    /**
     * Plain digits with the current precision and a "." separator, no grouping, so that the
     * formatted amounts can be read back as BigDecimal (1250.5 at precision 2 gives "1250.50").
     */
    fun getNumberFormat(): DecimalFormat {
        val pattern = if (pricePrecision > 0) "0." + "0".repeat(pricePrecision) else "0"
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
    }

    fun getCurrencyCode(): String? = editpageData?.contact?.currency_code ?: editpageData?.currencyCode

    fun getDefaultAccountID(): String? = editpageData?.defaultDebitAccountId

    private fun getBranches(): ArrayList<LocationDetails> {
        @Suppress("UNCHECKED_CAST")
        return (mDataBaseAccessor.getObjectArrayFromDB("branches") as? ArrayList<LocationDetails>) ?: ArrayList()
    }

    fun getMultiBranchSpinnerList(): ArrayList<String> {
        val names = ArrayList<String>()
        for (branch in getBranches()) {
            names.add(branch.location_name.orEmpty())
        }
        return names
    }

    /** The user's default branch, or the first one. */
    fun getMultiBranchSpinnerListDefaultPosition(): Int {
        val position = getBranches().indexOfFirst { it.is_user_default_location }
        return if (position < 0) 0 else position
    }

    /** Loads the bill's payment page, or for a vendor payment the page without a vendor. */
    fun fetchEditpageData() {
        lastRequest = ::fetchEditpageData
        mView?.notifyEvent(2, null)
        val params = if (isVendorPayment()) "" else "&bill_id=" + getEntityId()
        mAPIRequestController.sendGETRequest(FETCH_EDITPAGE, additionalParams = params, urlPath = "editpage", module = PAYMENTS_PATH)
    }

    /** Loads the chosen vendor's bills, balance and bank accounts. */
    fun getContactDetails(contactId: String) {
        lastRequest = { getContactDetails(contactId) }
        mView?.notifyEvent(2, null)
        mAPIRequestController.sendGETRequest(FETCH_CONTACT, additionalParams = "&contact_id=$contactId", urlPath = "editpage", module = PAYMENTS_PATH)
    }

    /** The current balance of a debit account, shown under the from-account spinner. */
    fun getAccountBalance(accountId: String?) {
        if (TextUtils.isEmpty(accountId)) return
        mAPIRequestController.sendGETRequest(FETCH_BALANCE, accountId, urlPath = "balance", module = ACCOUNTS_PATH)
    }

    /**
     * Asks the bank to send the OTP that confirms this payment. For a vendor payment the amounts
     * applied to the vendor's bills go with it.
     */
    fun fetchICICIOtp(data: BillOnlinePaymentEditpageData) {
        lastRequest = { fetchICICIOtp(data) }
        val json = JSONObject()
        json.put("type", data.type)
        json.put("payment_amount", data.paymentAmount)
        json.put("debit_account_id", data.debitAccountId)
        json.put("credit_account_id", data.card)
        if (isVendorPayment()) {
            json.put("contact_id", editpageData?.contact?.contact_id)
            val bills = JSONArray()
            editpageData?.bills?.forEach { bill ->
                if (bill.amountApplied > 0) {
                    bills.put(JSONObject().put("bill_id", bill.bill_id).put("amount_applied", bill.amountApplied))
                }
            }
            json.put("bills", bills)
        } else {
            json.put("bill_id", getEntityId())
            json.put("contact_id", mBundle.getString("contact_id"))
        }
        mAPIRequestController.sendPOSTRequest(FETCH_OTP, urlPath = "otp", dataHash = hashMapOf("json" to json.toString()), module = PAYMENTS_PATH)
    }

    /** Confirms the payment with the OTP the user typed. */
    fun submitOTP(otp: String) {
        val json = JSONObject()
        json.put("otp", otp)
        json.put("otp_reference_id", otpData?.otpReferenceId)
        mAPIRequestController.sendPOSTRequest(MAKE_PAYMENT, dataHash = hashMapOf("json" to json.toString()), module = PAYMENTS_PATH)
    }

    /** The OTP dialog was closed without paying. */
    fun closeOTP() {
        otpShown = false
    }

    fun deleteAccount(accountId: String?) {
        mAPIRequestController.sendDELETERequest(DELETE_ACCOUNT, accountId, dataHash = hashMapOf("account_id" to accountId.orEmpty()), module = ACCOUNTS_PATH)
    }

    fun retryICICIIntegration() {
        lastRequest?.invoke()
    }

    fun saveBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("editpageData", editpageData)
        bundle.putSerializable("otpData", otpData)
        bundle.putBoolean("isContactSelected", contactSelected)
        bundle.putBoolean("isOTPShown", otpShown)
        return bundle
    }

    private fun parseEditpage(json: String?): ICICIPaymentEditpage? {
        val editpage = JSONObject(json ?: "{}").optJSONObject("editpage") ?: return null
        return mAPIRequestController.getResultObjfromJson(editpage.toString(), ICICIPaymentEditpage::class.java)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            FETCH_EDITPAGE -> {
                editpageData = parseEditpage(holder.jsonString)
                mView?.notifyEvent(3, null)
                mView?.notifyEvent(1, null)
            }
            FETCH_CONTACT -> {
                val selectedContact = editpageData?.contact
                editpageData = parseEditpage(holder.jsonString)
                // The page may leave out the vendor that was asked for; the chosen one is kept.
                if (editpageData?.contact == null) {
                    editpageData?.contact = selectedContact
                }
                mView?.notifyEvent(3, null)
                mView?.notifyEvent(1, null)
                if (editpageData?.bankAccounts.isNullOrEmpty()) {
                    mView?.notifyEvent(8, null)
                }
            }
            FETCH_BALANCE -> {
                val balance = JSONObject(holder.jsonString ?: "{}").optJSONObject("bank_account")
                    ?.optString("current_balance_formatted").orEmpty()
                mView?.notifyEvent(4, balance)
            }
            FETCH_OTP -> {
                val otpJson = JSONObject(holder.jsonString ?: "{}").optJSONObject("otp_details")
                otpData = mAPIRequestController.getResultObjfromJson((otpJson ?: JSONObject()).toString(), ICICIOtpDetails::class.java)
                // A second request while the dialog is up is a resend, reported with its message.
                val isResend = otpShown
                otpShown = true
                mView?.notifyEvent(if (isResend) 7 else 5, holder.message.orEmpty())
            }
            MAKE_PAYMENT -> {
                otpShown = false
                mView?.notifyEvent(6, holder.message.orEmpty())
            }
            DELETE_ACCOUNT -> {
                val accountId = holder.dataHash?.get("account_id") as? String
                editpageData?.debitBankAccounts?.removeAll { it.accountID == accountId }
                mView?.notifyEvent(9, holder.message.orEmpty())
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as ResponseHolder
        mView?.notifyEvent(3, null)
        // A payment that got no answer from the server may still have gone through at the bank.
        val errorCode = if (requestCode == MAKE_PAYMENT && holder.errorCode <= 0) -6001 else holder.errorCode
        mView?.notifyResult(holder.message.orEmpty(), requestCode, errorCode)
    }

    companion object {
        private const val PAYMENTS_PATH = "bankintegrations/icici/payments"
        private const val ACCOUNTS_PATH = "bankintegrations/icici/accounts"

        const val FETCH_EDITPAGE = 1
        const val FETCH_CONTACT = 2
        const val FETCH_BALANCE = 3
        const val FETCH_OTP = 4
        const val MAKE_PAYMENT = 5
        const val DELETE_ACCOUNT = 6
    }
}
