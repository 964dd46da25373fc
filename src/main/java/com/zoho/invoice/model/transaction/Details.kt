package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.list.LateFeeInvoiceList
import com.zoho.invoice.model.list.LateFeeReferenceInvoice
import com.zoho.invoice.model.list.PackageBaseList
import com.zoho.invoice.model.list.PicklistBaseList
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.payments.PaymentListDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * Gson model for one transaction's detail view. Alternate JSON names let one class read both
 * customer and vendor documents (customer_id or vendor_id, customer_name or vendor_name). Java
 * serialization also writes every non-transient field, so those field types must be Serializable
 * too.
 */
class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    /**
     * Stays false when the key is missing, because Gson keeps the no-arg constructor's default for
     * absent keys.
     */
    @SerializedName("is_progress_invoice")
    var isProgressInvoice: Boolean = false

    @SerializedName("is_progressive_quote")
    var isProgressiveQuote: Boolean = false

    /**
     * Returns the local subStatusID, not the server field current_sub_status_id. The two are
     * separate and nothing here keeps them in sync.
     */
    fun fetchSubStatusId(): String? {
        return subStatusID
    }

    /**
     * When no list is stored, a fresh empty list comes back and is not kept. Items added to it are
     * lost unless passed back through setApproversList.
     */
    fun getApproversList(): ArrayList<ApproverDetails> {
        return approvers_list ?: arrayListOf()
    }

    fun getSubStatusIDToState(): HashMap<String?, String?>? {
        return subStatusIDToState
    }

    fun getSubStatusToID(): HashMap<String?, String?>? {
        return subStatusToID
    }

    fun getTaxExemptionReason(): String? {
        return tax_exemption_reason
    }

    fun getTaxID(): String? {
        return tax_id
    }

    fun getTaxInformation(): ArrayList<TaxInformation>? {
        return taxInformation
    }

    fun isShowDeliveryTerm(): Boolean {
        return showDeliveryTerm
    }

    fun isTaxable(): Boolean {
        return is_taxable
    }

    fun setAmountDue(amountDue: Double) {
        this.amountDue = amountDue
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getApproversList.
     */
    fun setApproversList(it: ArrayList<ApproverDetails>?) {
        approvers_list = it
    }

    /**
     * Writes subStatusID only. current_sub_status_id, which the server sends, is left unchanged.
     */
    fun setCurrentSubStatusID(subStatusID: String?) {
        this.subStatusID = subStatusID
    }

    fun setCurrentSubStatusName(subStatusTxt: String?) {
        this.subStatusTxt = subStatusTxt
    }

    /**
     * The value is written to exchange_rate, so it is also what Gson emits under "exchange_rate".
     */
    fun setExchangeRate(exchangeRate: Double) {
        this.exchange_rate = exchangeRate
    }

    /**
     * The map is stored by reference, not copied, so later changes by the caller are visible here.
     */
    fun setSubStatusIDToState(hashMap: HashMap<String?, String?>?) {
        this.subStatusIDToState = hashMap
    }

    fun setSubStatusToID(hashMap: HashMap<String?, String?>?) {
        this.subStatusToID = hashMap
    }

    fun setTaxExemptionReason(taxReason: String?) {
        this.tax_exemption_reason = taxReason
    }

    fun setTaxID(taxID: String?) {
        this.tax_id = taxID
    }

    fun setTaxInformation(taxInformation: ArrayList<TaxInformation>?) {
        this.taxInformation = taxInformation
    }

    fun showAdjustment(): Boolean {
        return showAdjustment
    }

    fun showHSNSAC(): Boolean {
        return showHSNSAC
    }

    fun showSerialNumber(): Boolean {
        return showSerialNumber
    }

    fun showUPC(): Boolean {
        return showUPC
    }

    fun showUnitName(): Boolean {
        return showUnitName
    }

    fun showUpdateAddressCheckBox(): Boolean {
        return showUpdateAddressCheckBox
    }

    //Approvals related variables
    @SerializedName("approvers_list")
    override var approvers_list: ArrayList<ApproverDetails>? = null

    @SerializedName("submitted_by")
    override var submitted_by: String? = null

    @SerializedName("submitted_date_formatted")
    override var submitted_date_formatted: String? = null
    var mModule: String? = null
    var isGoodsAvailable: Boolean = false
    var editReason: String? = null
    var nextAction: String? = null
    var isIgnoreAutoNumberGeneration: Boolean = false
    var couponDetail: CouponDetails? = null
    var isUpdateCustomer: Boolean = false
    var customerDeliveryAddress: Address? = null

    @SerializedName("paid_status")
    var paid_status: String? = null

    @SerializedName("paid_status_formatted")
    var paid_status_formatted: String? = null

    @SerializedName("order_status")
    var order_status: String? = null
    @SerializedName("order_status_formatted")
    var order_status_formatted: String? = null

    var showUpdateAddressCheckBox: Boolean = false

    @SerializedName("accept_retainer")
    var accept_retainer: Boolean = false

    @SerializedName("acquisition_vat_summary")
    var acquisition_vat_summary: ArrayList<Tax>? = null

    @SerializedName("acquisition_vat_total_formatted")
    var acquisition_vat_total_formatted: String? = null

    @SerializedName("adjustment")
    var adjustment: Double? = null

    @SerializedName("adjustment_description")
    var adjustment_description: String? = null

    @SerializedName("adjustment_formatted")
    var adjustment_formatted: String? = null


    @SerializedName("allow_partial_payments")
    var allow_partial_payments: Boolean? = null

    @SerializedName("amount_applied")
    var amountApplied: Double = 0.0

    /**
     * Private with only a setter in this class, so it can change only through setAmountDue or
     * Gson.
     */
    @SerializedName("amount_due")
    private var amountDue: Double = 0.0

    @SerializedName("autonumbergenerationgroup_id")
    var auto_number_generation_group_id: String? = null

    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("bill_number")
    var bill_number: String? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    @SerializedName("closure_id")
    var closure_id: String? = null

    @SerializedName("comments")
    var comments: ArrayList<CommentDetails>? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("currency_formatter")
    var currency_formatter: TransactionCurrencyFormatter? = null

    @SerializedName("currency_id")
    var currency_id: String? = null

    /**
     * Both "date" and "start_date" fill this field. If a payload carries both, whichever Gson
     * reads last wins.
     */
    @SerializedName("date", alternate = ["start_date"])
    var date: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("debit_notes")
    var debit_notes: ArrayList<DebitNote>? = null

    @SerializedName("billing_address")
    private var billing_address: Address? = null

    /**
     * Holds the customer id on sales documents and the vendor id on purchase documents, so callers
     * must know which kind they hold.
     */
    @SerializedName("customer_id", alternate = ["vendor_id"])
    private var contact_id: String? = null

    @SerializedName("customer_name", alternate = ["vendor_name"])
    private var contact_name: String? = null

    @SerializedName("contact_person_details")
    private var contact_person_details: ArrayList<ContactPerson>? = null

    @SerializedName("contact_persons_details")
    private var contact_persons_details: ArrayList<ContactPerson>? = null

    @SerializedName("currency_symbol")
    private var currency_symbol: String? = null

    @SerializedName("discount_amount_formatted")
    private var discount_amount_formatted: String? = null

    @SerializedName("discount_applied_on_amount_formatted")
    private var discount_applied_on_amount_formatted: String? = null

    @SerializedName("discount_type")
    private var discount_type: String? = null

    @SerializedName("is_discount_before_tax")
    private var is_discount_before_tax: Boolean? = null

    @SerializedName("is_inclusive_tax")
    private var is_inclusive_tax: Boolean = false

    @SerializedName("is_taxable")
    private var is_taxable: Boolean = false

    @SerializedName("payment_terms_label")
    private var payment_terms_label: String? = null

    @SerializedName("tax_exemption_reason")
    private var tax_exemption_reason: String? = null

    @SerializedName("tax_id")
    private var tax_id: String? = null

    @SerializedName("is_reverse_charge_applied")
    var is_reverse_charge_applied: Boolean = false

    var defaultTaxID: String? = null

    //transaction details with line items and tax info's
    var oneTimeLineItemTaxInfo: TaxInformation? = null

    @SerializedName("qr_code")
    private var qrCodeDetails: QRCodeDetails? = null

    @SerializedName("pickup_location")
    var pickupLocation: SOPickUpLocation? = null

    @SerializedName("contact_persons_associated")
    override var contactPersonsAssociated: ArrayList<ContactPerson>? = null
    private var _customerCreditLimit: Double? = null
    private var _outStandingReceivableAmount: Double? = null
    private var _outStandingReceivableAmountFormatted: String? = null
    private var _unUsedCustomerStoreCredits: Double? = null
    private var _unUsedCustomerStoreCreditsFormatted: String? = null
    /**
     * The tax-argument builders read only element 0 of this list. When it is non-null it must hold
     * at least one entry, or indexing throws IndexOutOfBoundsException.
     */
    private var taxInformation: ArrayList<TaxInformation>? = null
    private var phoneNumber: String? = null
    private var roundings: Double? = null
    private var template_id: String? = null
    private var showSerialNumber = false
    private var showHSNSAC = false
    private var showUPC = false
    private var showUnitName = false
    private var showAdjustment = false
    private var computedDiscount: String? = null
    private var computedRoundOff: String? = null
    private var showDeliveryTerm = false
    private var isLoyaltyEnabled = false
    private var defaultPurchaseTaxID: String? = null
    private var defaultPurchaseTaxExemptionCode: String? = null
    private var isContactLinkedWithZCRM = false
    private var manualJournalType: String? = null
    private var manualJournalFiscalYear = 0
    private var isPeriodEndJournal = false
    private var computationType: String? = null
    var indirectTDSTaxId: String? = null

    @SerializedName("is_viewed_in_mail")
    var is_viewed_in_mail: Boolean = false

    @SerializedName("payment_form")
    var payment_form: String? = null

    @SerializedName("drawn_status")
    private var drawnStatus: String? = null

    @SerializedName("drawn_status_formatted")
    private var drawnStatusFormatted: String? = null

    @SerializedName("delivery_address")
    var delivery_address: Address? = null

    @SerializedName("dispatch_from_address")
    var dispatchFromAddress: Address? = null

    @SerializedName("estimate_id")
    var estimate_id: String? = null

    @SerializedName("exceptions")
    var exceptions: ArrayList<String>? = null

    @SerializedName("invoice_conversion_type")
    var invoice_conversion_type: String? = null

    @SerializedName("loyalty_points_earned")
    var loyalty_points_earned: String? = null

    @SerializedName("loyalty_redemption_otp_id")
    var loyalty_redemption_otp_id: String? = null

    @SerializedName("order_reference_id")
    var order_reference_id: String? = null

    @SerializedName("payment_terms")
    var payment_terms: String? = null

    @SerializedName("project_id")
    var project_id: String? = null

    @SerializedName("project_name")
    var project_name: String? = null

    @SerializedName("property_id")
    var property_id: String? = null

    @SerializedName("property_name")
    var property_name: String? = null

    @SerializedName("purchaseorder_id")
    var purchaseorder_id: String? = null

    @SerializedName("purchaseorder_number")
    var purchaseorder_number: String? = null

    @SerializedName("place_of_supply")
    var place_of_supply: String? = null

    @SerializedName("payments")
    var payments: ArrayList<PaymentListDetails>? = null

    @SerializedName("invoice_id")
    var invoice_id: String? = null

    @SerializedName("invoice_number")
    var invoice_number: String? = null

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("credits")
    var credits: ArrayList<Credits>? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("batch_payments")
    var batchPayments: ArrayList<BatchPaymentDetail>? = null

    @SerializedName("is_batch_payments")
    var isBatchPayments: Boolean = false

    @SerializedName("is_partial_exemption_applied")
    var isPartialExemptionApplied: Boolean = false

    @SerializedName("reverse_charge_tax_ids")
    var reverse_charge_tax_ids: ArrayList<String>? = null

    @SerializedName("vat_treatment")
    var vat_treatment: String? = null

    @SerializedName("cancellation_invoice_id")
    var cancellation_invoice_id: String? = null

    @SerializedName("challan_type")
    var challan_type: String? = null

    @SerializedName("challan_type_formatted")
    var challan_type_formatted: String? = null

    @SerializedName("client_viewed_time_formatted")
    var client_viewed_time_formatted: String? = null

    @SerializedName("color_code")
    var color_code: String? = null

    @SerializedName("coupon_code")
    var couponCode: String? = null

    @SerializedName("created_date")
    var created_date: String? = null

    @SerializedName("created_time")
    var created_time: String? = null

    @SerializedName("created_time_formatted")
    var created_time_formatted: String? = null

    @SerializedName("creditnote_id")
    var creditnote_id: String? = null

    @SerializedName("creditnote_number")
    var creditnote_number: String? = null

    @SerializedName("creditnote_refunds")
    var creditnote_refunds: ArrayList<RefundDetails>? = null

    @SerializedName("credits_applied")
    var credits_applied: String? = null

    @SerializedName("credits_applied_formatted")
    var credits_applied_formatted: String? = null

    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    var customerDisplayName: String? = null

    @SerializedName("delivery_customer_id")
    var delivery_customer_id: String? = null

    @SerializedName("delivery_customer_name")
    var delivery_customer_name: String? = null

    @SerializedName("delivery_date")
    var delivery_date: String? = null

    @SerializedName("delivery_date_formatted")
    var delivery_date_formatted: String? = null

    @SerializedName("raltatra_id")
    var raltatra_id: String? = null

    @SerializedName("raltatra_number")
    var raltatra_number: String? = null

    @SerializedName("discount_account_id")
    var discount_account_id: String? = null

    @SerializedName("due_date")
    var due_date: String? = null

    @SerializedName("due_date_formatted")
    var due_date_formatted: String? = null

    @SerializedName("early_payment_discount_amount")
    var earlyPaymentDiscountAmount: String? = null

    @SerializedName("early_payment_discount_amount_formatted")
    var earlyPaymentDiscountAmountFormatted: String? = null

    @SerializedName("early_payment_discount_due_days")
    var earlyPaymentDiscountDueDays: String? = null

    @SerializedName("early_payment_discount_percentage")
    var earlyPaymentDiscountPercentage: String? = null

    @SerializedName("einvoice_details")
    var einvoice_details: EInvoiceDetails? = null

    @SerializedName("einvoice_status")
    var eInvoiceStatus: String? = null

    @SerializedName("end_date")
    var end_date: String? = null

    @SerializedName("end_date_formatted")
    var end_date_formatted: String? = null

    @SerializedName("entry_number")
    var entry_number: String? = null

    @SerializedName("estimate_number")
    var estimate_number: String? = null

    @SerializedName("exchange_rate")
    var exchange_rate: Double = 0.0

    @SerializedName("expiry_date")
    var expiry_date: String? = null

    @SerializedName("expiry_date_formatted")
    var expiry_date_formatted: String? = null

    @SerializedName("has_unconfirmed_line_item")
    var has_unconfirmed_line_item: Boolean = false

    @SerializedName("include_in_vat_return")
    var include_in_vat_return: Boolean = false

    @SerializedName("invoiced_estimate_id")
    var invoiced_estimate_id: String? = null

    @SerializedName("is_emailed")
    var is_emailed: Boolean = false

    @SerializedName("is_portal_enabled")
    var is_portal_enabled: Boolean = false

    @SerializedName("is_signature_enabled_in_template")
    var is_signature_enabled_in_template: Boolean = false

    @SerializedName("is_viewed_by_client")
    var is_viewed_by_client: Boolean = false

    @SerializedName("is_zoho_tax_sync_failed")
    var isZohoTaxSyncFailed: Boolean = false

    @SerializedName("journal_id")
    var journal_id: String? = null

    @SerializedName("journal_number_prefix")
    var journal_number_prefix: String? = null

    @SerializedName("journal_number_suffix")
    var journal_number_suffix: String? = null

    @SerializedName("journal_type")
    var journal_type: String? = null

    @SerializedName("line_items")
    var line_items: ArrayList<LineItem>? = null

    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("no_of_copies")
    var no_of_copies: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("order_fulfillment_type")
    var orderFulfillmentType: String? = null

    @SerializedName("order_fulfillment_type_formatted")
    var order_fulfillment_type_formatted: String? = null

    @SerializedName("packages")
    var packages: ArrayList<PackageBaseList>? = null

    @SerializedName("picklists")
    var picklists: ArrayList<PicklistBaseList>? = null

    @SerializedName("payment_options")
    var payment_options: PaymentOptions? = null

    @SerializedName("is_export_with_payment")
    var is_export_with_payment: Boolean = false

    @SerializedName("payment_refunds")
    var payment_refunds: ArrayList<RefundDetails>? = null

    @SerializedName("preceding_invoice_id")
    var preceding_invoice_id: String? = null

    @SerializedName("price_precision")
    var price_precision: Int? = null

    @SerializedName("pricebook_id")
    var pricebook_id: String? = null

    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null

    @SerializedName("purchaseorders")
    var purchaseorders: ArrayList<PurchaseOrderList>? = null

    @SerializedName("purchasereceives")
    var purchasereceives: ArrayList<ReceiveBaseList>? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("reference_transaction_list")
    var reference_transaction_list: ArrayList<ReferenceTransactionList>? = null

    @SerializedName("salesorder_id")
    var salesorder_id: String? = null

    @SerializedName("salesorder_number")
    var salesorder_number: String? = null

    @SerializedName("tax_rounding_type")
    var tax_rounding_type: String? = null

    /**
     * Absent key gives 0.0, but an explicit JSON null still sets null, so readers must handle
     * both.
     */
    @SerializedName("total")
    var total: Double? = 0.0

    @SerializedName("total_feet")
    var total_feet: Double? = 0.0

    @SerializedName("worksite_id")
    var worksite_id: String? = null

    @SerializedName("worksite_name")
    var worksite_name: String? = null

    @SerializedName("is_advanced_tracking_missing")
    var is_advanced_tracking_missing: Boolean = false

    @SerializedName("avatax_exempt_no")
    var avatax_exempt_no: String? = null

    @SerializedName("avatax_use_code")
    var avatax_use_code: String? = null

    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    @SerializedName("bank_account_id")
    var bankAccountID: String? = null

    @SerializedName("bank_account_details")
    var bankAccountDetails: BankAccountDetails? = null

    @SerializedName("bcy_taxable_total")
    var bcyTaxableTotal: Double? = null

    @SerializedName("bcy_taxable_total_formatted")
    var bcyTaxableTotalFormatted: String? = null

    @SerializedName("billed_status")
    var billed_status: String? = null

    @SerializedName("billed_status_formatted")
    var billed_status_formatted: String? = null

    @SerializedName("bills_credited")
    var bills_credited: ArrayList<BillsList>? = null

    @SerializedName("can_create_bill_of_entry")
    var can_create_bill_of_entry: Boolean = false

    @SerializedName("can_fetch_redacted_data")
    var can_fetch_redacted_data: Boolean = false

    @SerializedName("can_send_in_mail")
    var can_send_in_mail: Boolean = false

    @SerializedName("can_show_kit_return")
    var can_show_kit_return: Boolean = false

    @SerializedName("cfdi_reference_type")
    var cfdi_reference_type: String? = null

    @SerializedName("cfdi_usage")
    var cfdi_usage: String? = null

    @SerializedName("checkout_ip")
    var checkoutIP: String? = null

    @SerializedName("delivery_method")
    var delivery_method: String? = null

    @SerializedName("delivery_org_address_id")
    var delivery_org_address_id: String? = null

    @SerializedName("deposit_to_account_id")
    var deposit_to_account_id: String? = null

    @SerializedName("destination_of_supply")
    var destination_of_supply: String? = null

    @SerializedName("discount")
    var discount: String? = null

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

    @SerializedName("due_days")
    var due_days: String? = null

    @SerializedName("ewaybill_id")
    var ewaybill_id: String? = null

    @SerializedName("ewaybill_status")
    var ewaybill_status: String? = null

    @SerializedName("fraud_analysis")
    var fraudAnalysis: SOFraudAnalysis? = null

    @SerializedName("full_cancel_details")
    var fullCancelDetails: FullCancelDetails? = null

    @SerializedName("gst_no")
    var gst_no: String? = null

    @SerializedName("gst_treatment")
    var gst_treatment: String? = null

    @SerializedName("gst_treatment_formatted")
    var gst_treatment_formatted: String? = null

    @SerializedName("has_qty_cancelled")
    var hasQtyCancelled: Boolean = false

    @SerializedName("html_string")
    var html_string: String? = null

    /**
     * Plain Int, so a missing key reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName("invoiced_so_status")
    var invoiced_so_status: Int = 0

    @SerializedName("invoiced_status")
    var invoiced_status: String? = null

    @SerializedName("invoiced_status_formatted")
    var invoiced_status_formatted: String? = null

    @SerializedName("invoices_credited")
    var invoices_credited: ArrayList<InvoiceList>? = null

    @SerializedName("is_adv_tracking_in_package")
    var is_adv_tracking_in_package: Boolean = false

    @SerializedName("is_avalara_sync_failed")
    var is_avalara_sync_failed: Boolean = false

    @SerializedName("is_backorder", alternate = ["is_backordered"])
    var is_backorder: Boolean = false

    @SerializedName("is_data_redacted")
    var is_data_redacted: Boolean = false

    @SerializedName("is_digitally_signed")
    var is_digitally_signed: Boolean = false

    @SerializedName("is_drop_shipment", alternate = ["is_dropshipped"])
    var is_drop_shipment: Boolean = false

    @SerializedName("is_edited_after_sign")
    var is_edited_after_sign: Boolean = false

    @SerializedName("is_manually_fulfilled")
    var is_manually_fulfilled: Boolean = false

    @SerializedName("is_partial_cancel_applicable")
    var is_partial_cancel_applicable: Boolean = false

    @SerializedName("is_peppol_supported")
    var is_peppol_supported: Boolean = false

    @SerializedName("is_picklist_allowed")
    var is_picklist_allowed: Boolean = false

    @SerializedName("is_received")
    var is_received: Boolean = false

    @SerializedName("is_salesreturn_allowed")
    var is_salesreturn_allowed: Boolean = false

    @SerializedName("is_signed_and_accepted")
    var is_signed_and_accepted: Boolean = false

    @SerializedName("is_kit_partial_return")
    var is_kit_partial_return: Boolean = false

    @SerializedName("is_warehouse_restriction_applied")
    var is_warehouse_restriction_applied: Boolean = false

    @SerializedName("late_fee_invoices")
    var late_fee_invoices: ArrayList<LateFeeInvoiceList>? = null

    @SerializedName("late_fee_reference_invoice")
    var late_fee_reference_invoice: LateFeeReferenceInvoice? = null

    @SerializedName("manual_child_invoices_count")
    var manual_child_invoices_count: String? = null

    @SerializedName("merchant_gst_no")
    var merchant_gst_no: String? = null

    @SerializedName("merchant_id")
    var merchant_id: String? = null

    @SerializedName("merchant_name")
    var merchant_name: String? = null

    @SerializedName("next_correction_invoice_id")
    var next_correction_invoice_id: String? = null

    @SerializedName("next_invoice_date_formatted")
    var next_invoice_date_formatted: String? = null

    @SerializedName("order_sub_status_formatted")
    var order_sub_status_formatted: String? = null

    @SerializedName("order_sub_statuses")
    var order_sub_statuses: ArrayList<CustomStatusDetails>? = null

    @SerializedName("packed_so_status")
    var packed_so_status: Int = 0

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("payment_mode_name")
    var payment_mode_name: String? = null

    @SerializedName("payment_made")
    var payment_made: String? = null

    @SerializedName("payment_made_formatted")
    var payment_made_formatted: String? = null

    @SerializedName("pickup_location_id")
    var pickupLocationId: String? = null

    @SerializedName("zcrm_potential_id")
    var crmPotentialID: String? = null

    @SerializedName("zcrm_potential_name")
    var crmPotentialName: String? = null

    @SerializedName("current_sub_status_id")
    var current_sub_status_id: String? = null

    @SerializedName("current_sub_status")
    var current_sub_status: String? = null

    var subStatusID: String? = null
    var subStatusTxt: String? = null
    private var subStatusToID: HashMap<String?, String?>? = null
    private var subStatusIDToState: HashMap<String?, String?>? = null

    /**
     * Builds a map from three-letter to two-letter country codes, for example "USA" to "US". The
     * full set of available locales is scanned on every call.
     */
    private fun getCountryLocaleMap(): HashMap<String, String> {
        val locale: HashMap<String, String> = HashMap<String, String>()
        for (locales in Locale.getAvailableLocales()) {
            try {
                // isO3Country throws MissingResourceException when a locale has no three-letter
                // code. The catch drops only that locale. Several locales share a country and
                // write the same value, so the overwrites are harmless.
                locale[locales.isO3Country] = locales.country
            } catch (e: Exception) {
                // Locales without a three-letter country code are skipped
            }
        }
        return locale
    }

    /**
     * Builds the tax fields sent with the transaction. Reverse charge to the United Arab Emirates
     * takes an early return with entity details only. Every other case sends tax_id plus three
     * whitelisted keys from the first tax entry.
     */
    fun getSerializableTaxArguments(): Map<String, String> {
        val selectedTax: MutableMap<String, String> = HashMap()
        // country_code is looked up as a three-letter code, so "ARE" gives "AE". A two-letter or
        // unknown code gives null and skips the first branch.
        val mCountryCode = getCountryLocaleMap()[customerDeliveryAddress?.country_code]
        if (customerDeliveryAddress != null && is_reverse_charge_applied && mCountryCode == "AE") {
            // Missing entity fields are sent as empty strings so the key is always present in this
            // branch.
            selectedTax["entity_type"] = customerDeliveryAddress?.entity_type?:""
            selectedTax["exemption_certificate_number"] =
                customerDeliveryAddress?.exemption_certificate_number?:""
            // A null is_doing_business_in_uae becomes the string "null", because toString on a
            // nullable receiver does not throw.
            selectedTax["doing_business_in_uae"] = customerDeliveryAddress?.is_doing_business_in_uae.toString()
            // Returning here leaves out tax_id and the keys from taxInformation entirely.
            return selectedTax
        }
        // The cast is unchecked. A null value under one of the whitelisted keys will fail at the
        // !! below, not here.
        val taxArgs =
            (if (taxInformation != null) taxInformation!![0].originalMap else null) as Map<String, String>?
        if (tax_id != null && tax_id !== "") {
            // tax_id goes in before the loop. None of the three copied keys is "tax_id", so it is
            // never overwritten.
            selectedTax["tax_id"] = tax_id!!
        }
        if (taxArgs != null) {
            // Only these three keys are copied from the first tax entry. Every other key in
            // originalMap is dropped.
            for (mapKey in taxArgs.keys) {
                when (mapKey) {
                    "product_type_converted_name", "tax_authority_id", "tax_authority_name" -> {
                        selectedTax[mapKey] = taxArgs[mapKey]!!
                    }
                }
            }
        }
        return selectedTax
    }

    /**
     * Same UAE reverse-charge branch as getSerializableTaxArguments. Otherwise it copies every key
     * of the first tax entry's originalMap rather than a whitelist.
     */
    fun getSerializableTaxInfoMap(): Map<String, String?>? {
        val selectedTax: MutableMap<String, String?> = HashMap()
        val mCountryCode = getCountryLocaleMap()[customerDeliveryAddress?.country_code]
        // No separate null check on the address is needed. A null address makes the country lookup
        // null, and null never equals "AE".
        if (is_reverse_charge_applied && mCountryCode == "AE") {
            selectedTax["entity_type"] = customerDeliveryAddress?.entity_type?:""
            selectedTax["exemption_certificate_number"] =
                customerDeliveryAddress?.exemption_certificate_number?:""
            selectedTax["doing_business_in_uae"] = customerDeliveryAddress?.is_doing_business_in_uae.toString()
            return selectedTax
        }
        val taxArgs =
            if (taxInformation != null) taxInformation!![0].originalMap else null
        taxArgs?.let { selectedTax.putAll(it) }
        taxArgs?.let { selectedTax.putAll(it) }
        // Set after the map copy, so it replaces any tax_id from originalMap. A null tax_id is
        // stored as a null value, not left out.
        selectedTax["tax_id"] = tax_id
        return selectedTax
    }
}
