package com.zoho.invoice.model.transaction

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import java.io.Serializable

/**
 * Gson fills this model from JSON and Java serialization can also write it. Every field type must
 * itself be Serializable, or writing an instance throws NotSerializableException. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one,
 * and instances serialized before the change no longer read back. The class is open, and Gson
 * rejects any subclass that declares a field with one of the JSON names used here.
 */
@StabilityInferred(parameters = 0)
open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    @SerializedName("sub_total_formatted")
    var sub_total_formatted: String? = null

    @SerializedName("sub_total_inclusive_of_tax")
    var sub_total_inclusive_of_tax: String? = null

    @SerializedName("sub_total_inclusive_of_tax_formatted")
    var sub_total_inclusive_of_tax_formatted: String? = null

    @SerializedName("subject_content")
    var subject_content: String? = null

    /**
     * Gson writes private fields through reflection, so this is filled from JSON even though it is
     * private.
     */
    @SerializedName("submitted_by")
    private var submitted_by: String? = null
    /**
     * This override satisfies the contract of an interface this class implements. Changing its
     * name or parameter type breaks that conformance.
     */
    override fun setSubmitted_by(submitted_by: String?) {
        this.submitted_by = submitted_by
    }

    @SerializedName("submitted_date_formatted")
    private var submitted_date_formatted: String? = null

    override fun setSubmitted_date_formatted(submitted_date_formatted: String?) {
        this.submitted_date_formatted = submitted_date_formatted
    }

    /**
     * This is null when the key is absent or JSON null, and an empty list only for []. Callers
     * must treat null and empty as different states.
     */
    @SerializedName("subscriptions")
    var subscriptions: ArrayList<SubscriptionInfo>? = null

    @SerializedName("supply_date")
    var supply_date: String? = null

    @SerializedName("supply_date_formatted")
    var supply_date_formatted: String? = null

    @SerializedName("taxes")
    var taxes: ArrayList<Tax>? = null

    @SerializedName("taxengine_error_message")
    var taxEngineErrorMessage: String? = null

    @SerializedName("tax_selection_mode")
    var taxSelectionMode: String? = null

    var taxOverrideList: ArrayList<Tax>? = null

    @SerializedName("tax_override_preference")
    var taxOverridePreference: String? = null

    @SerializedName("tax_automation_address_preference")
    var taxAutomationAddressPreference: String? = null

    @SerializedName("tax_summary")
    var taxSummary: ArrayList<TaxSummaryDetails>? = null

    /**
     * Setting the raw amount does not update taxTotalFormatted. The two stay consistent only as
     * long as both come from the same response.
     */
    @SerializedName("tax_total")
    var taxTotal: Double? = null

    @SerializedName("tax_total_formatted")
    var taxTotalFormatted: String? = null

    /**
     * Unlike tcs_amount and total, this amount is kept as a String. Arithmetic on it needs parsing
     * first, and it may be null or non-numeric.
     */
    @SerializedName("tax_amount_withheld")
    var tax_amount_withheld: String? = null

    @SerializedName("tax_amount_withheld_formatted")
    var tax_amount_withheld_formatted: String? = null

    @SerializedName("tax_authority_name")
    var tax_authority_name: String? = null

    @SerializedName("tax_basis_type")
    var taxBasisType: String? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    @SerializedName("tax_id")
    var tax_id: String? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    @SerializedName("tax_reg_no")
    var tax_reg_no: String? = null

    @SerializedName("tax_rounding")
    var tax_rounding: String? = null

    @SerializedName("tax_source")
    var tax_source: String? = null

    @SerializedName("tax_specification")
    var tax_specification: String? = null

    @SerializedName("tax_treatment")
    var tax_treatment: String? = null

    @SerializedName("tax_treatment_formatted")
    var tax_treatment_formatted: String? = null

    @SerializedName("tcs_amount")
    var tcs_amount: Double? = null

    @SerializedName("tcs_amount_formatted")
    var tcs_amount_formatted: String? = null

    /**
     * The percentage is a String, not a number, so it has the same parsing caveat as the withheld
     * amount.
     */
    @SerializedName("tcs_percent")
    var tcs_percent: String? = null

    @SerializedName("tcs_section_formatted")
    var tcs_section_formatted: String? = null

    @SerializedName("tcs_tax_id")
    var tcs_tax_id: String? = null

    @SerializedName("tds_amount_formatted")
    var tds_amount_formatted: String? = null

    @SerializedName("tds_section_formatted")
    var tds_section_formatted: String? = null

    @SerializedName("tds_summary")
    var tds_summary: ArrayList<TDSSummaryDetails>? = null

    @SerializedName("tds_tax_id")
    var tds_tax_id: String? = null

    @SerializedName("template_id")
    var template_id: String? = null

    @SerializedName("template_name")
    var template_name: String? = null

    @SerializedName("template_type")
    var template_type: String? = null

    @SerializedName("terms")
    var terms: String? = null

    @SerializedName("total")
    var total: Double? = null

    var totalItemQty: String? = null

    @SerializedName("total_credits_used")
    var total_credits_used: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("start_date_formatted")
    var start_date_formatted: String? = null

    @SerializedName("special_transaction_type_formatted")
    var special_transaction_type_formatted: String? = null

    /**
     * Gson assigns fields directly and never calls these setters. Any logic added to a setter runs
     * only for explicit calls, not for parsed JSON.
     */
    fun setTotal_quantity(total_quantity: Double?) {
        this.total_quantity = total_quantity
    }

    /**
     * The parameter is non-null, so Kotlin callers cannot reset the type to null through this
     * setter.
     */
    fun setType(type: String) {
        this.type = type
    }

    @SerializedName("storefront_payment")
    var store_front_payment: SOStoreFrontPayment? = null

    var supply_date_mode: String? = null

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null

    fun setTotal_refunded_amount(total_refunded_amount: String?) {
        this.total_refunded_amount = total_refunded_amount
    }

    fun setTransactionPostingDate(transactionPostingDate: String?) {
        this.transactionPostingDate = transactionPostingDate
    }

    fun setTransactionPostingDateFormatted(transactionPostingDateFormatted: String?) {
        this.transactionPostingDateFormatted = transactionPostingDateFormatted
    }

    fun setTransaction_rounding_type(transaction_rounding_type: String?) {
        this.transaction_rounding_type = transaction_rounding_type
    }

    fun setUnInvoicedAmount(unInvoicedAmount: Double?) {
        this.unInvoicedAmount = unInvoicedAmount
    }

    fun setUnInvoicedAmountFormatted(unInvoicedAmountFormatted: String?) {
        this.unInvoicedAmountFormatted = unInvoicedAmountFormatted
    }

    fun setUn_billed_items(un_billed_items: com.zoho.invoice.model.bills.UnBilledItems?) {
        this.un_billed_items = un_billed_items
    }

    fun setUnpaid_child_invoices_count(unpaid_child_invoices_count: String?) {
        this.unpaid_child_invoices_count = unpaid_child_invoices_count
    }

    fun setUnprocessedPaymentAmount(unprocessedPaymentAmount: Double?) {
        this.unprocessedPaymentAmount = unprocessedPaymentAmount
    }

    fun setUnused_credits_payable_amount(unused_credits_payable_amount: Double?) {
        this.unused_credits_payable_amount = unused_credits_payable_amount
    }

    fun setUnused_credits_payable_amount_formatted(unused_credits_payable_amount_formatted: String?) {
        this.unused_credits_payable_amount_formatted = unused_credits_payable_amount_formatted
    }

    /**
     * Unlike the payable counterpart, this takes a non-null Double. Callers must supply a value,
     * such as 0.0, instead of null.
     */
    fun setUnused_credits_receivable_amount(unused_credits_receivable_amount: Double) {
        this.unused_credits_receivable_amount = unused_credits_receivable_amount
    }

    fun setUnused_credits_receivable_amount_formatted(unused_credits_receivable_amount_formatted: String?) {
        this.unused_credits_receivable_amount_formatted = unused_credits_receivable_amount_formatted
    }

    fun setUnused_retainer_payments(unused_retainer_payments: Double?) {
        this.unused_retainer_payments = unused_retainer_payments
    }

    fun setUpdateCustomer(isUpdateCustomer: Boolean) {
        this.isUpdateCustomer = isUpdateCustomer
    }

    fun setVat_treatment(vat_treatment: String?) {
        this.vat_treatment = vat_treatment
    }

    fun setVendor_credit_id(vendor_credit_id: String?) {
        this.vendor_credit_id = vendor_credit_id
    }

    fun setVendor_credit_number(vendor_credit_number: String?) {
        this.vendor_credit_number = vendor_credit_number
    }

    fun setVendor_credit_refunds(vendor_credit_refunds: ArrayList<RefundDetails>?) {
        this.vendor_credit_refunds = vendor_credit_refunds
    }

    fun setVendor_credits(vendor_credits: ArrayList<VendorCreditsList>?) {
        this.vendor_credits = vendor_credits
    }

    /**
     * The parameter is non-null, so "no credits applied" has to be passed as 0.0, not null.
     */
    fun setVendor_credits_applied(vendor_credits_applied: Double) {
        this.vendor_credits_applied = vendor_credits_applied
    }

    fun setVendor_credits_applied_formatted(vendor_credits_applied_formatted: String?) {
        this.vendor_credits_applied_formatted = vendor_credits_applied_formatted
    }

    fun setWrite_off_amount(write_off_amount: Double?) {
        this.write_off_amount = write_off_amount
    }

    fun setWrite_off_amount_formatted(write_off_amount_formatted: String?) {
        this.write_off_amount_formatted = write_off_amount_formatted
    }

    fun setZohoTaxSyncFailed(isZohoTaxSyncFailed: Boolean) {
        this.isZohoTaxSyncFailed = isZohoTaxSyncFailed
    }

    fun set_adv_tracking_in_package(is_adv_tracking_in_package: Boolean) {
        this.is_adv_tracking_in_package = is_adv_tracking_in_package
    }

    fun set_advanced_tracking_missing(is_advanced_tracking_missing: Boolean) {
        this.is_advanced_tracking_missing = is_advanced_tracking_missing
    }

    fun set_avalara_sync_failed(is_avalara_sync_failed: Boolean) {
        this.is_avalara_sync_failed = is_avalara_sync_failed
    }

    fun set_backorder(is_backorder: Boolean) {
        this.is_backorder = is_backorder
    }

    /**
     * This accepts null, unlike most flag setters here. The flag can therefore be returned to an
     * unknown state instead of being forced to true or false.
     */
    fun set_cancellation_invoice(is_cancellation_invoice: Boolean?) {
        this.is_cancellation_invoice = is_cancellation_invoice
    }

    fun set_customerCreditLimit(_customerCreditLimit: Double?) {
        this._customerCreditLimit = _customerCreditLimit
    }

    fun set_data_redacted(is_data_redacted: Boolean) {
        this.is_data_redacted = is_data_redacted
    }

    fun set_digitally_signed(is_digitally_signed: Boolean) {
        this.is_digitally_signed = is_digitally_signed
    }

    /**
     * This is nullable like set_cancellation_invoice. Null means the preference is unset, which is
     * distinct from false.
     */
    fun set_discount_before_tax(is_discount_before_tax: Boolean?) {
        this.is_discount_before_tax = is_discount_before_tax
    }

    fun set_drop_shipment(is_drop_shipment: Boolean) {
        this.is_drop_shipment = is_drop_shipment
    }

    fun set_edited_after_sign(is_edited_after_sign: Boolean) {
        this.is_edited_after_sign = is_edited_after_sign
    }

    fun set_emailed(is_emailed: Boolean) {
        this.is_emailed = is_emailed
    }

    fun set_export_with_payment(is_export_with_payment: Boolean) {
        this.is_export_with_payment = is_export_with_payment
    }

    fun set_inclusive_tax(is_inclusive_tax: Boolean) {
        this.is_inclusive_tax = is_inclusive_tax
    }

    fun set_manually_fulfilled(is_manually_fulfilled: Boolean) {
        this.is_manually_fulfilled = is_manually_fulfilled
    }

    /**
     * The formatted counterpart below is a separate field and is not derived from this value. Set
     * both when changing the amount in code.
     */
    fun set_outStandingReceivableAmount(_outStandingReceivableAmount: Double?) {
        this._outStandingReceivableAmount = _outStandingReceivableAmount
    }

    fun set_outStandingReceivableAmountFormatted(_outStandingReceivableAmountFormatted: String?) {
        this._outStandingReceivableAmountFormatted = _outStandingReceivableAmountFormatted
    }

    fun set_partial_cancel_applicable(is_partial_cancel_applicable: Boolean) {
        this.is_partial_cancel_applicable = is_partial_cancel_applicable
    }

    fun set_peppol_supported(is_peppol_supported: Boolean) {
        this.is_peppol_supported = is_peppol_supported
    }

    fun set_picklist_allowed(is_picklist_allowed: Boolean) {
        this.is_picklist_allowed = is_picklist_allowed
    }

    fun set_portal_enabled(is_portal_enabled: Boolean) {
        this.is_portal_enabled = is_portal_enabled
    }

    fun set_received(is_received: Boolean) {
        this.is_received = is_received
    }

    fun set_reverse_charge_applied(is_reverse_charge_applied: Boolean) {
        this.is_reverse_charge_applied = is_reverse_charge_applied
    }

    fun set_salesreturn_allowed(is_salesreturn_allowed: Boolean) {
        this.is_salesreturn_allowed = is_salesreturn_allowed
    }

    fun set_signature_enabled_in_template(is_signature_enabled_in_template: Boolean) {
        this.is_signature_enabled_in_template = is_signature_enabled_in_template
    }

    fun set_signed_and_accepted(is_signed_and_accepted: Boolean) {
        this.is_signed_and_accepted = is_signed_and_accepted
    }

    fun set_taxable(is_taxable: Boolean) {
        this.is_taxable = is_taxable
    }

    fun set_tcs_amount_in_percent(is_tcs_amount_in_percent: Boolean) {
        this.is_tcs_amount_in_percent = is_tcs_amount_in_percent
    }

    /**
     * As with the outstanding amount, the number and its formatted text are set independently and
     * can drift apart if only one is updated.
     */
    fun set_unUsedCustomerStoreCredits(_unUsedCustomerStoreCredits: Double?) {
        this._unUsedCustomerStoreCredits = _unUsedCustomerStoreCredits
    }

    fun set_unUsedCustomerStoreCreditsFormatted(_unUsedCustomerStoreCreditsFormatted: String?) {
        this._unUsedCustomerStoreCreditsFormatted = _unUsedCustomerStoreCreditsFormatted
    }

    fun set_viewed_by_client(is_viewed_by_client: Boolean) {
        this.is_viewed_by_client = is_viewed_by_client
    }

    fun set_viewed_in_mail(is_viewed_in_mail: Boolean) {
        this.is_viewed_in_mail = is_viewed_in_mail
    }

    fun set_warehouse_restriction_applied(is_warehouse_restriction_applied: Boolean) {
        this.is_warehouse_restriction_applied = is_warehouse_restriction_applied
    }

}
