package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreditRetainers : Serializable {
    @SerializedName("retainerinvoice")
    var retainerinvoice: String? = null

    @SerializedName("other_branches_invoices")
    var otherBranchesInvoices: String? = null

    @SerializedName("invoices")
    var invoices: String? = null

    @SerializedName("current_decimal_place")
    var currentDecimalPlace: String? = null

    @SerializedName("current_branches_invoices")
    var currentBranchesInvoices: String? = null

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @SerializedName("branch_name")
    var branchName: String? = null
}
