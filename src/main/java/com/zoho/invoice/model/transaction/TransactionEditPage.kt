package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionEditPage : Serializable {
    @SerializedName("warehouses")
    var warehouses: String? = null

    @SerializedName("vendor_credit")
    var vendor_credit: String? = null

    @SerializedName("transaction_rounding_type")
    var transaction_rounding_type: String? = null

    @SerializedName("salesorder")
    var salesorder: String? = null

    @SerializedName("sales_receipt_details")
    var sales_receipt_details: String? = null

    @SerializedName("rounding_mode")
    var roundingMode: String? = null

    @SerializedName("rounding_increment")
    var roundingIncrement: String? = null

    @SerializedName("tax_rounding_increment")
    var tax_rounding_increment: String? = null

    @SerializedName("retainerinvoice")
    var retainerinvoice: String? = null

    @SerializedName("reference_invoice")
    var reference_invoice: String? = null

    @SerializedName("recurring_invoice")
    var recurring_invoice: String? = null

    @SerializedName("raltatra")
    var raltatra: String? = null

    @SerializedName("purchaseorder_details")
    var purchaseorder_details: String? = null

    @SerializedName("purchaseorder")
    var purchaseorder: String? = null

    @SerializedName("project")
    var project: String? = null

    @SerializedName("is_partial_payment_allowed")
    var is_partial_payment_allowed: Boolean = false

    @SerializedName("is_bill_reconciliation_violated")
    var isBillReconciliationViolated: Boolean = false

    @SerializedName("invoices")
    var invoices: String? = null

    @SerializedName("invoiced_estimate_id")
    var invoiced_estimate_id: String? = null

    @SerializedName("estimate")
    var estimate: String? = null

    @SerializedName("default_tds_id")
    var default_tds_id: String? = null

    @SerializedName("default_tax_id")
    var defaultTaxId: String? = null

    @SerializedName("creditnote")
    var creditnote: String? = null

    @SerializedName("can_show_tds")
    var can_show_tds: Boolean = false

    @SerializedName("can_show_indirect_tds")
    var canShowIndirectTDS: Boolean = false

    @SerializedName("bill")
    var bill: String? = null

    @SerializedName("contact")
    var contact: String? = null

    @SerializedName("invoice")
    var invoice: String? = null
}
