/*
 * Gson builds this from the edit-page response in one pass; each field stays null or false when
 * its key is absent, so callers must handle a missing payment or contact. Customer and vendor
 * balances each come both as a Double and as a preformatted string, and nothing here keeps the two
 * in step.
 */
package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import java.io.Serializable

/** What the payment edit page loads: the payment, its contact, the open invoices or bills and the balance. */
class PaymentsEditPage : Serializable {
    @SerializedName("payment")
    var payment: PaymentDetails? = null

    @SerializedName("payment_thank_you")
    var paymentThankYou: Boolean = false

    @SerializedName("can_show_bank_charges")
    var canShowBankCharges: Boolean = false

    @SerializedName("contact")
    var contact: ContactDetails? = null

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    /**
     * This is a boxed Double, so a missing balance reads as null rather than 0.
     */
    @SerializedName("customer_balance")
    var customerBalance: Double? = null

    @SerializedName("customer_balance_formatted")
    var customerBalanceFormatted: String? = null

    @SerializedName("vendor_balance")
    var vendorBalance: Double? = null

    @SerializedName("vendor_balance_formatted")
    var vendorBalanceFormatted: String? = null
}
