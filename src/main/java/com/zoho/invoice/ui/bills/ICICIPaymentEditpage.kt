package com.zoho.invoice.ui.bills

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.contact.ContactDetails
import java.io.Serializable

/**
 * What the ICICI payment screen loads: for a bill its amount and the accounts, for a vendor also
 * the vendor, the vendor's open bills and balance. debitBankAccounts are the organization's ICICI
 * accounts the money leaves from; bankAccounts are the payee's accounts it goes to.
 */
class ICICIPaymentEditpage : Serializable {
    @SerializedName("contact")
    var contact: ContactDetails? = null

    @SerializedName("vendor_balance")
    var vendor_balance: Double = 0.0

    @SerializedName("vendor_balance_formatted")
    var vendor_balance_formatted: String? = null

    @SerializedName("bills")
    var bills: ArrayList<ICICIPaymentBill>? = null

    @SerializedName("debit_bank_accounts")
    var debitBankAccounts: ArrayList<BankAccount>? = null

    @SerializedName("bank_accounts")
    var bankAccounts: ArrayList<BankAccount>? = null

    /** The organization's date, yyyy-MM-dd, that account changes are aged against. */
    @SerializedName("today_date")
    var todayDate: String? = null

    @SerializedName("payment_amount")
    var paymentAmount: Double = 0.0

    @SerializedName("currency_code")
    var currencyCode: String? = null

    /** The debit account marked primary; the from-account spinner starts on it. */
    @SerializedName("default_debit_account_id")
    var defaultDebitAccountId: String? = null
}

/** One open bill of the vendor; amountApplied is what this payment pays on it. */
class ICICIPaymentBill : Serializable {
    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("bill_number")
    var bill_number: String? = null

    @SerializedName("total")
    var total: Double = 0.0

    @SerializedName("balance")
    var amountDue: Double = 0.0

    @SerializedName("amount_applied")
    var amountApplied: Double = 0.0
}

/** The reply to an OTP request: where the OTP went and the reference the payment is confirmed with. */
class ICICIOtpDetails : Serializable {
    @SerializedName("mobile_no")
    var mobile_no: String? = null

    @SerializedName("otp_reference_id")
    var otpReferenceId: String? = null
}
