package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.bills.UnBilledItems
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.StringUtils
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * One model serves every transaction module. Which id, number and status fields apply is chosen by
 * mModule, and fields that belong to other modules stay null.
 */
open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    @SerializedName("bill_id")
    private var bill_id: String? = null

    @SerializedName("bill_number")
    private var bill_number: String? = null

    @SerializedName("creditnote_id")
    private var creditnote_id: String? = null

    @SerializedName("creditnote_number")
    private var creditnote_number: String? = null

    @SerializedName("raltatra_id")
    private var raltatra_id: String? = null

    @SerializedName("raltatra_number")
    private var raltatra_number: String? = null

    @SerializedName("estimate_id")
    private var estimate_id: String? = null

    @SerializedName("estimate_number")
    private var estimate_number: String? = null

    @SerializedName("invoice_id")
    private var invoice_id: String? = null

    @SerializedName("invoice_number")
    private var invoice_number: String? = null

    private var mModule: String? = null

    @SerializedName("order_status")
    private var order_status: String? = null

    @SerializedName("order_status_formatted")
    private var order_status_formatted: String? = null

    @SerializedName("order_sub_status_formatted")
    private var order_sub_status_formatted: String? = null

    @SerializedName("purchaseorder_id")
    private var purchaseorder_id: String? = null

    @SerializedName("purchaseorder_number")
    private var purchaseorder_number: String? = null

    @SerializedName("receipt_number")
    private var receipt_number: String? = null

    @SerializedName("recurrence_name")
    private var recurrence_name: String? = null

    @SerializedName("recurring_invoice_id")
    private var recurring_invoice_id: String? = null

    @SerializedName("retainerinvoice_id")
    private var retainerinvoice_id: String? = null

    @SerializedName("retainerinvoice_number")
    private var retainerinvoice_number: String? = null

    @SerializedName("sales_receipt_id")
    private var sales_receipt_id: String? = null

    @SerializedName("salesorder_id")
    private var salesorder_id: String? = null

    @SerializedName("salesorder_number")
    private var salesorder_number: String? = null

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("status_formatted")
    private var status_formatted: String? = null

    @SerializedName("tcs_amount")
    private var tcs_amount: Double? = null

    @SerializedName("tcs_amount_formatted")
    private var tcs_amount_formatted: String? = null

    @SerializedName("tcs_percent")
    private var tcs_percent: String? = null

    @SerializedName("tcs_section_formatted")
    private var tcs_section_formatted: String? = null

    @SerializedName("tcs_tax_id")
    private var tcs_tax_id: String? = null

    @SerializedName("tds_amount_formatted")
    private var tds_amount_formatted: String? = null

    @SerializedName("tds_section_formatted")
    private var tds_section_formatted: String? = null

    @SerializedName("tds_summary")
    private var tds_summary: ArrayList<TDSSummaryDetails>? = null

    @SerializedName("tds_tax_id")
    private var tds_tax_id: String? = null

    @SerializedName("template_id")
    private var template_id: String? = null

    @SerializedName("template_name")
    private var template_name: String? = null

    @SerializedName("template_type")
    private var template_type: String? = null

    @SerializedName("terms")
    private var terms: String? = null

    @SerializedName("total")
    private var total: Double? = null

    private var totalItemQty: String? = null

    @SerializedName("total_credits_used")
    private var total_credits_used: String? = null

    @SerializedName("total_formatted")
    private var total_formatted: String? = null

    @SerializedName("total_quantity")
    private var total_quantity: Double? = null

    @SerializedName("total_refunded_amount")
    private var total_refunded_amount: String? = null

    @SerializedName("txn_posting_date")
    private var transactionPostingDate: String? = null

    @SerializedName("txn_posting_date_formatted")
    private var transactionPostingDateFormatted: String? = null

    @SerializedName("transaction_rounding_type")
    private var transaction_rounding_type: String? = null

    @SerializedName("uninvoiced_amount")
    private var unInvoicedAmount: Double? = null

    @SerializedName("uninvoiced_amount_formatted")
    private var unInvoicedAmountFormatted: String? = null

    @SerializedName("un_billed_items")
    private var un_billed_items: UnBilledItems? = null

    @SerializedName("unpaid_child_invoices_count")
    private var unpaid_child_invoices_count: String? = null

    /**
     * This is a non-null Double starting at 0.0, so its getter returns Double rather than Double?.
     * Gson cannot store a JSON null into it.
     */
    @SerializedName("unused_credits_receivable_amount")
    private var unused_credits_receivable_amount = 0.0

    @SerializedName("vendor_credit_id")
    private var vendor_credit_id: String? = null

    @SerializedName("vendor_credit_number")
    private var vendor_credit_number: String? = null

    /**
     * Gson accepts either "type" or "child_entity_type" here. If both keys are present, the one
     * read last wins. If neither is present, the value stays "".
     */
    @SerializedName(value = "type", alternate = ["child_entity_type"])
    var type = ""

    fun getTcs_amount(): Double? = tcs_amount

    fun getTcs_amount_formatted(): String? = tcs_amount_formatted

    fun getTcs_percent(): String? = tcs_percent

    fun getTcs_section_formatted(): String? = tcs_section_formatted

    fun getTcs_tax_id(): String? = tcs_tax_id

    fun getTds_amount_formatted(): String? = tds_amount_formatted

    fun getTds_section_formatted(): String? = tds_section_formatted

    fun getTds_summary(): ArrayList<TDSSummaryDetails>? = tds_summary

    fun getTds_tax_id(): String? = tds_tax_id

    fun getTemplate_id(): String? = template_id

    fun getTemplate_name(): String? = template_name

    fun getTemplate_type(): String? = template_type

    fun getTerms(): String? = terms

    fun getTotal(): Double? = total

    fun getTotalItemQty(): String? = totalItemQty

    fun getTotal_credits_used(): String? = total_credits_used

    fun getTotal_formatted(): String? = total_formatted

    fun getTotal_quantity(): Double? = total_quantity

    fun getTotal_refunded_amount(): String? = total_refunded_amount

    // Returns the id field that belongs to the current module, or "" when none applies
    fun getTransactionID(): String {
        // The module keys must match exactly, e.g. "salesorder" has no underscore while
        // "purchase_order" and "sales_receipt" do. An unknown key falls to "".
        val value: String? = when (mModule) {
            "invoices" -> invoice_id
            "delivery_challan" -> raltatra_id
            "estimates" -> estimate_id
            "purchase_order" -> purchaseorder_id
            "credit_notes" -> creditnote_id
            "bills" -> bill_id
            "salesorder" -> salesorder_id
            "vendor_credits" -> vendor_credit_id
            "recurring_invoices" -> recurring_invoice_id
            "retainer_invoices" -> retainerinvoice_id
            "sales_receipt" -> sales_receipt_id
            else -> ""
        }
        // A known module whose id field is null also yields "", so callers never see null from
        // this method.
        return value ?: ""
    }

    /**
     * This uses the same module keys as getTransactionID. For recurring invoices it returns
     * recurrence_name, and for sales receipts it returns receipt_number. An unknown module gives
     * "", but a known module with an unset number gives null.
     */
    fun getTransactionNumber(): String? =
        when (mModule) {
            "invoices" -> invoice_number
            "delivery_challan" -> raltatra_number
            "estimates" -> estimate_number
            "purchase_order" -> purchaseorder_number
            "credit_notes" -> creditnote_number
            "bills" -> bill_number
            "salesorder" -> salesorder_number
            "vendor_credits" -> vendor_credit_number
            "recurring_invoices" -> recurrence_name
            "retainer_invoices" -> retainerinvoice_number
            "sales_receipt" -> receipt_number
            else -> ""
        }

    fun getTransactionPostingDate(): String? = transactionPostingDate

    fun getTransactionPostingDateFormatted(): String? = transactionPostingDateFormatted

    /**
     * Sales orders and purchase orders keep their state in order_status. Every other module,
     * including a null module, uses status.
     */
    val transactionStatus: String?
        get() = if ("salesorder" == mModule || "purchase_order" == mModule) order_status else status

    val transactionStatusFormatted: String?
        get() = if ("salesorder" == mModule || "purchase_order" == mModule) {
            // A sub-status that is null, empty or only whitespace falls back to the main order
            // status. For example, sub-status "" with order_status_formatted "Confirmed" returns
            // "Confirmed".
            if (order_sub_status_formatted.isNullOrBlank()) order_status_formatted else order_sub_status_formatted
        } else status_formatted

    fun getTransaction_rounding_type(): String? = transaction_rounding_type

    fun getUnInvoicedAmount(): Double? = unInvoicedAmount

    fun getUnInvoicedAmountFormatted(): String? = unInvoicedAmountFormatted

    fun getUn_billed_items(): UnBilledItems? = un_billed_items

    fun getUnpaid_child_invoices_count(): String? = unpaid_child_invoices_count

    fun getUnprocessedPaymentAmount(): Double? = unprocessedPaymentAmount

    fun getUnused_credits_payable_amount(): Double? = unused_credits_payable_amount

    fun getUnused_credits_payable_amount_formatted(): String? = unused_credits_payable_amount_formatted

    fun getUnused_credits_receivable_amount(): Double = unused_credits_receivable_amount

    fun getUnused_credits_receivable_amount_formatted(): String? = unused_credits_receivable_amount_formatted

    fun getUnused_retainer_payments(): Double? = unused_retainer_payments

    fun getVat_treatment(): String? = vat_treatment

    fun getVendor_credit_id(): String? = vendor_credit_id

    fun getVendor_credit_number(): String? = vendor_credit_number

    fun getVendor_credit_refunds(): ArrayList<RefundDetails>? = vendor_credit_refunds

    fun getVendor_credits(): ArrayList<VendorCreditsList>? = vendor_credits

    fun getVendor_credits_applied(): Double = vendor_credits_applied

    fun getVendor_credits_applied_formatted(): String? = vendor_credits_applied_formatted

    /**
     * The Int is compared to violationType as a string, so 3 matches "3". Only the first matching
     * entry is counted. The result is 0 when the reconciliation details, their data, a match or
     * itemsError is null.
     */
    fun getViolationCount(violationType: Int): Int {
        return reconciliationDetails?.data?.find { it.violationType == violationType.toString() }?.itemsError?.size
            ?: 0
    }

    fun getWrite_off_amount(): Double? = write_off_amount

    fun getWrite_off_amount_formatted(): String? = write_off_amount_formatted

    fun get_customerCreditLimit(): Double? = _customerCreditLimit

    fun get_outStandingReceivableAmount(): Double? = _outStandingReceivableAmount

    fun get_outStandingReceivableAmountFormatted(): String? = _outStandingReceivableAmountFormatted

    fun get_unUsedCustomerStoreCredits(): Double? = _unUsedCustomerStoreCredits

    fun get_unUsedCustomerStoreCreditsFormatted(): String? = _unUsedCustomerStoreCreditsFormatted

    @Throws(JSONException::class)
    override fun insertAssociatedContactPersonJson(jsonObject: JSONObject) {
        // This only delegates. The qualified super call pins which supertype's implementation
        // runs, and JSONException from it propagates to the caller.
        super<BaseAssociatedContactPerson>.insertAssociatedContactPersonJson(jsonObject)
    }

    @Throws(JSONException::class)
    override fun insertContactPersonsJson(jsonObject: JSONObject) {
        // This delegates to the BaseAssociatedContactPerson implementation in the same way as
        // insertAssociatedContactPersonJson.
        super<BaseAssociatedContactPerson>.insertContactPersonsJson(jsonObject)
    }

    fun isBatchPayments(): Boolean = isBatchPayments

    fun isBillReconciliationViolated(): Boolean? = isBillReconciliationViolated

    fun isContactLinkedWithZCRM(): Boolean = isContactLinkedWithZCRM

    fun isDraft(): Boolean = isDraft

    fun isEInvoiceSupportedInDetails(): Boolean {
        // The result is true only for invoices or credit notes whose e-invoice status passes
        // StringUtils.isValid. A null einvoice_details or status gives false.
        return if (is_peppol_supported) {
            ("invoices" == mModule || "credit_notes" == mModule) &&
                einvoice_details?.status?.let { StringUtils.isValid(it) } == true
        } else {
            (mModule == "invoices" || mModule == "credit_notes") &&
                einvoice_details?.status?.let { StringUtils.isValid(it) } == true
        }
    }

    fun isGoodsAvailable(): Boolean = isGoodsAvailable

    fun isIgnoreAutoNumberGeneration(): Boolean = isIgnoreAutoNumberGeneration

    /**
     * Items flagged isToDelete are ignored. For example, a list whose only item is marked for
     * deletion gives false, and a null list also gives false.
     */
    fun isLineItemAdded(): Boolean = line_items?.any { !it.isToDelete } ?: false

    fun isLoyaltyEnabled(): Boolean = isLoyaltyEnabled

    /**
     * This tests next_correction_invoice_id, not a field with "cancellation" in its name.
     */
    fun isNextCancellationInvoiceIdAvaialble(): Boolean = StringUtils.isValid(next_correction_invoice_id)

    fun isPartialExemptionApplied(): Boolean = isPartialExemptionApplied

    fun isPeriodEndJournal(): Boolean = isPeriodEndJournal

    fun isProgressInvoice(): Boolean = isProgressInvoice

    fun isProgressiveQuote(): Boolean = isProgressiveQuote

    fun isRCMApplicableForItemType(): Boolean = isRCMApplicableForItemType

    fun isUpdateCustomer(): Boolean = isUpdateCustomer

    fun isZohoTaxSyncFailed(): Boolean = isZohoTaxSyncFailed

    fun is_adv_tracking_in_package(): Boolean = is_adv_tracking_in_package

    fun is_advanced_tracking_missing(): Boolean = is_advanced_tracking_missing

    fun is_avalara_sync_failed(): Boolean = is_avalara_sync_failed

    fun is_backorder(): Boolean = is_backorder

    fun is_cancellation_invoice(): Boolean? = is_cancellation_invoice

    fun is_data_redacted(): Boolean = is_data_redacted

    fun is_digitally_signed(): Boolean = is_digitally_signed

    fun is_discount_before_tax(): Boolean? = is_discount_before_tax

    fun is_drop_shipment(): Boolean = is_drop_shipment

    fun is_edited_after_sign(): Boolean = is_edited_after_sign

    fun is_emailed(): Boolean = is_emailed

    fun is_export_with_payment(): Boolean = is_export_with_payment

    fun is_inclusive_tax(): Boolean = is_inclusive_tax

    fun is_kit_partial_return(): Boolean = is_kit_partial_return

    fun is_manually_fulfilled(): Boolean = is_manually_fulfilled

    fun is_partial_cancel_applicable(): Boolean = is_partial_cancel_applicable

    fun is_peppol_supported(): Boolean = is_peppol_supported

    fun is_picklist_allowed(): Boolean = is_picklist_allowed

    fun is_portal_enabled(): Boolean = is_portal_enabled

    fun is_received(): Boolean = is_received

    fun is_reverse_charge_applied(): Boolean = is_reverse_charge_applied

    fun is_salesreturn_allowed(): Boolean = is_salesreturn_allowed

    fun is_signature_enabled_in_template(): Boolean = is_signature_enabled_in_template

    fun is_signed_and_accepted(): Boolean = is_signed_and_accepted

    fun is_taxable(): Boolean = is_taxable

    fun is_tcs_amount_in_percent(): Boolean = is_tcs_amount_in_percent

    fun is_viewed_by_client(): Boolean = is_viewed_by_client

    fun is_viewed_in_mail(): Boolean = is_viewed_in_mail

    fun is_warehouse_restriction_applied(): Boolean = is_warehouse_restriction_applied

    fun setAccept_retainer(accept_retainer: Boolean) {
        this.accept_retainer = accept_retainer
    }

    fun setAcquisition_vat_summary(acquisition_vat_summary: ArrayList<Tax>?) {
        this.acquisition_vat_summary = acquisition_vat_summary
    }

    fun setAcquisition_vat_total_formatted(acquisition_vat_total_formatted: String?) {
        this.acquisition_vat_total_formatted = acquisition_vat_total_formatted
    }

    fun setAdjustment(adjustment: Double?) {
        this.adjustment = adjustment
    }

    fun setAdjustment_description(adjustment_description: String?) {
        this.adjustment_description = adjustment_description
    }

    fun setAdjustment_formatted(adjustment_formatted: String?) {
        this.adjustment_formatted = adjustment_formatted
    }

    fun setAllow_partial_payments(allow_partial_payments: Boolean?) {
        this.allow_partial_payments = allow_partial_payments
    }

    fun setAmountApplied(amountApplied: Double) {
        this.amountApplied = amountApplied
    }

    fun setAmountDue(amountDue: Double) {
        this.amountDue = amountDue
    }

    /**
     * This implements the ApproverListDetails setter by storing the given list as is. Null is
     * accepted.
     */
    override fun setApprovers_list(approvers_list: ArrayList<ApproverDetails>?) {
        this.approvers_list = approvers_list
    }

    fun setAuto_number_generation_group_id(auto_number_generation_group_id: String?) {
        this.auto_number_generation_group_id = auto_number_generation_group_id
    }

    fun setAvatax_exempt_no(avatax_exempt_no: String?) {
        this.avatax_exempt_no = avatax_exempt_no
    }

    fun setAvatax_use_code(avatax_use_code: String?) {
        this.avatax_use_code = avatax_use_code
    }

    fun setBalance(balance: Double?) {
        this.balance = balance
    }

    fun setBalance_formatted(balance_formatted: String?) {
        this.balance_formatted = balance_formatted
    }

    fun setBankAccountID(bankAccountID: String?) {
        this.bankAccountID = bankAccountID
    }

    fun setBcyTaxableTotal(bcyTaxableTotal: Double?) {
        this.bcyTaxableTotal = bcyTaxableTotal
    }

    fun setBcyTaxableTotalFormatted(bcyTaxableTotalFormatted: String?) {
        this.bcyTaxableTotalFormatted = bcyTaxableTotalFormatted
    }

    /**
     * The setter name drops the "is" prefix of the field it writes. Null is allowed because the
     * field is a Boolean?.
     */
    fun setBillReconciliationViolated(billReconciliationViolated: Boolean?) {
        isBillReconciliationViolated = billReconciliationViolated
    }

    fun setBill_id(bill_id: String?) {
        this.bill_id = bill_id
    }

    fun setBill_number(bill_number: String?) {
        this.bill_number = bill_number
    }
}
