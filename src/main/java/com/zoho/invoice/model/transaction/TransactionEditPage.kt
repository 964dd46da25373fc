/*
 * Holds the data a transaction edit screen loads from one response, parsed by Gson. The record
 * being edited or converted arrives under its module's key, so only the Details fields whose keys
 * appear are filled and the rest stay null; callers read the one for their module. Alongside it
 * come the contact, warehouses, project, linked purchase orders and invoices, rounding and tax
 * defaults, payment gateways and attachments.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.PaymentGateway
import java.io.Serializable

class TransactionEditPage : Serializable {
    @SerializedName("warehouses")
    var warehouses: ArrayList<Warehouse>? = null

    @SerializedName("vendor_credit")
    var vendor_credit: Details? = null

    @SerializedName("transaction_rounding_type")
    var transaction_rounding_type: String? = null

    @SerializedName("salesorder")
    var salesorder: Details? = null

    @SerializedName("sales_receipt_details")
    var sales_receipt_details: Details? = null

    /**
     * roundingIncrement parses as a number, but tax_rounding_increment below is kept as text, so
     * callers must parse that one themselves.
     */
    @SerializedName("rounding_mode")
    var roundingMode: String? = null

    @SerializedName("rounding_increment")
    var roundingIncrement: Double? = null

    @SerializedName("tax_rounding_increment")
    var tax_rounding_increment: String? = null

    @SerializedName("retainerinvoice")
    var retainerinvoice: Details? = null

    /**
     * Unlike the other linked records this is a ReferenceInvoiceDetails, so it gives only the
     * referenced invoice's id and number.
     */
    @SerializedName("reference_invoice")
    var reference_invoice: ReferenceInvoiceDetails? = null

    @SerializedName("recurring_invoice")
    var recurring_invoice: Details? = null

    @SerializedName("raltatra")
    var raltatra: Details? = null

    /**
     * Each entry links a purchase order id to its billed lines and receives; the list is null
     * rather than empty when the key is missing.
     */
    @SerializedName("purchaseorder_details")
    var purchaseorder_details: ArrayList<PurchaseOrderDetail>? = null

    @SerializedName("purchaseorder")
    var purchaseorder: Details? = null

    @SerializedName("project")
    var project: Project? = null

    /**
     * This and the other primitive flags read false when their key is absent, so absence and an
     * explicit false look the same.
     */
    @SerializedName("is_partial_payment_allowed")
    var is_partial_payment_allowed: Boolean = false

    @SerializedName("is_bill_reconciliation_violated")
    var isBillReconciliationViolated: Boolean = false

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("invoiced_estimate_id")
    var invoiced_estimate_id: String? = null

    @SerializedName("estimate")
    var estimate: Details? = null

    @SerializedName("default_tds_id")
    var default_tds_id: String? = null

    @SerializedName("default_tax_id")
    var defaultTaxId: String? = null

    @SerializedName("creditnote")
    var creditnote: Details? = null

    @SerializedName("can_show_tds")
    var can_show_tds: Boolean = false

    @SerializedName("can_show_indirect_tds")
    var canShowIndirectTDS: Boolean = false

    @SerializedName("bill")
    var bill: Details? = null

    @SerializedName("contact")
    var contact: ContactDetails? = null

    @SerializedName("invoice")
    var invoice: Details? = null

    /**
     * Null when absent, as is every list field here; callers must check before iterating.
     */
    @SerializedName("default_payment_gateways")
    var default_payment_gateways: ArrayList<PaymentGateway>? = null

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null
}
