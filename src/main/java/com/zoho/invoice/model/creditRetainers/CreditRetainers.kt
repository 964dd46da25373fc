package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class CreditRetainers : Serializable {
    @SerializedName("retainerinvoice")
    var retainerinvoice: RetainerInvoice? = null

    @SerializedName("other_branches_invoices")
    var otherBranchesInvoices: ArrayList<Invoices>? = ArrayList()

    @SerializedName("invoices")
    var invoices: ArrayList<Invoices>? = null

    @SerializedName("current_decimal_place")
    var currentDecimalPlace: Int? = null

    @SerializedName("current_branches_invoices")
    var currentBranchesInvoices: ArrayList<Invoices>? = ArrayList()

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @SerializedName("branch_name")
    var branchName: String? = null

    /**
     * Body of the save of the applied amounts, for the screen opened as [type]: every row of the
     * current branch with an amount applied above zero, under the list the save expects. Vendor
     * advances and credits are applied to bills, customer-side ones to invoices; credits used on a
     * bill are vendor credits, and credits used on an invoice go to payments (entity "45") or credit
     * notes (any other entity).
     */
    fun constructJsonString(type: String): JSONObject {
        val json = JSONObject()
        val rows = currentBranchesInvoices?.filter { (it.amountApplied?.toBigDecimalOrNull()?.signum() ?: 0) > 0 }.orEmpty()
        when (type) {
            "isFromInvoice", "isUseCredits" -> {
                val payments = JSONArray()
                val creditNotes = JSONArray()
                rows.forEach {
                    if (it.entity == "45") {
                        payments.put(JSONObject().put("payment_id", it.transactionId).put("amount_applied", it.amountApplied))
                    } else {
                        creditNotes.put(JSONObject().put("creditnote_id", it.transactionId).put("amount_applied", it.amountApplied))
                    }
                }
                json.put("invoice_payments", payments)
                json.put("apply_creditnotes", creditNotes)
            }
            "is_apply_credits_for_bills" -> {
                val credits = JSONArray()
                rows.forEach { credits.put(JSONObject().put("vendor_credit_id", it.transactionId).put("amount_applied", it.amountApplied)) }
                json.put("apply_vendor_credits", credits)
            }
            "isFromVendorAdvance", "is_from_vendor_credits" -> {
                val bills = JSONArray()
                rows.forEach { bills.put(JSONObject().put("bill_id", it.transactionId).put("amount_applied", it.amountApplied)) }
                json.put("bills", bills)
            }
            else -> {
                val invoices = JSONArray()
                rows.forEach { invoices.put(JSONObject().put("invoice_id", it.transactionId).put("amount_applied", it.amountApplied)) }
                json.put("invoices", invoices)
            }
        }
        return json
    }
}
