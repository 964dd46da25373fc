package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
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
}
