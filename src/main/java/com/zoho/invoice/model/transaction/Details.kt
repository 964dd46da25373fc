/*
 * Models one sales or purchase transaction (invoice, estimate, bill, order, credit note and
 * similar) as Gson reads it from the server and as the app edits it and sends it back. Gson fills
 * the annotated fields, and alternate names let one field take either a customer key or a vendor
 * key. The mModule string, set directly or through the module setter, decides which id, number,
 * status and date label the derived getters return. constructJsonString builds the request: header
 * fields, a per-country tax block, a per-module block and then every line item, with private
 * helpers for kit components, payment gateways, batch payments, tax overrides and custom fields.
 * Journals and coupon checks have their own smaller builders, and copy() clones the object through
 * JSON. Nearly every branch keys on the module string, so mModule must be set before the
 * module-dependent members are used.
 */
package com.zoho.invoice.model.transaction

import com.zoho.invoice.model.list.transaction.ExpenseList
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
import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DataType
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.list.SalesReturnBaseList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.SupplyDateRequestParams
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.InvoiceFeatureAccess
import app.telvevan.TransactionTaxHelper.getTransactionTypeName

/**
 * Besides the Serializable marker, the class meets ApproverListDetails through approvers_list,
 * submitted_by and submitted_date_formatted. It meets BaseAssociatedContactPerson through
 * contactPersonsAssociated and the two insert functions that forward to that interface's bodies.
 * Gson builds instances through the no-argument constructor, so every initializer below, such as
 * isDraft = true and the empty taxOverrideList, also holds on a freshly parsed object for any key
 * the response leaves out.
 */
class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    /**
     * Only the getter is renamed, because isProgressInvoice() further down already takes the plain
     * getter name and no hand-written setter competes. On invoices, constructJsonString reads this
     * flag to add progress_invoice_details to each line that carries progressInvoiceDetails.
     */
    @SerializedName("is_progress_invoice")
    @get:JvmName("isProgressInvoiceValue")
    var isProgressInvoice: Boolean = false

    /**
     * The getter is renamed for the same reason as isProgressInvoice: the function
     * isProgressiveQuote() near the end owns the plain JVM name.
     */
    @SerializedName("is_progressive_quote")
    @get:JvmName("isProgressiveQuoteValue")
    var isProgressiveQuote: Boolean = false

    /**
     * Returns the sub-status id the app chose through setCurrentSubStatusID. This is separate from
     * current_sub_status_id, which holds the server's value.
     */
    fun fetchSubStatusId(): String? {
        return subStatusID
    }

    /**
     * Falls back to a new empty list when approvers_list is null. That list is not stored, so
     * adding to the result leaves approvers_list null.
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

    fun setApproversList(it: ArrayList<ApproverDetails>?) {
        approvers_list = it
    }

    /**
     * Writes subStatusID, the value fetchSubStatusId returns. subStatusTxt is set separately
     * through setCurrentSubStatusName, and nothing here keeps the two in step.
     */
    fun setCurrentSubStatusID(subStatusID: String?) {
        this.subStatusID = subStatusID
    }

    fun setCurrentSubStatusName(subStatusTxt: String?) {
        this.subStatusTxt = subStatusTxt
    }

    fun setExchangeRate(exchangeRate: Double) {
        this.exchange_rate = exchangeRate
    }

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
    /**
     * The module key that every module-dependent member switches on, with values such as
     * "invoices", "bills" or "salesorder". The module setter further down copies its value into
     * this field. Assigning mModule directly leaves module unchanged, so code that reads module
     * can see an older value.
     */
    var mModule: String? = null
    /**
     * The renamed getter leaves the name isGoodsAvailable() free for the function near the end. On
     * EU and UK purchases with a foreign tax treatment, this flag makes each line use
     * acquisition_vat_id instead of reverse_charge_vat_id. In South Africa it can blank the
     * reverse_charge_tax_id.
     */
    @get:JvmName("isGoodsAvailableValue")
    var isGoodsAvailable: Boolean = false
    /**
     * Sent as "reason" on invoices only, and only when non-empty.
     */
    var editReason: String? = null
    /**
     * Sent as next_action for any module, but only when non-empty.
     */
    var nextAction: String? = null
    /**
     * Sales receipts send ignore_auto_number_generation only when this is true; false leaves the
     * key out.
     */
    @get:JvmName("isIgnoreAutoNumberGenerationValue")
    var isIgnoreAutoNumberGeneration: Boolean = false
    /**
     * Its coupon_code is the value constructJsonString sends, and only when that code is
     * non-empty.
     */
    var couponDetail: CouponDetails? = null
    /**
     * The request gets is_update_customer only when this is true and the version is not Kenya.
     */
    @get:JvmName("isUpdateCustomerValue")
    @set:JvmName("setIsUpdateCustomerValue")
    var isUpdateCustomer: Boolean = false
    /**
     * The customer delivery address. For a UAE reverse-charge sale, the two tax argument maps read
     * its entity type, exemption certificate and business flag. Purchase orders delivered to a
     * customer send its address_id as delivery_customer_address_id.
     */
    var customerDeliveryAddress: Address? = null

    @SerializedName("paid_status")
    var paid_status: String? = null

    @SerializedName("paid_status_formatted")
    var paid_status_formatted: String? = null

    /**
     * transactionStatus returns this field instead of status for sales orders and purchase orders.
     * transactionStatusFormatted prefers order_sub_status_formatted over order_status_formatted
     * whenever the sub-status label is not blank.
     */
    @SerializedName("order_status")
    var order_status: String? = null
    @SerializedName("order_status_formatted")
    var order_status_formatted: String? = null

    var showUpdateAddressCheckBox: Boolean = false

    /**
     * Sent for estimates only, together with retainer_percentage.
     */
    @SerializedName("accept_retainer")
    var accept_retainer: Boolean = false

    @SerializedName("acquisition_vat_summary")
    var acquisition_vat_summary: ArrayList<Tax>? = null

    @SerializedName("acquisition_vat_total_formatted")
    var acquisition_vat_total_formatted: String? = null

    /**
     * A null adjustment leaves the adjustment key out of the request, following the null rule
     * described in constructJsonString.
     */
    @SerializedName("adjustment")
    var adjustment: Double? = null

    @SerializedName("adjustment_description")
    var adjustment_description: String? = null

    @SerializedName("adjustment_formatted")
    var adjustment_formatted: String? = null


    /**
     * Nullable: null leaves allow_partial_payments out of invoice and recurring-invoice requests
     * instead of sending false.
     */
    @SerializedName("allow_partial_payments")
    var allow_partial_payments: Boolean? = null

    @SerializedName("amount_applied")
    var amountApplied: Double = 0.0

    @SerializedName("amount_due")
    private var amountDue: Double = 0.0

    /**
     * Sent under its JSON name only when it is neither null nor blank.
     */
    @SerializedName("autonumbergenerationgroup_id")
    var auto_number_generation_group_id: String? = null

    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("bill_number")
    var bill_number: String? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    /**
     * Sent together with sales_channel and order_reference_id, and only on invoices whose
     * register_id is non-empty.
     */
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
     * Reads either date or start_date. On the way out, recurring invoices send it as start_date,
     * every other module as date, and journals as journal_date. If a response carries both keys,
     * Gson keeps whichever one it reads last.
     */
    @SerializedName("date", alternate = ["start_date"])
    var date: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("debit_notes")
    var debit_notes: ArrayList<DebitNote>? = null

    @SerializedName("billing_address")
    var billing_address: Address? = null

    /**
     * Holds the counterparty id for both sides of the business. Gson reads customer_id or
     * vendor_id into it. constructJsonString writes it back as customer_id for sales modules, and
     * as vendor_id for purchase orders, bills and vendor credits. The customer_id property further
     * down is an alias for it.
     */
    @SerializedName("customer_id", alternate = ["vendor_id"])
    var contact_id: String? = null

    /**
     * Uses the same dual mapping as contact_id. The read-only customer_name property returns it.
     */
    @SerializedName("customer_name", alternate = ["vendor_name"])
    var contact_name: String? = null

    @SerializedName("contact_person_details")
    private var contact_person_details: ArrayList<ContactPerson>? = null

    @SerializedName("contact_persons_details")
    var contact_persons_details: ArrayList<ContactPerson>? = null

    @SerializedName("currency_symbol")
    var currency_symbol: String? = null

    @SerializedName("discount_amount_formatted")
    var discount_amount_formatted: String? = null

    @SerializedName("discount_applied_on_amount_formatted")
    var discount_applied_on_amount_formatted: String? = null

    /**
     * Controls how discounts appear in the request. "multi_discount" turns each line's discount
     * into a discounts array, and "no_discount" is sent as an empty string. Any value other than
     * "item_level" lets a line's computed_discount be sent when the discount applies before tax.
     * Vendor credits never send this field.
     */
    @SerializedName("discount_type")
    var discount_type: String? = null

    /**
     * Nullable: null leaves is_discount_before_tax out of the request. In the computed-discount
     * checks, null fails the line-level "== true" test but passes the entity-level "!= true" test.
     */
    @SerializedName("is_discount_before_tax")
    // Public for property access; the JVM names keep clear of the is_*() / set_*() functions below.
    @get:JvmName("getIs_discount_before_tax") @set:JvmName("setIs_discount_before_tax")
    var is_discount_before_tax: Boolean? = null

    /**
     * Sent on every request, whatever the module or version.
     */
    @SerializedName("is_inclusive_tax")
    // Public for property access; the JVM names keep clear of the is_*() / set_*() functions below.
    @get:JvmName("getIs_inclusive_tax") @set:JvmName("setIs_inclusive_tax")
    var is_inclusive_tax: Boolean = false

    @SerializedName("is_taxable")
    // Public for property access; the JVM names keep clear of the is_*() / set_*() functions below.
    @get:JvmName("getIs_taxable") @set:JvmName("setIs_taxable")
    var is_taxable: Boolean = false

    @SerializedName("payment_terms_label")
    var payment_terms_label: String? = null

    @SerializedName("tax_exemption_reason")
    private var tax_exemption_reason: String? = null

    /**
     * The entity-level tax. The request carries it only for US, Canada and Australia sales when
     * isAvalaraEnabled is false. The two tax argument maps also read it: one adds it only when
     * non-empty, the other always writes it.
     */
    @SerializedName("tax_id")
    var tax_id: String? = null

    /**
     * Several version branches send this flag, and it also picks each sales line's tax id:
     * tempTaxId when true, tax_id when false, in the EU, UK, India and South Africa. For Indian
     * overseas and SEZ treatments, its value is sent as is_export_with_payment instead.
     */
    @SerializedName("is_reverse_charge_applied")
    @set:JvmName("set_reverse_charge_appliedValue")
    @get:JvmName("is_reverse_charge_appliedValue")
    var is_reverse_charge_applied: Boolean = false

    var defaultTaxID: String? = null

    //transaction details with line items and tax info's
    var oneTimeLineItemTaxInfo: TaxInformation? = null

    /**
     * A qrSource of "upi_id" hides the layout that canShowUPIQrCodeLayout controls.
     */
    @SerializedName("qr_code")
    var qrCodeDetails: QRCodeDetails? = null

    @SerializedName("pickup_location")
    var pickupLocation: SOPickUpLocation? = null

    /**
     * Gson fills it from contact_persons_associated. BaseAssociatedContactPerson reads it when
     * constructJsonString asks for the associated contact persons to be inserted.
     */
    @SerializedName("contact_persons_associated")
    override var contactPersonsAssociated: ArrayList<ContactPerson>? = null
    var _customerCreditLimit: Double? = null
    var _outStandingReceivableAmount: Double? = null
    private var _outStandingReceivableAmountFormatted: String? = null
    var _unUsedCustomerStoreCredits: Double? = null
    private var _unUsedCustomerStoreCreditsFormatted: String? = null
    private var taxInformation: ArrayList<TaxInformation>? = null
    var phoneNumber: String? = null
    private var roundings: Double? = null
    var template_id: String? = null
    private var showSerialNumber = false
    private var showHSNSAC = false
    private var showUPC = false
    private var showUnitName = false
    private var showAdjustment = false
    /**
     * computedDiscount and computedRoundOff are sent only when computationType is "all". The
     * discount also needs a percentage discount that is not applied before tax.
     */
    private var computedDiscount: String? = null
    private var computedRoundOff: String? = null
    private var showDeliveryTerm = false
    // Public for property access; the JVM names keep clear of the is_*() / set_*() functions below.
    @get:JvmName("getLoyaltyEnabled") @set:JvmName("setLoyaltyEnabled")
    var isLoyaltyEnabled = false
    /**
     * The purchase-side defaults for tax and exemption code, kept next to defaultTaxID. The
     * request builders here don't read them.
     */
    var defaultPurchaseTaxID: String? = null
    var defaultPurchaseTaxExemptionCode: String? = null
    /**
     * Together with the CRM preference in PreferenceUtil, this flag decides whether crmPotentialID
     * is sent.
     */
    private var isContactLinkedWithZCRM = false
    /**
     * When non-empty, it is sent as entity_type in the journal request. The value
     * "period_end_journal" also adds fiscal_year from manualJournalFiscalYear.
     */
    var manualJournalType: String? = null
    /**
     * Defaults to 0, and is sent only for period-end journals.
     */
    var manualJournalFiscalYear = 0
    private var isPeriodEndJournal = false
    /**
     * Only the value "all" has an effect. It adds computed discounts, tax on discount, line taxes,
     * round-off, computation_type and total to the request.
     */
    private var computationType: String? = null
    var indirectTDSTaxId: String? = null

    @SerializedName("is_viewed_in_mail")
    @set:JvmName("set_viewed_in_mailValue")
    @get:JvmName("is_viewed_in_mailValue")
    var is_viewed_in_mail: Boolean = false

    /**
     * Invoices send it in one of three shapes, chosen by version and preferences. Recurring
     * invoices and Mexican credit notes send it directly when their preference is on.
     */
    @SerializedName("payment_form")
    var payment_form: String? = null

    @SerializedName("payment_method")
    var payment_method: String? = null

    @SerializedName("drawn_status")
    private var drawnStatus: String? = null

    @SerializedName("drawn_status_formatted")
    private var drawnStatusFormatted: String? = null

    /**
     * Purchase orders with no delivery customer send this address's id as delivery_org_address_id.
     */
    @SerializedName("delivery_address")
    var delivery_address: Address? = null

    /**
     * Its address_id is sent as dispatch_from_address_id for invoices, estimates, recurring
     * invoices and credit notes, only when isDispatchAddressSupported is true.
     */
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

    /**
     * Sent only together with a non-empty register_id on invoices.
     */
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

    /**
     * Indian purchase modules send this value as source_of_supply. Sales modules and several other
     * versions send it as place_of_supply.
     */
    @SerializedName("place_of_supply")
    var place_of_supply: String? = null

    /**
     * On invoices, each payment becomes an entry in the payments array, with two exceptions. A
     * store-credit payment without a tender sets credit_amount at the top level instead. An
     * on-account payment without a tender is dropped.
     */
    @SerializedName("payments")
    var payments: ArrayList<PaymentListDetails>? = null

    @SerializedName("invoice_id")
    var invoice_id: String? = null

    @SerializedName("invoice_number")
    var invoice_number: String? = null

    /** The retail sale's transaction id, shown on the payment success receipt. */
    @SerializedName("retail_transaction_id")
    var retailTransactionId: String? = null

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("credits")
    var credits: ArrayList<Credits>? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    /**
     * Sent through constructBatchPaymentDetailsJson on invoices when StringUtils.isNonEmptyList
     * accepts the list.
     */
    @SerializedName("batch_payments")
    var batchPayments: ArrayList<BatchPaymentDetail>? = null

    @SerializedName("is_batch_payments")
    var isBatchPayments: Boolean = false

    @SerializedName("is_partial_exemption_applied")
    @get:JvmName("isPartialExemptionAppliedValue")
    var isPartialExemptionApplied: Boolean = false

    @SerializedName("reverse_charge_tax_ids")
    var reverse_charge_tax_ids: ArrayList<String>? = null

    /**
     * Only the global versions send this field. The UK and EU branches send tax_treatment under
     * the vat_treatment key instead.
     */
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

    /**
     * An invoice with a blank contact_id and a name or phone sends an inline customer built from
     * this field and phoneNumber. Sales receipts send it as the inline customer's display_name
     * whenever it is non-empty.
     */
    var customerDisplayName: String? = null

    @SerializedName("delivery_customer_id")
    var delivery_customer_id: String? = null

    @SerializedName("delivery_customer_name")
    var delivery_customer_name: String? = null

    @SerializedName("delivery_date")
    var delivery_date: String? = null

    @SerializedName("delivery_date_formatted")
    var delivery_date_formatted: String? = null

    /**
     * The delivery challan id. transactionID returns it when mModule is "delivery_challan".
     */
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

    /**
     * The three early-payment discount strings go into invoice requests through putOpt, which
     * skips any that are null.
     */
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

    /**
     * canShowAcceptTransactionLayout looks for the value "einvoice_pending_approval" on a bill or
     * vendor credit, with e-invoicing turned on in preferences.
     */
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

    /**
     * The request includes exchange_rate only when StringUtils.isNonZero accepts it, so 0.0 leaves
     * the key out. Journals, by contrast, always send it.
     */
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
    @set:JvmName("set_emailedValue")
    @get:JvmName("is_emailedValue")
    var is_emailed: Boolean = false

    @SerializedName("is_portal_enabled")
    @set:JvmName("set_portal_enabledValue")
    @get:JvmName("is_portal_enabledValue")
    var is_portal_enabled: Boolean = false

    @SerializedName("is_signature_enabled_in_template")
    @set:JvmName("set_signature_enabled_in_templateValue")
    @get:JvmName("is_signature_enabled_in_templateValue")
    var is_signature_enabled_in_template: Boolean = false

    @SerializedName("is_viewed_by_client")
    @set:JvmName("set_viewed_by_clientValue")
    @get:JvmName("is_viewed_by_clientValue")
    var is_viewed_by_client: Boolean = false

    @SerializedName("is_zoho_tax_sync_failed")
    @get:JvmName("isZohoTaxSyncFailedValue")
    @set:JvmName("setIsZohoTaxSyncFailedValue")
    var isZohoTaxSyncFailed: Boolean = false

    @SerializedName("journal_id")
    var journal_id: String? = null

    @SerializedName("journal_number_prefix")
    var journal_number_prefix: String? = null

    @SerializedName("journal_number_suffix")
    var journal_number_suffix: String? = null

    @SerializedName("journal_type")
    var journal_type: String? = null

    /**
     * The source of the request's line_items array. Each entry is written in list order with a
     * 1-based item_order. productLineItems and getProductLineItems filter out header and subtotal
     * rows, and isLineItemAdded ignores entries marked isToDelete.
     */
    @SerializedName("line_items")
    var line_items: ArrayList<LineItem>? = null

    /**
     * Sent only when PreferenceUtil reports that locations are enabled.
     */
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

    /**
     * When present, its payment_gateways list goes through constructPaymentGatewayJson. This
     * applies to invoices, retainer invoices, recurring invoices, and estimates that carry a
     * retainer percentage.
     */
    @SerializedName("payment_options")
    var payment_options: PaymentOptions? = null

    @SerializedName("is_export_with_payment")
    @set:JvmName("set_export_with_paymentValue")
    @get:JvmName("is_export_with_paymentValue")
    var is_export_with_payment: Boolean = false

    @SerializedName("payment_refunds")
    var payment_refunds: ArrayList<RefundDetails>? = null

    /**
     * A non-empty value makes the request a correction invoice; see the type handling in
     * constructJsonString.
     */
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
     * Sent as total only when computationType is "all".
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
    @set:JvmName("set_advanced_tracking_missingValue")
    @get:JvmName("is_advanced_tracking_missingValue")
    var is_advanced_tracking_missing: Boolean = false

    @SerializedName("avatax_exempt_no")
    var avatax_exempt_no: String? = null

    @SerializedName("avatax_use_code")
    var avatax_use_code: String? = null

    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    /**
     * Sent as bank_account_id by insertPaymentModeNode.
     */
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

    /**
     * Used as the quick-create payment's account_id on invoices, and as deposit_to_account_id on
     * sales receipts. In both cases it is sent only when non-empty.
     */
    @SerializedName("deposit_to_account_id")
    var deposit_to_account_id: String? = null

    @SerializedName("destination_of_supply")
    var destination_of_supply: String? = null

    /**
     * The entity-level discount text. A value ending in "%" is what lets computedDiscount be sent
     * when the discount is not applied before tax.
     */
    @SerializedName("discount")
    var discount: String? = null

    /**
     * Plays two roles when the request is built. Entries with a non-empty documentID are sent as
     * document references. Entries with a fileLocalPath are returned separately as paths to
     * upload. One entry can meet both tests and appear in both places.
     */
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

    @SerializedName("invoiced_so_status")
    var invoiced_so_status: Int = 0

    @SerializedName("invoiced_status")
    var invoiced_status: String? = null

    @SerializedName("invoiced_status_formatted")
    var invoiced_status_formatted: String? = null

    @SerializedName("invoices_credited")
    var invoices_credited: ArrayList<InvoiceList>? = null

    @SerializedName("is_adv_tracking_in_package")
    @set:JvmName("set_adv_tracking_in_packageValue")
    @get:JvmName("is_adv_tracking_in_packageValue")
    var is_adv_tracking_in_package: Boolean = false

    @SerializedName("is_avalara_sync_failed")
    @set:JvmName("set_avalara_sync_failedValue")
    @get:JvmName("is_avalara_sync_failedValue")
    var is_avalara_sync_failed: Boolean = false

    /**
     * Gson accepts either is_backorder or is_backordered for this flag.
     */
    @SerializedName("is_backorder", alternate = ["is_backordered"])
    @set:JvmName("set_backorderValue")
    @get:JvmName("is_backorderValue")
    var is_backorder: Boolean = false

    @SerializedName("is_data_redacted")
    @set:JvmName("set_data_redactedValue")
    @get:JvmName("is_data_redactedValue")
    var is_data_redacted: Boolean = false

    @SerializedName("is_digitally_signed")
    @set:JvmName("set_digitally_signedValue")
    @get:JvmName("is_digitally_signedValue")
    var is_digitally_signed: Boolean = false

    /**
     * Either is_drop_shipment or is_dropshipped fills this flag.
     */
    @SerializedName("is_drop_shipment", alternate = ["is_dropshipped"])
    @set:JvmName("set_drop_shipmentValue")
    @get:JvmName("is_drop_shipmentValue")
    var is_drop_shipment: Boolean = false

    @SerializedName("is_edited_after_sign")
    @set:JvmName("set_edited_after_signValue")
    @get:JvmName("is_edited_after_signValue")
    var is_edited_after_sign: Boolean = false

    @SerializedName("is_manually_fulfilled")
    @set:JvmName("set_manually_fulfilledValue")
    @get:JvmName("is_manually_fulfilledValue")
    var is_manually_fulfilled: Boolean = false

    @SerializedName("is_partial_cancel_applicable")
    @set:JvmName("set_partial_cancel_applicableValue")
    @get:JvmName("is_partial_cancel_applicableValue")
    var is_partial_cancel_applicable: Boolean = false

    @SerializedName("is_peppol_supported")
    @set:JvmName("set_peppol_supportedValue")
    @get:JvmName("is_peppol_supportedValue")
    var is_peppol_supported: Boolean = false

    @SerializedName("is_picklist_allowed")
    @set:JvmName("set_picklist_allowedValue")
    @get:JvmName("is_picklist_allowedValue")
    var is_picklist_allowed: Boolean = false

    @SerializedName("is_received")
    @set:JvmName("set_receivedValue")
    @get:JvmName("is_receivedValue")
    var is_received: Boolean = false

    @SerializedName("is_salesreturn_allowed")
    @set:JvmName("set_salesreturn_allowedValue")
    @get:JvmName("is_salesreturn_allowedValue")
    var is_salesreturn_allowed: Boolean = false

    @SerializedName("is_signed_and_accepted")
    @set:JvmName("set_signed_and_acceptedValue")
    @get:JvmName("is_signed_and_acceptedValue")
    var is_signed_and_accepted: Boolean = false

    /**
     * Only the getter is renamed, because a function is_kit_partial_return() exists further down
     * but no set_kit_partial_return() does.
     */
    @SerializedName("is_kit_partial_return")
    @get:JvmName("is_kit_partial_returnValue")
    var is_kit_partial_return: Boolean = false

    @SerializedName("is_warehouse_restriction_applied")
    @set:JvmName("set_warehouse_restriction_appliedValue")
    @get:JvmName("is_warehouse_restriction_appliedValue")
    var is_warehouse_restriction_applied: Boolean = false

    @SerializedName("late_fee_invoices")
    var late_fee_invoices: ArrayList<LateFeeInvoiceList>? = null

    /**
     * getLateFeeAssociatedInvoiceNumber shows its referenceInvoiceNumber in colour.
     */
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

    /**
     * transactionStatusFormatted prefers this label for orders whenever it is not blank.
     */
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

    /**
     * The server's sub-status. It is separate from subStatusID, which the app sets locally.
     */
    @SerializedName("current_sub_status_id")
    var current_sub_status_id: String? = null

    @SerializedName("current_sub_status")
    var current_sub_status: String? = null

    /**
     * Set through setCurrentSubStatusID and setCurrentSubStatusName rather than from the annotated
     * JSON keys.
     */
    var subStatusID: String? = null
    var subStatusTxt: String? = null
    private var subStatusToID: HashMap<String?, String?>? = null
    private var subStatusIDToState: HashMap<String?, String?>? = null

    /**
     * Builds a map from three-letter to two-letter country codes, for example "ARE" to "AE", by
     * walking every locale the runtime offers. The map is rebuilt on each call, and each tax
     * argument function calls this once per invocation.
     */
    private fun getCountryLocaleMap(): HashMap<String, String> {
        val locale: HashMap<String, String> = HashMap<String, String>()
        for (locales in Locale.getAvailableLocales()) {
            try {
                // isO3Country throws MissingResourceException when a locale's country has no
                // three-letter code, so such locales are left out. Many locales share a country,
                // so later ones overwrite earlier ones with the same value.
                locale[locales.isO3Country] = locales.country
            } catch (e: Exception) {
                // Locales without a three-letter country code are skipped
            }
        }
        return locale
    }

    /**
     * Returns a filtered map of tax arguments. For a UAE reverse-charge sale with a delivery
     * address, it returns only the three address-based fields. Otherwise the map holds tax_id when
     * non-empty, plus up to three whitelisted keys from the first TaxInformation entry.
     */
    fun getSerializableTaxArguments(): Map<String, String> {
        val selectedTax: MutableMap<String, String> = HashMap()
        // Expects a three-letter country code on the delivery address. A missing or unknown code
        // gives null, which never equals "AE".
        val mCountryCode = getCountryLocaleMap()[customerDeliveryAddress?.country_code]
        if (customerDeliveryAddress != null && is_reverse_charge_applied && mCountryCode == "AE") {
            selectedTax["entity_type"] = customerDeliveryAddress?.entity_type?:""
            selectedTax["exemption_certificate_number"] =
                customerDeliveryAddress?.exemption_certificate_number?:""
            // Calling toString on a possibly null value gives the string "null" when the flag is
            // missing, so this key is always present in the map.
            selectedTax["doing_business_in_uae"] = customerDeliveryAddress?.is_doing_business_in_uae.toString()
            return selectedTax
        }
        // Reads only the first TaxInformation entry, so a non-null list is expected to hold at
        // least one. The cast treats that entry's map as string-to-string.
        val taxArgs =
            (if (taxInformation != null) taxInformation!![0].originalMap else null) as Map<String, String>?
        if (tax_id != null && tax_id != "") {
            selectedTax["tax_id"] = tax_id!!
        }
        if (taxArgs != null) {
            // Copies only product_type_converted_name, tax_authority_id and tax_authority_name.
            // Every other key in the original map is dropped.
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
     * Uses the same UAE reverse-charge shortcut as getSerializableTaxArguments, but without the
     * address null check. A null address gives no country match, so the result is the same.
     * Otherwise it copies the first TaxInformation map whole and then sets tax_id.
     */
    fun getSerializableTaxInfoMap(): Map<String, String?>? {
        val selectedTax: MutableMap<String, String?> = HashMap()
        val mCountryCode = getCountryLocaleMap()[customerDeliveryAddress?.country_code]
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
        // Written after the copy, so it replaces any tax_id the original map carried, even when
        // tax_id is null.
        selectedTax["tax_id"] = tax_id
        return selectedTax
    }

    // Members merged from the Details.N.kt pieces.

    @SerializedName(alternate = ["estimate_url"], value = "invoice_url")
    var shareUrlLink: String? = null

    /**
     * Builds the documents array for journal requests from attachments that have a non-empty
     * documentID. A null documents list gives an empty array.
     */
    private fun constructAttachmentArray(): JSONArray {
        val attacmentsArray = JSONArray()
        documents?.let { documents ->
            for (document in documents) {
                // Attachments with no documentID, or an empty one, are skipped.
                document.documentID?.let {
                    if (TextUtils.isEmpty(it).not()) {
                        val document_format = JSONObject()
                        document_format.put("file_name", document.documentName)
                        document_format.put("file_type", document.fileType)
                        document_format.put("document_id", document.documentID)
                        attacmentsArray.put(document_format)
                    }
                }
            }
        }
        return attacmentsArray
    }

    /**
     * Turns each batch payment into a payment_mode, an account_id and an amount. A null list gives
     * an empty array.
     */
    private fun constructBatchPaymentDetailsJson(batchPaymentsDetailsList: ArrayList<BatchPaymentDetail>?): JSONArray {
        val paymentDetailsArr = JSONArray()
        batchPaymentsDetailsList?.forEach { batchPaymentsDetails ->
            val paymentDetails = JSONObject()
            paymentDetails.put("payment_mode", batchPaymentsDetails.paymentMode)
            paymentDetails.put("account_id", batchPaymentsDetails.accountId)
            // The amount passes through StringUtils.formatAmount before it is put, so it is sent
            // in that helper's format rather than as the raw value.
            paymentDetails.put(
                "amount",
                StringUtils.formatAmount(batchPaymentsDetails.amount)
            )
            paymentDetailsArr.put(paymentDetails)
        }
        return paymentDetailsArr
    }

    @SerializedName(value = "associated_project")
    private var associated_project: AssociatedProject? = null

    /**
     * Starts as an empty Project rather than null, and a response without a project key keeps that
     * empty instance.
     */
    @SerializedName("project")
    var project: Project? = Project()

    @SerializedName(value = "refundable_amount")
    private var refundableAmount: String? = null

    @SerializedName(value = "unused_credits_payable_amount")
    var unused_credits_payable_amount: Double? = 0.0

    /**
     * The private setter does not stop Gson, which writes fields by reflection. It only keeps
     * Kotlin callers outside this class from replacing the list, and the same holds for the other
     * private-set properties below.
     */
    @SerializedName("refunds")
    var refunds: ArrayList<SORefund>? = null
        private set

    @SerializedName("salesreturns")
    var salesreturns: ArrayList<SalesReturnBaseList>? = null
        private set

    /**
     * Reads reason_for_debit_note, reason_for_credit_debit_note or gst_reason. Debit notes send it
     * as reason_for_debit_note, and credit notes as gst_reason. Saudi Arabia uses
     * reason_for_credit_debit_note for both.
     */
    @SerializedName(alternate = ["reason_for_credit_debit_note", "gst_reason"], value = "reason_for_debit_note")
    var reason_for_credit_debit_note: String? = null

    @SerializedName(alternate = ["reason_for_credit_debit_note_formatted", "gst_reason_formatted"], value = "reason_for_debit_note_formatted")
    private var reason_for_credit_debit_note_formatted: String? = null

    @SerializedName(value = "base_currency_code")
    var baseCurrencyCode: String? = null

    @SerializedName("subscriptions")
    var subscriptions: ArrayList<SubscriptionInfo>? = null

    @SerializedName(value = "account_type")
    var accountType: String? = null

    @SerializedName(value = "accountant_purchase_tax_id")
    private var accountant_purchase_tax_id: String? = null

    @SerializedName(value = "acs_billing_status")
    private var acs_billing_status: String? = null

    @SerializedName(value = "address")
    var address: String? = null

    @SerializedName(value = "address_formatted")
    private var address_formatted: String? = null

    @SerializedName(value = "associated_entity_level")
    private var associated_entity_level: String? = null

    @SerializedName(value = "associated_entity_level_formatted")
    private var associated_entity_level_formatted: String? = null

    @SerializedName(value = "automatic_reminder")
    private var automaticReminder: String? = null

    @SerializedName(value = "base_currency_amount_formatted")
    private var base_currency_amount_formatted: String? = null

    @SerializedName(value = "category")
    var category: String? = null

    @SerializedName(value = "client_viewed_time")
    private var client_viewed_time: String? = null

    @SerializedName(value = "contact_person_email")
    private var contact_person_email: String? = null

    @SerializedName(value = "contact_person_id")
    var contact_person_id: String? = null

    @SerializedName(value = "shipping_charge_tax_id")
    var shipping_charge_tax_id: String? = null

    @SerializedName(value = "shipping_charge_tax_exemption_code")
    var shipping_charge_tax_exemption_code: String? = null

    /**
     * Defaults to true, so objects start as drafts until cleared. Credit notes, bills and vendor
     * credits send is_draft only when this is true. Non-draft bills also add item_matching_type to
     * each line when the reconciliation gate is on.
     */
    var isDraft = true

    @SerializedName(value = "currency_name")
    private var currency_name: String? = null

    /** The customer's id under its JSON name: contact_id, which Gson reads from customer_id. */
    var customer_id: String?
        get() = contact_id
        set(value) {
            // Writing through this alias changes contact_id, which the request sends as
            // customer_id or vendor_id.
            contact_id = value
        }

    /** The customer's name under its JSON name: contact_name, which Gson reads from customer_name. */
    val customer_name: String?
        get() = contact_name

    @SerializedName(value = "final_due_days")
    private var final_due_days: String? = null

    @SerializedName(value = "credits_remaining_formatted")
    private var credits_remaining_formatted: String? = null

    @SerializedName(value = "due_in_days")
    private var dueInDays: String? = null

    @SerializedName(value = "due_in_days_formatted")
    private var dueInDaysFormatted: String? = null

    /**
     * Reads either email or email_address.
     */
    @SerializedName(alternate = ["email_address"], value = "email")
    var email: String? = null

    @SerializedName(value = "email_ids")
    private var email_ids: ArrayList<String>? = null

    @SerializedName(value = "exemption_reason")
    var exemption_reason: String? = null

    @SerializedName(value = "expenses")
    var expenses: ArrayList<ExpenseList>? = null

    @SerializedName(value = "filed_status")
    private var filed_status: String? = null

    @SerializedName(value = "filed_status_formatted")
    private var filed_status_formatted: String? = null

    @SerializedName(value = "filter_text")
    private var filter_text: String? = null

    @SerializedName(value = "filter_type")
    var filter_type: String? = null

    @SerializedName(value = "gst_number")
    private var gst_number: String? = null

    @SerializedName(value = "hsn_or_sac")
    var hsn_or_sac: String? = null

    @SerializedName(value = "include_exchange_rate")
    private var include_exchange_rate: String? = null

    @SerializedName(value = "invoice_ids")
    private var invoice_ids: ArrayList<String>? = null

    @SerializedName(value = "is_automatic_sync_enabled")
    private var isAutomaticSyncEnabled: Boolean = false

    @SerializedName(value = "items")
    var items: ArrayList<LineItem>? = null

    @SerializedName(value = "credits_applied_amount")
    private var creditsAppliedAmount: String? = null

    @SerializedName(value = "credits_applied_amount_formatted")
    private var creditsAppliedAmountFormatted: String? = null

    @SerializedName(value = "total_credits_applied")
    private var totalCreditsApplied: String? = null

    @SerializedName(value = "credits_remaining")
    private var creditsRemaining: String? = null

    @SerializedName(value = "is_cn_template")
    private var is_cn_template: Boolean = false

    @SerializedName(value = "is_contact_person_set")
    private var is_contact_person_set: Boolean = false

    @SerializedName(value = "is_mail_sent_to_customer")
    private var is_mail_sent_to_customer: Boolean = false

    @SerializedName(value = "is_mail_sent_to_vendor")
    private var is_mail_sent_to_vendor: Boolean = false

    @SerializedName(value = "is_purchaseorder_rcm_applicable")
    private var is_purchaseorder_rcm_applicable: Boolean = false

    @SerializedName(value = "is_shipping_address_set")
    private var is_shipping_address_set: Boolean = false

    @SerializedName(value = "is_tcs_amount_in_percent")
    private var is_tcs_amount_in_percent: Boolean = true

    @SerializedName(value = "is_tds_amount_in_percent")
    private var is_tds_amount_in_percent: Boolean = false

    /**
     * Reads either payments_made or invoice_payments.
     */
    @SerializedName(alternate = ["invoice_payments"], value = "payments_made")
    private var payments_made: ArrayList<PaymentsMade>? = null

    @SerializedName(value = "phone")
    var phone: String? = null

    @SerializedName(value = "pdf_url")
    private var pdf_url: String? = null

    @SerializedName(value = "payment_expected_date")
    private var paymentExpectedDate: String? = null

    @SerializedName(value = "payment_expected_date_formatted")
    private var paymentExpectedDateFormatted: String? = null

    /**
     * Sent through InventoryRequestJson.putTelriFen only when the advanced_reporting_tag feature
     * is on. Each line's own tags are passed to the same helper for every line.
     */
    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null
        private set

    @SerializedName(value = "unpaid_child_invoices_count")
    private var unpaid_child_invoices_count: String? = null

    @SerializedName(value = "payment_reminder_enabled")
    private var payment_reminder_enabled: Boolean = false

    @SerializedName(value = "payment_ids")
    private var payment_ids: ArrayList<String>? = null

    @SerializedName(value = "pricebook_name")
    var pricebook_name: String? = null

    @SerializedName(value = "product_id")
    private var product_id: String? = null

    @SerializedName(value = "product_type")
    var product_type: String? = null

    @SerializedName(value = "purchaseorder")
    var purchaseorder: ArrayList<String>? = null

    @SerializedName(value = "purchase_channel")
    private var purchase_channel: String? = null

    @SerializedName(value = "quantity")
    var quantity: Double? = null

    @SerializedName(value = "quantity_formatted")
    private var quantity_formatted: String? = null

    /**
     * invoice_rate exposes this value as text, giving null when the rate is null.
     */
    @SerializedName(value = "rate")
    var rate: Double? = null

    @SerializedName(value = "receipt_number")
    var receipt_number: String? = null

    @SerializedName(value = "received_status")
    var received_status: String? = null

    @SerializedName(value = "received_status_formatted")
    var received_status_formatted: String? = null

    /**
     * The source for getViolationCount.
     */
    var reconciliationDetails: BillReconciliationResponse? = null

    /**
     * The recurrence fields are sent on recurring-invoice requests. recurring_invoice_id also goes
     * into invoice requests.
     */
    @SerializedName("recurrence_frequency")
    var recurrence_frequency: String? = null
        private set

    @SerializedName("recurrence_frequency_formatted")
    var recurrence_frequency_formatted: String? = null
        private set

    @SerializedName("recurrence_name")
    var recurrence_name: String? = null
        private set

    @SerializedName("recurring_invoice_id")
    var recurring_invoice_id: String? = null
        private set

    /**
     * Its reference_invoice_id is sent for Mexican sales and for debit notes.
     */
    @SerializedName("reference_invoice")
    var reference_invoice: ReferenceInvoiceDetails? = null

    @SerializedName(value = "reference_invoice_type")
    var reference_invoice_type: String? = null

    @SerializedName(value = "refund_status")
    private var refund_status: String? = null

    @SerializedName(value = "refund_status_formatted")
    private var refund_status_formatted: String? = null

    @SerializedName(value = "vendor_credit_refunds")
    var vendor_credit_refunds: ArrayList<RefundDetails>? = null

    /**
     * A non-empty register id makes invoice requests also carry closure_id, sales_channel and
     * order_reference_id.
     */
    @SerializedName(value = "register_id")
    var register_id: String? = null

    @SerializedName("remaining_billing_cycle")
    var remaining_billing_cycle: String? = null
        private set

    @SerializedName("repeat_every")
    var repeat_every: String? = null
        private set

    /**
     * Estimates always send it, but send payment gateways only when it is non-empty.
     */
    @SerializedName(value = "retainer_percentage")
    private var retainer_percentage: String? = null

    @SerializedName("retainerinvoices")
    var retainerinvoices: ArrayList<RetainerInvoiceList>? = null
        private set

    @SerializedName(value = "retainerinvoice_id")
    var retainerinvoice_id: String? = null

    @SerializedName(value = "retainerinvoice_number")
    var retainerinvoice_number: String? = null

    @SerializedName(value = "reverse_charge_entrynumber")
    private var reverse_charge_entrynumber: String? = null

    @SerializedName(value = "reverse_charge_vat_summary")
    var reverse_charge_vat_summary: ArrayList<Tax>? = null

    @SerializedName(value = "reverse_charge_vat_total_formatted")
    var reverse_charge_vat_total_formatted: String? = null

    @SerializedName(value = "risks")
    private var risks: ArrayList<SORisks>? = null

    @SerializedName(value = "rounding_increment")
    var roundingIncrement: Double? = null

    @SerializedName(value = "rounding_mode")
    var roundingMode: String? = null

    @SerializedName(value = "roundoff_value")
    var roundoff_value: String? = null

    @SerializedName(value = "roundoff_value_formatted")
    var roundoff_value_formatted: String? = null

    /**
     * The value "zpos" adds total_override = false to the request.
     */
    @SerializedName("sales_channel")
    var sales_channel: String? = null
        private set

    @SerializedName("sales_channel_formatted")
    var sales_channel_formatted: String? = null
        private set

    @SerializedName("sales_receipt_id")
    var sales_receipt_id: String? = null
        private set

    @SerializedName("salesorders")
    var salesorders: ArrayList<SalesOrderList>? = null
        private set

    @SerializedName("salesperson_id")
    var salesperson_id: String? = null

    @SerializedName("salesperson_name")
    var salesperson_name: String? = null

    /**
     * The service dates are sent only when supplyDateRequestParams allows the service period, with
     * null turned into an empty string.
     */
    @SerializedName("service_end_date")
    var service_end_date: String? = null
        private set

    @SerializedName("service_start_date")
    var service_start_date: String? = null
        private set

    @SerializedName(value = "settlement_status")
    var settlement_status: String? = null

    @SerializedName(value = "settlement_status_formatted")
    var settlement_status_formatted: String? = null

    /**
     * Sent on purchase orders only.
     */
    @SerializedName(value = "ship_via")
    private var ship_via: String? = null

    /**
     * Sent on sales orders only.
     */
    @SerializedName(value = "shipment_date")
    private var shipment_date: String? = null

    @SerializedName(value = "shipment_date_formatted")
    private var shipment_date_formatted: String? = null

    @SerializedName(value = "shipped_so_status")
    var shipped_so_status: Int = 0

    @SerializedName(value = "shipped_status")
    var shipped_status: String? = null

    @SerializedName(value = "shipped_status_formatted")
    var shipped_status_formatted: String? = null

    /**
     * Its address_id is sent as shipping_address_id for most sales modules and for delivery
     * challans.
     */
    @SerializedName(value = "shipping_address")
    var shipping_address: Address? = null

    @SerializedName(value = "shipping_charge")
    var shipping_charge: Double? = null

    @SerializedName(value = "shipping_charge_formatted")
    var shipping_charge_formatted: String? = null

    @SerializedName(value = "shipping_charge_sac_code")
    var shipping_charge_sac_code: String? = null

    @SerializedName(value = "shipping_charge_tax_name")
    var shipping_charge_tax_name: String? = null

    @SerializedName(value = "show_convert_to_bill")
    var show_convert_to_bill: Boolean = false

    @SerializedName(value = "storefront_payment")
    private var store_front_payment: SOStoreFrontPayment? = null

    @SerializedName(value = "shipping_details")
    private var shippingDetails: SOShippingDetails? = null

    /**
     * Indian sales requests send the shipping GST number, trader name and legal name.
     */
    @SerializedName(value = "shipping_gst_no")
    var shippingGSTNo: String? = null

    @SerializedName(value = "shipping_legal_name")
    var shippingLegalName: String? = null

    @SerializedName(value = "shipping_trader_name")
    var shippingTraderName: String? = null

    @SerializedName(value = "so_cycle_preference")
    var so_cycle_preference: SOCyclePreference? = null

    @SerializedName(value = "source_of_supply")
    var source_of_supply: String? = null

    /**
     * Sent by Saudi Arabian invoices and credit notes.
     */
    @SerializedName(value = "special_transaction_type")
    private var special_transaction_type: String? = null

    @SerializedName(value = "special_transaction_type_formatted")
    private var special_transaction_type_formatted: String? = null

    @SerializedName(value = "start_date_formatted")
    private var start_date_formatted: String? = null

    /**
     * The general status. transactionStatus uses it for every module except orders. The QR layout
     * needs "overdue", "sent" or "unpaid". The cancellation check compares it ignoring case, and
     * journals send it unchanged.
     */
    @SerializedName(value = "status")
    var status: String? = null

    @SerializedName(value = "status_formatted")
    var status_formatted: String? = null

    @SerializedName(value = "sub_total_formatted")
    var sub_total_formatted: String? = null

    @SerializedName(value = "sub_total_inclusive_of_tax")
    var sub_total_inclusive_of_tax: String? = null

    @SerializedName(value = "sub_total_inclusive_of_tax_formatted")
    var sub_total_inclusive_of_tax_formatted: String? = null

    /**
     * Sent for every module except sales receipts.
     */
    @SerializedName("subject_content")
    var subject_content: String? = null
        private set

    /**
     * Sent as supply_date only when supplyDateRequestParams.canSendSupplyDate is true, with null
     * turned into an empty string.
     */
    @SerializedName("supply_date")
    var supply_date: String? = null
        private set

    @SerializedName("supply_date_formatted")
    var supply_date_formatted: String? = null
        private set

    @SerializedName("supply_date_mode")
    var supply_date_mode: String? = null
        private set

    @SerializedName(value = "tax_automation_address_preference")
    var taxAutomationAddressPreference: String? = null

    /**
     * French requests send it only when it is non-empty and the module's singular name appears in
     * the tax-basis module list.
     */
    @SerializedName(value = "tax_basis_type")
    var taxBasisType: String? = null

    @SerializedName(value = "taxengine_error_message")
    var taxEngineErrorMessage: String? = null

    @SerializedName(value = "taxengine_error_code")
    var taxEngineErrorCode: String? = null

    /** Paid through the built-in online checkout (the tablet details show its sheet). */
    @SerializedName(value = "is_pay_with_zoho")
    var isPayWithZoho: Boolean = false

    /** The line items that are products: every row but headers and subtotals. */
    fun getProductLineItems(): List<LineItem>? = line_items?.filter { it.isProductRow }

    /**
     * Starts empty. When tax overrides apply, an empty list sends tax_override_preference as
     * "no_override" with no taxes. A non-empty list sends "entity_level" plus a taxes array.
     */
    var taxOverrideList: ArrayList<Tax>? = ArrayList()

    @SerializedName(value = "tax_override_preference")
    var taxOverridePreference: String? = null

    @SerializedName(value = "tax_selection_mode")
    var taxSelectionMode: String? = null

    @SerializedName(value = "tax_summary")
    var taxSummary: ArrayList<TaxSummaryDetails>? = null

    @SerializedName("tax_total")
    var taxTotal: Double? = null

    @SerializedName(value="taxTotalFormatted")
    var taxTotalFormatted: String? = ""
        private set

    @SerializedName("tax_amount_withheld")
    var tax_amount_withheld: String? = null

    @SerializedName(value = "tax_amount_withheld_formatted")
    var tax_amount_withheld_formatted: String? = null

    @SerializedName("tax_authority_name")
    var tax_authority_name: String? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    @SerializedName(value = "tax_name")
    var tax_name: String? = null

    @SerializedName(value = "tax_on_discount_preference")
    var tax_on_discount_preference: String? = null

    @SerializedName(value = "tax_reg_no")
    var tax_reg_no: String? = null

    @SerializedName(value = "tax_rounding")
    private var tax_rounding: String? = null

    @SerializedName(value = "tax_source")
    var tax_source: String? = null

    @SerializedName("tax_specification")
    var tax_specification: String? = null

    /**
     * Sent under a key that depends on the version: vat_treatment for the UK and EU, gst_treatment
     * for India, and tax_treatment for most others. Several line-level choices in Germany, the EU,
     * the UK and South Africa also read it.
     */
    @SerializedName(value = "tax_treatment")
    var tax_treatment: String? = null

    @SerializedName(value = "tax_treatment_formatted")
    var tax_treatment_formatted: String? = null

    /**
     * The parsed tax list. The request's taxes array comes from taxOverrideList, not from this
     * field.
     */
    @SerializedName(value = "taxes")
    var taxes: ArrayList<Tax>? = null

    @SerializedName(value = "tcs_amount")
    var tcs_amount: Double? = null

    @SerializedName(value = "tcs_amount_formatted")
    var tcs_amount_formatted: String? = null

    @SerializedName("tcs_percent")
    var tcs_percent: String? = null

    @SerializedName(value = "tcs_section_formatted")
    var tcs_section_formatted: String? = null

    /**
     * For India, outside vendor credits and sales receipts, tcs_tax_id is sent only when
     * tds_tax_id is empty.
     */
    @SerializedName(value = "tcs_tax_id")
    var tcs_tax_id: String? = null

    @SerializedName(value = "tds_amount_formatted")
    var tds_amount_formatted: String? = null

    @SerializedName(value = "tds_section_formatted")
    var tds_section_formatted: String? = null

    @SerializedName(value = "tds_summary")
    var tds_summary: ArrayList<TDSSummaryDetails>? = null

    @SerializedName(value = "tds_tax_id")
    var tds_tax_id: String? = null

    @SerializedName(value = "template_name")
    var template_name: String? = null

    @SerializedName(value = "template_type")
    var template_type: String? = null

    @SerializedName(value = "terms")
    var terms: String? = null

    var totalItemQty: String? = null

    @SerializedName(value = "total_credits_used")
    var total_credits_used: String? = null

    @SerializedName(value = "total_quantity")
    var total_quantity: Double? = null

    @SerializedName(value = "total_refunded_amount")
    var total_refunded_amount: String? = null

    /**
     * Bills send it as txn_value_date, and every other module as txn_posting_date.
     */
    @SerializedName(value = "txn_posting_date")
    private var transactionPostingDate: String? = null

    @SerializedName(value = "txn_posting_date_formatted")
    private var transactionPostingDateFormatted: String? = null

    @SerializedName(value = "transaction_rounding_type")
    var transaction_rounding_type: String? = null

    @SerializedName(value = "uninvoiced_amount")
    var unInvoicedAmount: Double? = null

    @SerializedName(value = "uninvoiced_amount_formatted")
    var unInvoicedAmountFormatted: String? = null

    @SerializedName(value = "un_billed_items")
    var un_billed_items: UnBilledItems? = null

    @SerializedName(value = "unprocessed_payment_amount")
    var unprocessedPaymentAmount: Double? = null

    @SerializedName(value = "unused_credits_payable_amount_formatted")
    var unused_credits_payable_amount_formatted: String? = null

    @SerializedName("unused_credits_receivable_amount")
    var unused_credits_receivable_amount = 0.0

    @SerializedName(value = "unused_credits_receivable_amount_formatted")
    var unused_credits_receivable_amount_formatted: String? = null

    @SerializedName(value = "unused_retainer_payments")
    var unused_retainer_payments: Double? = null

    @SerializedName(value = "vendor_credit_id")
    var vendor_credit_id: String? = null

    @SerializedName(value = "vendor_credit_number")
    var vendor_credit_number: String? = null

    @SerializedName(value = "vendor_credits")
    var vendor_credits: ArrayList<VendorCreditsList>? = null

    @SerializedName(value = "vendor_credits_applied")
    var vendor_credits_applied: Double = 0.0

    @SerializedName(value = "vendor_credits_applied_formatted")
    var vendor_credits_applied_formatted: String? = null

    @SerializedName(value = "write_off_amount")
    var write_off_amount: Double? = null

    @SerializedName(value = "write_off_amount_formatted")
    var write_off_amount_formatted: String? = null

    /**
     * Reads type or child_entity_type and defaults to empty. Invoices send it as type when
     * non-empty, and recurring invoices as child_entity_type. getDateLabel and getModuleName also
     * branch on it.
     */
    @SerializedName(alternate = ["child_entity_type"], value = "type")
    var type: String = ""

    @SerializedName(value = "is_cancellation_invoice")
    private var is_cancellation_invoice: Boolean? = false

    @SerializedName(value = "is_bill_reconciliation_violated")
    private var isBillReconciliationViolated: Boolean? = false

    var isRCMApplicableForItemType = true

    /**
     * Returns null for a null or empty list. JSONObject.put with a null value removes the key, so
     * such lines carry no item_custom_fields.
     */
    private fun constructLineItemCFJson(customFields: ArrayList<CustomField>?): JSONArray? {
        if (customFields != null && customFields.size > 0) {
            val customFieldArr = JSONArray()
            for (customField in customFields) {
                val customFieldObj = JSONObject()
                customFieldObj.put("value", customField.value)
                customFieldObj.put("label", customField.label)
                // Only external-lookup fields add value_formatted alongside value and label.
                if (customField.data_type == DataType.external_lookup.toString()) {
                    customFieldObj.put("value_formatted", customField.value_formatted)
                }
                customFieldArr.put(customFieldObj)
            }
            return customFieldArr
        }
        return null
    }

    /**
     * Serializes a kit's component items, recursing into nested components. Each quantity is the
     * parent line's quantity times the component's mapped_quantity, with 1.0 standing in for
     * either when null.
     */
    private fun constructMappedItemsJson(
        lineItemQty: Double?,
        mapped_items: List<LineItem>?,
        module: String?
    ): JSONArray {
        val itemsArray = JSONArray()
        mapped_items?.let {
            for (mappedItem in it) {
                val mappedItemsObj = JSONObject()
                mappedItemsObj.put("item_id", mappedItem.item_id)
                if (StringUtils.isNotEmpty(mappedItem.line_item_id)) {
                    mappedItemsObj.put("line_item_id", mappedItem.line_item_id)
                }
                mappedItemsObj.put("name", mappedItem.name)
                // Nested levels receive the same top-level lineItemQty, so quantities do not
                // multiply through the levels in between. With a line quantity of 3, a child
                // mapped 2 and a grandchild mapped 4, the child gets 6 and the grandchild 12.
                mappedItemsObj.put(
                    "quantity", (lineItemQty ?: 1.0) * (mappedItem.mapped_quantity ?: 1.0)
                )
                // Credit notes link each component to its invoice item and sales return item, and
                // invoices link it to the sales order item. Other modules add neither link.
                if (module == "credit_notes") {
                    mappedItemsObj.put("invoice_item_id", mappedItem.invoice_item_id)
                    mappedItemsObj.put("salesreturn_item_id", mappedItem.salesreturn_item_id)
                } else if (module == "invoices") {
                    mappedItemsObj.put("salesorder_item_id", mappedItem.salesorder_item_id)
                }
                mappedItemsObj.put(
                    LocationIdHelper.getLocationOrWarehouseIdKey(),
                    mappedItem.warehouseLocationID
                )
                // Tracking details are added only for invoices, bills, credit notes, vendor
                // credits and sales receipts.
                if ((module == "invoices") || (module == "bills") || (module == "credit_notes") || (module == "vendor_credits") || (module == "sales_receipt")) {
                    InventoryRequestJson.addLineItemTrackingDetails(
                        mappedItemsObj,
                        mappedItem,
                        module
                    )
                }
                // Recursion continues only while StringUtils.isNotEmpty accepts the nested
                // mapped_items.
                if (StringUtils.isNotEmpty(mappedItem.mapped_items)) {
                    mappedItemsObj.put(
                        "mapped_items",
                        constructMappedItemsJson(
                            lineItemQty,
                            mappedItem.mapped_items,
                            module
                        )
                    )
                }
                itemsArray.put(mappedItemsObj)
            }
        }
        return itemsArray
    }

    /**
     * Wraps the gateway array in an object under payment_gateways.
     */
    private fun constructPaymentGatewayJson(paymentGatewaysList: ArrayList<PaymentGateway>): JSONObject {
        val paymentGatewaysArr = JSONArray()
        for (paymentGateway in paymentGatewaysList) {
            val paymentGatewaysObj = JSONObject()
            paymentGatewaysObj.put("gateway_name", paymentGateway.gateway_name)
            // additional_field1 is sent only for the gateway named "paypal".
            if (paymentGateway.gateway_name == "paypal") {
                paymentGatewaysObj.put("additional_field1", paymentGateway.additional_field1)
            }
            paymentGatewaysArr.put(paymentGatewaysObj)
        }
        // Callers put this wrapper object, not the bare array, under payment_options.
        val paymentGatewaysJson = JSONObject()
        paymentGatewaysJson.put("payment_gateways", paymentGatewaysArr)
        return paymentGatewaysJson
    }

    // With the module check, the preference and module support must both allow it;
    // otherwise the preference or an existing tax override list is enough.
    private fun canApplyTaxOverride(
        shouldCheckModulePermission: Boolean,
        sharedPreferences: SharedPreferences,
        details: Details,
        module: String?
    ) = if (shouldCheckModulePermission) {
        // The one caller passes isSalesModule as the flag. Sales modules therefore need both the
        // enabling preference and a supported module, while purchase modules pass with either the
        // allowing preference or an existing override list.
        PreferenceUtil.isTaxOverrideEnabled(sharedPreferences) && details.isTaxOverrideSupportedModule(module)
    } else {
        PreferenceUtil.isTaxOverrideAllowed(sharedPreferences) || StringUtils.isNotEmpty(details.taxOverrideList)
    }

    /**
     * Writes each override's tax_id and tax_amount. A null list gives an empty array.
     */
    private fun constructTaxOverrideObj(): JSONArray {

        val taxOverrideArray = JSONArray()
        taxOverrideList?.let {taxList ->
            for (taxOverrideObj in taxList) {
                val taxObj = JSONObject()
                taxObj.put("tax_id", taxOverrideObj.tax_id)
                taxObj.put("tax_amount", taxOverrideObj.tax_amount)
                taxOverrideArray.put(taxObj)
            }
        }
        return taxOverrideArray
    }

    /**
     * Maps bills to bill and vendor_credits to vendor_credit, and returns any other module
     * unchanged. The France branch uses it to look the module up in the tax-basis list.
     */
    private fun getModuleSingularName(module: String?): String? {
        if (module == "bills") {
            return "bill"
        }
        return if (module == "vendor_credits") "vendor_credit" else module
    }

    /**
     * A member extension: it writes into the JSONObject it is called on, but reads payment_mode
     * and bankAccountID from this Details.
     */
    private fun JSONObject.insertPaymentModeNode() {
        put("payment_mode", payment_mode)
        put("bank_account_id", bankAccountID)
    }

    /**
     * When the module check applies, tax overrides are limited to these five modules.
     */
    private fun isTaxOverrideSupportedModule(module: String?): Boolean {
        return module == "estimates" || module == "salesorder" || module == "invoices" ||
                module == "recurring_invoices" || module == "credit_notes"
    }

    /**
     * True only for bills or vendor credits whose e-invoice status is pending approval, with
     * e-invoicing on. A null status compares as unequal.
     */
    fun canShowAcceptTransactionLayout(context: Context): Boolean {
        return (mModule == "bills" || mModule == "vendor_credits") &&
                eInvoiceStatus.equals("einvoice_pending_approval") &&
                PreferenceUtil.isEInvoiceEnabled(PreferenceUtil.getSharedPreferences(context))
    }

    /**
     * Lists the modules that show a balance. Any other module, null included, gives false.
     */
    fun canShowBalanceAmount(): Boolean {
        return mModule == "invoices" || mModule == "bills" || mModule == "retainer_invoices" || mModule == "credit_notes"
                || mModule == "vendor_credits"
    }

    /**
     * The module and status are compared ignoring case, and the correction_invoice feature must be
     * enabled.
     */
    fun canShowCancelInvoiceStatusLayout(): Boolean =
        mModule.equals("invoices", ignoreCase = true) && InvoiceFeatureAccess.isFeatureEnabled("correction_invoice") &&
                status.equals("cancelled", ignoreCase = true)

    fun canShowUPIQrCodeLayout(context: Context): Boolean {
        if ("com.zoho.erp.retail" != "com.zoho.inventory") {
            // QR codes, payments and UPI must all be on, and PreferenceUtil.getVersion must report
            // India.
            if (PreferenceUtil.isQrCodeEnabled(PreferenceUtil.getSharedPreferences(context)) && PreferenceUtil.isPaymentsEnabled(context)
                && PreferenceUtil.isUpiEnabled(context) && PreferenceUtil.getVersion(context) == com.zoho.finance.util.Version.india) {
                // Missing QR details count as a source other than upi_id.
                val qrCodeSource = qrCodeDetails?.qrSource ?: ""
                // Shown only when the QR source is not a UPI id, no payment gateway is flagged as
                // integrated in preferences, and the status is overdue, sent or unpaid.
                return qrCodeSource != "upi_id" &&
                        PreferenceUtil.getSharedPreferences(context).getBoolean("is_payment_gateway_integrated", false).not() &&
                        (status == "overdue" || status == "sent" || status == "unpaid")
            }
        }
        return false
    }

    /**
     * Builds a coupon-check body: the customer id, plus item_id, quantity and rate for every entry
     * of line_items as it stands, header and deleted rows included.
     */
    fun constructCouponRequestJSON(): String {
        val jsonBody = JSONObject()
        jsonBody.put("customer_id", contact_id)
        val itemArray = JSONArray()
        // A null line_items list still produces an empty line_items array.
        line_items?.let {items ->
            for (item in items) {
                val itemObj = JSONObject()
                itemObj.put("item_id", item.item_id)
                itemObj.put("quantity", item.quantity)
                itemObj.put("rate", item.rate)
                itemArray.put(itemObj)
            }
        }
        jsonBody.put("line_items", itemArray)
        return jsonBody.toString()
    }

    /**
     * Builds the manual journal request. Header fields are sent as they stand, with
     * version-specific extras for the UK and India. Then come one entry per line item and the
     * attachment array.
     */
    fun constructJournalsJsonString(version: com.zoho.finance.util.Version): String {
        val jsonObject = JSONObject()
        jsonObject.put("journal_date", date)
        jsonObject.put("reference_number", reference_number)
        jsonObject.put("currency_id", currency_id)
        jsonObject.put("notes", notes)
        jsonObject.put("journal_type", journal_type)
        jsonObject.put("exchange_rate", exchange_rate)
        jsonObject.put("status", status)

        // entity_type, and the fiscal_year below it, depend on manualJournalType being non-empty.
        if (!TextUtils.isEmpty(manualJournalType)) {
            jsonObject.put("entity_type", manualJournalType)

            // fiscal_year is sent only for period-end journals.
            if (manualJournalType == "period_end_journal") {
                jsonObject.put("fiscal_year", manualJournalFiscalYear)
            }
        }

        // include_in_vat_return is sent only for the UK, and the number prefix and suffix only for
        // India.
        if (version == com.zoho.finance.util.Version.uk)
            jsonObject.put("include_in_vat_return", include_in_vat_return)

        if (version == com.zoho.finance.util.Version.india) {
            jsonObject.put("journal_number_prefix", journal_number_prefix)
            jsonObject.put("journal_number_suffix", journal_number_suffix)
        }
        val jsonArray = JSONArray()
        line_items?.let {item ->
            for (lineItem in item) {
                val lineObject = JSONObject()
                // line_id is sent only for lines that carry a line_item_id.
                if (lineItem.line_item_id != null) {
                    lineObject.put("line_id", lineItem.line_item_id)
                }
                lineObject.put("account_id", lineItem.account_id)
                // Blank text fields are sent as empty strings rather than left out, so every
                // journal line carries the same keys.
                if (!TextUtils.isEmpty(lineItem.description))
                    lineObject.put("description", lineItem.description)
                else
                    lineObject.put("description", "")
                if (!TextUtils.isEmpty(lineItem.tax_id))
                    lineObject.put("tax_id", lineItem.tax_id)
                else
                    lineObject.put("tax_id", "")
                // isDebit chooses both the debit_or_credit label and the price sent as amount; the
                // other price is ignored.
                if (lineItem.isDebit) {
                    lineObject.put("debit_or_credit", "debit")
                    lineObject.put("amount", lineItem.debitPrice)
                } else {
                    lineObject.put("debit_or_credit", "credit")
                    lineObject.put("amount", lineItem.creditPrice)
                }
                if (!TextUtils.isEmpty(lineItem.contactId)) {
                    lineObject.put("customer_id", lineItem.contactId)
                } else {
                    lineObject.put("customer_id", "")
                }
                if (!TextUtils.isEmpty(lineItem.tax_exemption_code)) {
                    lineObject.put("tax_exemption_code", lineItem.tax_exemption_code)
                } else {
                    lineObject.put("tax_exemption_code", "")
                }
                // cylaRel is sent under the tax_authority_name key.
                if (!TextUtils.isEmpty(lineItem.cylaRel)) {
                    lineObject.put("tax_authority_name", lineItem.cylaRel)
                } else {
                    lineObject.put("tax_authority_name", "")
                }
                if (!TextUtils.isEmpty(lineItem.taxExemptionType)) {
                    lineObject.put("tax_exemption_type", lineItem.taxExemptionType)
                } else {
                    lineObject.put("tax_exemption_type", "")
                }
                jsonArray.put(lineObject)
            }
        }
        jsonObject.put("line_items", jsonArray)
        // Journals use constructAttachmentArray, while constructJsonString builds its own
        // documents array inline with the same fields.
        jsonObject.put("documents", constructAttachmentArray())
        return jsonObject.toString()
    }

    @SerializedName("warehouse_id")
    var warehouse_id: String? = null

    /** The rate as text: the same JSON field ("rate") as [rate]. */
    val invoice_rate: String?
        get() = rate?.toString()

    @SerializedName("cancel_reason")
    private var cancel_reason: String? = null

    @SerializedName("cancelled_reason")
    private var cancelled_reason: String? = null

    @SerializedName("is_pending_approval")
    var is_pending_approval = false

    private var disableMailOptions = false

    @SerializedName("created_by")
    private var created_by: String? = null

    @SerializedName("tax_authority_id")
    var tax_authority_id: String? = null

    @SerializedName("avatax_tax_code")
    var avatax_tax_code: String? = null

    @SerializedName("tax_exemption_id")
    var tax_exemption_id: String? = null

    @SerializedName("sub_total")
    var sub_total: String? = null

    @SerializedName("discount_total")
    var discount_total: String? = null

    var adjustment_total: String? = null

    @SerializedName("can_mark_as_sent")
    var can_mark_as_sent = false

    @SerializedName("can_send_outofmarket_notifications")
    var can_send_out_of_market_notifications = false

    @SerializedName("auto_reminders_enabled")
    var auto_reminders_enabled = false

    @SerializedName("can_show_terms")
    var can_show_terms = false

    @SerializedName("tax_reg_label")
    var tax_reg_label: String? = null

    @SerializedName("is_viewable_in_portal")
    var is_viewable_in_portal = false

    @SerializedName("line_items_total_quantity")
    private var total_component_quantity: String? = null

    @SerializedName("shipping_address_id")
    private var shipping_address_id: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    @SerializedName("is_tax_supported")
    private var is_tax_supported = false

    @SerializedName("transaction_tax")
    private var tax_field_label: String? = null

    private var isValidTaxTreatment: Boolean? = null

    private var totalCountString: String? = null

    @SerializedName("can_edit_subject_content")
    private var can_edit_subject_content = false

    @SerializedName("accept_partial_payment")
    private var accept_partial_payment: Boolean? = null

    @SerializedName("consultant_id")
    private var consultant_id: String? = null

    @SerializedName("bcy_total")
    private var bcy_total: String? = null

    @SerializedName("bcy_balance")
    private var bcy_balance: String? = null

    @SerializedName("bcy_total_without_tax")
    private var bcy_total_without_tax: String? = null

    @SerializedName("produced_quantity")
    var produced_quantity: String? = null

    @SerializedName("creditnote_refund_status")
    private var creditnote_refund_status: String? = null

    @SerializedName("split_status")
    private var split_status: String? = null

    @SerializedName("can_apply_credits")
    private var can_apply_credits: String? = null

    @SerializedName("tax_calculation_type")
    private var tax_calculation_type: String? = null

    @SerializedName("has_attachment")
    var has_attachment: String? = null

    @SerializedName("meta")
    var meta: TransactionsMeta? = null

    @SerializedName("source_gross_total")
    private var source_gross_total: String? = null

    @SerializedName("source_tax_total")
    private var source_tax_total: String? = null

    @SerializedName("source_total")
    private var source_total: String? = null

    @SerializedName("cf_sales_order")
    private var purcharacteristic: String? = null

    @SerializedName("available_statuses")
    var availableStatuses: ArrayList<AvailableStatus>? = null

    @SerializedName("is_consent_required")
    private var is_consent_required: Boolean? = null

    private var discountPercentage: Double? = null

    var discountValue: Double? = null

    @SerializedName("is_contact_consented")
    private var isContactConsented = false

    @SerializedName("total_without_retainer_tax_inclusive")
    private var total_without_retainer_tax_inclusive: String? = null

    @SerializedName("reverse_charge_tax_amount")
    private var reverse_charge_tax_amount: String? = null

    @SerializedName("total_without_retainer")
    private var total_without_retainer: String? = null

    @SerializedName("retainer_tax_amount")
    private var retainer_tax_amount: String? = null

    private var canEditTaxExemption = false

    private var totalInvoicedAmount: String? = null

    var shipping_charge_tax: String? = null

    private var cvRetentionPercent: String? = null

    private var isShippingAddressEditable = false

    @SerializedName("approvers")
    var approvers: ArrayList<ApproversDetails>? = null

    @SerializedName("category_id")
    private var productCategoryId: String? = null

    private var productCategoryName: String? = null

    private var isBatchTransaction = false

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("estimate_item_id")
    private var estimate_item_id: String? = null

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("last_modified_time")
    private var last_modified_time: String? = null

    @SerializedName("is_highlight_div")
    private var is_highlight_div: String? = null

    @SerializedName("deposit_since_days")
    private var deposit_since_days: String? = null

    @SerializedName("payment_gateways")
    var payment_gateways: ArrayList<PaymentGateway>? = null

    var customerWarehouse: WarehouseListDetails? = null

    /**
     * Nested transactions of the same type. Gson parses each one as a full Details, and copy()
     * duplicates them with everything else.
     */
    @SerializedName("total_transaction_list")
    var totalTransactionList: ArrayList<Details>? = null

    /**
     * Initialized non-null, so callers can add to it without a null check.
     */
    var availableCredits = ArrayList<BaseTransactionDetails>()

    var receipt_email: String? = null

    @SerializedName("preceding_invoices")
    private var preceding_invoices: ArrayList<BaseTransactionDetails>? = null

    @SerializedName("can_edit_tax")
    private var canEditTax = false

    @SerializedName("is_super_emoji_controlled")
    private var is_super_emoji_controlled: Boolean? = null

    @SerializedName("can_show_payment_options")
    private var can_show_payment_options: Boolean? = null

    private var totalGrossAmount: String? = null

    private var totalWithoutTax: String? = null

    @SerializedName("last_synced_time")
    private var last_synced_time: String? = null

    @SerializedName("document_ids")
    private var attachmentFieldIDs: ArrayList<String>? = null

    var deliveryCharges: String? = null

    @SerializedName("vat_no")
    private var vat_no: String? = null

    @SerializedName("async_generation_status")
    private var asyncGenerationStatus: String? = null

    @SerializedName("billing_address_id")
    private var billing_address_id: String? = null

    @SerializedName("fx")
    private var fx: String? = null

    @SerializedName("bank_account_payments")
    private var bank_account_payments: String? = null

    @SerializedName("vat_treatment_code")
    private var vat_treatment_code: String? = null

    @SerializedName("bank_charge")
    var bankCharges: String? = null

    private var tagsList: ArrayList<TagDetails>? = null

    private var tagGroupList: ArrayList<TagGroups>? = null

    @SerializedName("task_page_need_to_be_opened")
    private var task_page_need_to_be_opened: Boolean? = null

    @SerializedName("payment_terms_fields")
    var payment_terms_fields: PaymentTermsFields? = null

    @SerializedName("creditnotes")
    private var creditnotes: String? = null

    @SerializedName("vehicle_details")
    private var vehicle_details: VehicleDetails? = null

    @SerializedName("z_pos_merchant_id")
    private var z_pos_merchant_id: String? = null

    @SerializedName("currency_format")
    var currency_format: Int = 0

    private var referenceUrl: String? = null

    @SerializedName("tds_tax")
    private var tds_tax: String? = null

    private var focused = false

    @SerializedName("tds_amount")
    var tds_amount: String? = null

    @SerializedName("suggested_receive_date")
    private var suggested_receive_date: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("expense_ids")
    private var expense_ids: ArrayList<String>? = null

    @SerializedName("default_templates")
    var default_templates: DefaultTxnTemplates? = null

    @SerializedName("customer_accounts_used")
    private var customer_accounts_used: String? = null

    @SerializedName("salesreturn_id")
    var salesReturnId: String? = null

    @SerializedName("deposit_account_id")
    private var deposit_account_id: String? = null

    private var isEditableHSNCode = false

    private var isContactEmailMenuEnabled = true

    @SerializedName("accesses")
    private var accesses: Accesses? = null

    @SerializedName("sale_through")
    private var sale_through: String? = null

    @SerializedName("destination_id")
    private var destination_id: String? = null

    @SerializedName("excise_duty_total")
    private var excise_duty_total: String? = null

    @SerializedName("pay_at_store")
    private var pay_at_store: Boolean? = null

    @SerializedName("icms_sub_total")
    private var icms_sub_total: String? = null

    @SerializedName("ipi_sub_total")
    private var ipi_sub_total: String? = null

    @SerializedName("display_payment_message")
    private var display_payment_message: String? = null

    @SerializedName("mapped_item")
    var isMappedItem = false

    @SerializedName("year")
    var year: String? = null

    @SerializedName("month")
    var month: String? = null

    @SerializedName("document_association")
    private var document_association: DocumentAssociation? = null

    @SerializedName("available_credits")
    var availableCreditsList: ArrayList<AvailableCredits>? = null

    @SerializedName("tax_categories")
    private var tax_categories: ArrayList<ZZTaxCategories>? = null

    @SerializedName("payment_address_id")
    private var paymentAddressId: String? = null

    @SerializedName("zid")
    private var zID: String? = null

    @SerializedName("contact_mobile")
    private var contact_mobile: String? = null

    @SerializedName("payment_status")
    private var orderPaymentStatus: String? = null

    @SerializedName("apply_on_counts")
    private var apply_on_counts: String? = null

    @SerializedName("user_id")
    var user_id: String? = null

    @SerializedName("is_insurance_redemption")
    private var is_insurance_redemption: Boolean? = null

    @SerializedName("insurance_ref_invoice_id")
    private var insurance_ref_invoice_id: String? = null

    @SerializedName("product_tax_category")
    var product_tax_category: ProductCategory? = null

    @SerializedName("available_quantity_to_invoice")
    var availableQuantityToInvoice: String? = null

    @SerializedName("include_tds_in_total")
    private var include_tds_in_total: Boolean? = null

    @SerializedName("tds_deduction")
    private var tds_deduction: String? = null

    @SerializedName("all_returned_unshipped")
    var all_returned_unshipped: Boolean = false

    @SerializedName("is_cc_email_enabled")
    private var is_cc_email_enabled: Boolean = false

    @SerializedName("batch_payment_id")
    private var batch_payment_id: String? = null

    @SerializedName("batch_payment")
    private var batch_payment: Boolean? = null

    @SerializedName("batch_payment_number")
    private var batch_payment_number: String? = null

    private var attachmentDocuments: ArrayList<Document>? = null

    @SerializedName("registration_no")
    private var registration_no: String? = null

    @SerializedName("estimate_refs")
    private var estimate_refs: String? = null

    @SerializedName("interest_details")
    private var interest_details: InterestDetails? = null

    @SerializedName("is_client_review_asked")
    private var is_client_review_asked: Boolean? = null

    @SerializedName("draft_id")
    var draft_id: String? = null

    @SerializedName("have_multi_post")
    var have_multi_post: Boolean? = null

    @SerializedName("total_payment_received")
    private var total_payment_received: String? = null

    @SerializedName("total_payment_due")
    private var total_payment_due: String? = null

    @SerializedName("total_cash_received")
    private var total_cash_received: String? = null

    @SerializedName("total_cash_due")
    var total_cash_due: String? = null

    @SerializedName("total_credits_due")
    private var total_credits_due: String? = null

    @SerializedName("cashin_bank_id")
    private var cashin_bank_id: String? = null

    @SerializedName("deposit_to_bank_id")
    private var deposit_to_bank_id: String? = null

    @SerializedName("deposit_to_account")
    private var deposit_to_account: String? = null

    @SerializedName("cashout_bank_id")
    private var cashout_bank_id: String? = null

    @SerializedName("pay_to_account_id")
    private var pay_to_account_id: String? = null

    @SerializedName("pay_to_user_id")
    private var pay_to_user_id: String? = null

    @SerializedName("pay_to_bank_name")
    private var pay_to_bank_name: String? = null

    @SerializedName("shift_id")
    private var shift_id: String? = null

    @SerializedName("to_warehouse_id")
    private var to_warehouse_id: String? = null

    @SerializedName("salesorder_item_id")
    var salesorder_item_id: String? = null

    @SerializedName("billable_status")
    private var billable_status: String? = null

    @SerializedName("invoice_separately")
    private var invoice_separately: String? = null

    @SerializedName("recognition_type")
    var recognition_type: String? = null

    @SerializedName("allocation_mode")
    var allocation_mode: String? = null

    @SerializedName("can_edit_estimate_number")
    private var can_edit_estimate_number: Boolean? = null

    @SerializedName("pay_to_account_name")
    private var pay_to_account_name: String? = null

    @SerializedName("pay_to_account_parent_account_name")
    private var pay_to_account_parent_account_name: String? = null

    @SerializedName("parent_account_name")
    private var parent_account_name: String? = null

    @SerializedName("post_approval_amendments")
    private var post_approval_amendments: String? = null

    @SerializedName("society_status")
    private var society_status: Boolean? = null

    @SerializedName("zpm_org_id")
    private var zpm_org_id: String? = null

    @SerializedName("push_status")
    private var push_status: String? = null

    @SerializedName("itc_eligibility")
    var itc_eligibility: String? = null

    /**
     * Exposes totalInvoicedAmount, which has no SerializedName and is written here only through
     * setInvoicedAmount.
     */
    fun getInvoicedAmount(): String? {
        return totalInvoicedAmount
    }

    fun setInvoicedAmount(invoicedAmount: String) {
        totalInvoicedAmount = invoicedAmount
    }

    // Returns the id field that belongs to the current module, or "" when none applies
    val transactionID: String get() {
        // A module whose id field is null also gives an empty string: mModule "bills" with a null
        // bill_id returns "". Recurring invoices return recurring_invoice_id, and sales receipts
        // return sales_receipt_id.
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
        return value ?: ""
    }

    @SerializedName("product_details")
    var productDetails: ArrayList<ProductDetails>? = null

    @SerializedName("total_tax_amount")
    var total_tax_amount: String? = null

    @SerializedName("total_previous_submitted_arrears_amount")
    private var total_previous_submitted_arrears: String? = null

    @SerializedName("shipping_charge_tax_amount")
    private var shipping_charge_tax_amount: Double? = null

    @SerializedName("adjustment_in_total_tax")
    private var adjustment_in_total_tax: String? = null

    @SerializedName("total_arrears_amount")
    private var total_arrears_amount: String? = null

    @SerializedName("total_bank_transaction_amount")
    private var total_bank_transaction_amount: String? = null

    @SerializedName("is_from_mobile")
    private var is_from_mobile: Boolean? = null

    @SerializedName("total_interest_amount")
    private var total_interest_amount: String? = null

    @SerializedName("legacy_invoice_number")
    private var legacy_invoice_number: String? = null

    @SerializedName("tax_summary_total")
    private var tax_summary_total: String? = null

    /**
     * Reads the jsonResponse key into res.
     */
    @SerializedName("jsonResponse")
    var res: String? = null

    @SerializedName("total_arbitrary_amount")
    private var total_arbitrary_amount: String? = null

    @SerializedName("find_result_count")
    private var find_result_count: String? = null

    @SerializedName("pg_refund")
    private var pg_refund: String? = null

    @SerializedName("po_delivery_type")
    private var po_delivery_type: String? = null

    @SerializedName("collected_amount")
    private var collected_amount: String? = null

    @SerializedName("customer_rating")
    private var customer_rating: Double? = null

    @SerializedName("remaining_amount")
    private var remaining_amount: String? = null

    @SerializedName("land_units_total")
    private var land_unit_total: String? = null

    @SerializedName("is_advance_tax")
    private var is_advance_tax: Boolean? = null

    @SerializedName("sub_txn_type")
    private var sub_txn_type: String? = null

    @SerializedName("asset_total")
    private var asset_total: String? = null

    @SerializedName("total_accural_amount")
    private var total_accural_amount: String? = null

    @SerializedName("unbilled_retainer_amount")
    private var unbilled_retainer_amount: String? = null

    @SerializedName("product_taxcategories_to_ocategories")
    private var product_taxCategories_to_ocategories: Map<String, ArrayList<com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategory>>? =
        null

    @SerializedName("source_event_id")
    var source_event_id: String? = null

    @SerializedName("is_non_taxable_amount_applicable")
    var is_non_taxable_amount_applicable: Boolean = false

    @SerializedName("can_take_action")
    private var can_take_action: Boolean? = null

    /**
     * Forwards explicitly to BaseAssociatedContactPerson's body. constructJsonString calls it when
     * canSendContactPersons is true, before it writes the tax fields.
     */
    @Throws(JSONException::class)
    override fun insertAssociatedContactPersonJson(jsonObject: JSONObject) {
        super<BaseAssociatedContactPerson>.insertAssociatedContactPersonJson(jsonObject)
    }

    /**
     * Builds the create or update request, in this order: counterparty and header fields, one tax
     * block chosen by tax automation or version, Indian TDS or TCS, shipping-charge tax, common
     * fields, a per-module block, custom fields and coupon, one object per line item, computed
     * totals, attachments, tax overrides and tags. It returns a map with the JSON text under
     * "json", local attachment paths under "docPath", and "attachment" under keyToUploadDocument.
     */
    fun constructJsonString(version: Version, isTaxRegistered: Boolean, isAvalaraEnabled: Boolean, module: String?, isShipmentChargeTaxApplicable: Boolean, prefs: SharedPreferences, isRetainerTaxTreatmentSupported: Boolean, isRCMSupported: Boolean, isCustomerAccountingSupported: Boolean, canSendContactPersons: Boolean, taxMode: String?, isTaxAutomationSupported: Boolean, isDispatchAddressSupported: Boolean, purchaseRequestId: String?, purchaseRequestItemIdsByOrder: List<String>?, supplyDateRequestParams: SupplyDateRequestParams, isPropertySupported: Boolean): HashMap<String, Any> {
        // Android's JSONObject.put removes the key when the value is null, so any null field below
        // simply does not appear in the request.
        val jobj = JSONObject()
        // Everything except purchase orders, bills and vendor credits counts as a sales module, a
        // null module included.
        val isSalesModule = module != "purchase_order" && module != "bills" && module != "vendor_credits"

        if (isSalesModule)
            jobj.put("customer_id", contact_id)
        else
            jobj.put("vendor_id", contact_id)

        // location_id is sent only when locations are enabled in prefs, and drops out if null.
        if (PreferenceUtil.isLocationEnabledInPrefs(prefs))
            jobj.put("location_id", location_id)
        if (StringUtils.isNotEmpty(currency_id))
            jobj.put("currency_id", currency_id)

        // Sent only when the group id is neither null nor blank.
        if (!auto_number_generation_group_id.isNullOrBlank())
            jobj.put("autonumbergenerationgroup_id", auto_number_generation_group_id)

        // Contact persons go in before the tax fields.
        if (canSendContactPersons) {
            insertAssociatedContactPersonJson(jobj)
        }

        if (isTaxAutomationSupported) {
            jobj.put("tax_selection_mode", taxMode)
        }
        // Sent only when true, and never for Kenya.
        if (isUpdateCustomer && version != Version.kenya)
            jobj.put("is_update_customer", isUpdateCustomer)

        // Bills send the posting date as txn_value_date. The bills block later puts the same value
        // under that key again.
        if (module == "bills") {
            jobj.put("txn_value_date", transactionPostingDate)
        } else {
            jobj.put("txn_posting_date", transactionPostingDate)
        }
        // Sets type to correction_invoice, but the invoices block later writes type again from the
        // field when that field is non-empty. With type "" the request keeps correction_invoice;
        // with type "debit_note" it sends debit_note.
        if (StringUtils.isNotEmpty(preceding_invoice_id)) {
            jobj.put("preceding_invoice_id", preceding_invoice_id)
            jobj.put("type", "correction_invoice")
        }
        // The potential id is sent only when the CRM preference is on and the contact is linked.
        if (PreferenceUtil.isZcrmEnabled(prefs) && isContactLinkedWithZCRM) {
            jobj.put("zcrm_potential_id", crmPotentialID)
        }
        // Retainer invoices enter this block only when isRetainerTaxTreatmentSupported is true.
        // Under tax automation, the only field written is is_reverse_charge_applied, and only with
        // RCM support and without customer accounting. Otherwise the fields depend on the version,
        // and are written only when isTaxRegistered is true.
        if ((module != "retainer_invoices" || isRetainerTaxTreatmentSupported)) {
            if (isTaxAutomationSupported) {
                if (isRCMSupported && !isCustomerAccountingSupported) {
                    jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                }
            }else{
            if (isTaxRegistered) {
                when (version) {

                    // Purchase modules send nothing here. Sales send either the avatax use code
                    // and exemption number, or the local tax id, exemption code and tax authority,
                    // depending on isAvalaraEnabled.
                    Version.us, Version.canada, Version.australia -> {
                        if (isSalesModule) {
                            if (isAvalaraEnabled) {
                                jobj.put("avatax_use_code", avatax_use_code)
                                jobj.put("avatax_exempt_no", avatax_exempt_no)
                            } else {
                                jobj.put("tax_id", tax_id)
                                jobj.put("tax_exemption_code", tax_exemption_code)
                                jobj.put("tax_authority_name", tax_authority_name)
                            }
                        }
                    }
                    // The UK sends tax_treatment under the vat_treatment key.
                    Version.uk -> {
                        jobj.put("vat_treatment", tax_treatment)
                        if (isSalesModule) {
                            jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                        }
                    }
                    Version.bahrain -> {
                        jobj.put("tax_treatment", tax_treatment)
                        jobj.put("place_of_supply", place_of_supply)
                        // Bahraini sales carry the reverse-charge flag only under the
                        // vat_registered treatment.
                        if (isSalesModule && tax_treatment == "vat_registered") {
                            jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                        }
                    }
                    Version.eu -> {
                        jobj.put("vat_treatment", tax_treatment)

                    }
                    // Mexican sales always send reference_invoice_id. cfdi_reference_type goes
                    // only with invoices and credit notes, and cfdi_usage also goes with recurring
                    // invoices.
                    Version.mx -> {
                        jobj.put("tax_treatment", tax_treatment)
                        if (isSalesModule) {
                            jobj.put("reference_invoice_id", reference_invoice?.reference_invoice_id)
                            if (module == "invoices" || module == "credit_notes") {
                                jobj.put("cfdi_reference_type", cfdi_reference_type)
                            }
                            if (module == "credit_notes" || module == "recurring_invoices" || module == "invoices") {
                                jobj.put("cfdi_usage", cfdi_usage)
                            }
                        }
                    }

                    // India sends tax_treatment as gst_treatment.
                    Version.india -> {
                        jobj.put("gst_treatment", tax_treatment)
                        jobj.put("gst_no", gst_no)
                        if (isSalesModule) {
                            jobj.put("place_of_supply", place_of_supply)
                            // For overseas, business_sez and sez_developer sales other than sales
                            // receipts, the reverse-charge flag's value is sent as
                            // is_export_with_payment, and is_reverse_charge_applied is left out.
                            // For example, an overseas treatment with the flag true sends
                            // is_export_with_payment true.
                            if ((tax_treatment == "overseas" || tax_treatment == "business_sez" || tax_treatment == "sez_developer") && module != "sales_receipt") {
                                jobj.put("is_export_with_payment", is_reverse_charge_applied)
                            } else {
                                jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                            }
                            jobj.put("shipping_gst_no", shippingGSTNo)
                            jobj.put("shipping_trader_name", shippingTraderName)
                            jobj.put("shipping_legal_name", shippingLegalName)
                        } else {
                            jobj.put("source_of_supply", place_of_supply)
                            jobj.put("destination_of_supply", destination_of_supply)
                        }
                    }
                    Version.uae, Version.saudiarabia -> {
                        jobj.put("tax_treatment", tax_treatment)
                        jobj.put("place_of_supply", place_of_supply)
                    }
                    Version.france -> {
                        jobj.put("tax_treatment", tax_treatment)
                        // For module "bills", the list is searched for "bill". tax_basis_type is
                        // sent only when taxBasisType is also non-empty.
                        if (PreferenceUtil.getTaxBasisModules(prefs).contains(getModuleSingularName(module)) && StringUtils.isNotEmpty(taxBasisType)) {
                            jobj.put("tax_basis_type", taxBasisType)
                        }
                    }
                    Version.southafrica -> {
                        jobj.put("tax_treatment", tax_treatment)
                        if (isSalesModule) {
                            jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                        }
                    }
                    // Kenyan retainer invoices that reach this block send no tax treatment.
                    Version.kenya -> {
                        if (module != "retainer_invoices") {
                            jobj.put("tax_treatment", tax_treatment)
                        }
                    }
                    Version.oman -> {
                        jobj.put("tax_treatment", tax_treatment)
                        jobj.put("place_of_supply", place_of_supply)
                        jobj.put("tax_reg_no", tax_reg_no)
                    }
                    Version.germany -> {
                        jobj.put("tax_treatment", tax_treatment)
                        // German sales carry the reverse-charge flag only under the home_country
                        // treatment.
                        if (tax_treatment != null && StringUtils.isNotEmpty(tax_treatment!!) && tax_treatment == "home_country" && isSalesModule) {
                            jobj.put("is_reverse_charge_applied",
                                is_reverse_charge_applied)
                        }
                    }
                    // Global versions send the vat_treatment field rather than tax_treatment, and
                    // only for sales.
                    Version.global, Version.global_moss -> {
                        if (isSalesModule) {
                            jobj.put("vat_treatment", vat_treatment)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
        // Runs for India outside vendor credits and sales receipts, whether or not tax automation
        // or registration applies. A non-empty tds_tax_id takes precedence and always sends
        // is_tds_amount_in_percent as true. Otherwise tcs_tax_id is sent, and drops out if null.
        if (version == Version.india && module != "vendor_credits" && module != "sales_receipt") {
            if (StringUtils.isNotEmpty(tds_tax_id)) {
                jobj.put("tds_tax_id", tds_tax_id)
                jobj.put("is_tds_amount_in_percent", true)
            } else {
                jobj.put("tcs_tax_id", tcs_tax_id)
            }
        }
        // Shipping-charge tax fields are written only when isShipmentChargeTaxApplicable is true,
        // and the tax id goes first in both paths.
        if (isShipmentChargeTaxApplicable) {
            jobj.put("shipping_charge_tax_id", shipping_charge_tax_id)

            if (isTaxAutomationSupported) {
                // When a category-code preference exists, that code is sent if the shipping charge
                // has a tax id or exemption code, and an empty string is sent otherwise.
                if (StringUtils.isNotEmpty(PreferenceUtil.getShippingTaxCategoryCode(prefs))) {
                    jobj.put(
                        "shipping_charge_tax_category_code",
                        if (StringUtils.isNotEmpty(shipping_charge_tax_id) || StringUtils.isNotEmpty(
                                shipping_charge_tax_exemption_code
                            )
                        ) {
                            PreferenceUtil.getShippingTaxCategoryCode(prefs)
                        } else {
                            ""
                        }
                    )
                }

                // The exemption code is added only when non-empty.
                shipping_charge_tax_exemption_code?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        jobj.put(
                            "shipping_charge_tax_exemption_code",
                            shipping_charge_tax_exemption_code
                        )
                    }
                }
            } else {
                // Without tax automation, every version except Germany, the UK and global sends
                // the exemption code, and India also adds the SAC code.
                when (version) {
                    Version.germany, Version.uk, Version.global -> {}
                    else -> jobj.put(
                        "shipping_charge_tax_exemption_code",
                        shipping_charge_tax_exemption_code
                    )
                }

                if (version == Version.india) {
                    jobj.put("shipping_charge_sac_code", shipping_charge_sac_code)
                }
            }
        }
        // A zero exchange rate is left out.
        if(StringUtils.isNonZero(exchange_rate)) {
            jobj.put("exchange_rate", exchange_rate)
        }
        jobj.put("reference_number", reference_number)
        jobj.put("notes", notes)
        // Vendor credits omit terms.
        if (module != "vendor_credits") {
            jobj.put("terms", terms)
        }
        jobj.put("salesperson_id", salesperson_id)
        if (isPropertySupported) {
            jobj.put("property_id", property_id)
        }
        // Sales receipts send no subject_content.
        if (module != "sales_receipt") {
            jobj.put("subject_content", subject_content)
        }

        if(supplyDateRequestParams.canSendSupplyDate) {
            jobj.put("supply_date", supply_date ?: "")
        }

        // The service period is sent only when allowed, with null dates turned into empty strings.
        if (supplyDateRequestParams.canSendServicePeriod) {
            jobj.put("service_start_date", service_start_date ?: "")
            jobj.put("service_end_date", service_end_date ?: "")
        }

        // discount is sent for every module, and drops out when null.
        jobj.put("discount", discount)
        if(!TextUtils.isEmpty(discount_account_id))
            jobj.put("discount_account_id", discount_account_id)
        if (module != "vendor_credits") {
            // "no_discount" is sent as an empty string, and vendor credits send no discount type.
            jobj.put("discount_type",if(discount_type=="no_discount") "" else discount_type)
        }
        if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            if (module != "retainer_invoices") {
                jobj.put("is_discount_before_tax", is_discount_before_tax)
            }
        }else {
            // This path sends is_discount_before_tax for every module, retainer invoices included.
            // The other path skips retainer invoices.
            jobj.put("is_discount_before_tax", is_discount_before_tax)
        }
        jobj.put("shipping_charge", shipping_charge)
        jobj.put("adjustment", adjustment)
        jobj.put("adjustment_description", adjustment_description)
        jobj.put("is_inclusive_tax", is_inclusive_tax)
        jobj.put("pricebook_id", pricebook_id)
        jobj.put("merchant_id", merchant_id)
        jobj.put("payment_terms_label", payment_terms_label)
        jobj.put("payment_terms", payment_terms)

        if (!TextUtils.isEmpty(nextAction)) jobj.put("next_action", nextAction)

        // Recurring invoices send date as start_date.
        if (module == "recurring_invoices") {
            jobj.put("start_date", date)
        } else {
            jobj.put("date", date)
        }

        // Modules not listed here, null included, add nothing in this block.
        when (module) {
            "invoices" -> {
                jobj.put("due_date", due_date)
                if (!TextUtils.isEmpty(invoice_number)) {
                    jobj.put("invoice_number", invoice_number)
                }
                // Payment gateways go with every invoice that has them.
                payment_options?.payment_gateways?.let { paymentGateways ->
                        jobj.put("payment_options", constructPaymentGatewayJson(paymentGateways))
                }
                jobj.put("allow_partial_payments", allow_partial_payments)
                if (!TextUtils.isEmpty(editReason)) jobj.put("reason", editReason)
                // For invoices, this can overwrite the correction_invoice type set earlier.
                if (!TextUtils.isEmpty(type)) {
                    jobj.put("type", type)
                }
                if (isDispatchAddressSupported) {
                    jobj.put("dispatch_from_address_id", dispatchFromAddress?.address_id)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
                jobj.put("invoiced_estimate_id", invoiced_estimate_id)
                jobj.put("recurring_invoice_id", recurring_invoice_id)
                // An invoice with no contact but a display name or phone carries an inline
                // customer. For example, a null contact_id, a set name and a null phone send a
                // customer with display_name only, because the null phone drops out.
                if (contact_id.isNullOrBlank() && (StringUtils.isNotEmpty(customerDisplayName) || StringUtils.isNotEmpty(
                        phoneNumber
                    ))
                ) {
                    val customer = JSONObject()
                    customer.put("display_name", customerDisplayName)
                    customer.put("phone", phoneNumber)
                    jobj.put("customer", customer)
                }
                // Debit-note invoices carry the reason under a Saudi-specific or a general key,
                // plus the reference invoice type and id.
                if (type == "debit_note") {
                    if (version == Version.saudiarabia) {
                        jobj.put("reason_for_credit_debit_note", reason_for_credit_debit_note)
                    } else {
                        jobj.put("reason_for_debit_note", reason_for_credit_debit_note)
                    }
                    jobj.put("reference_invoice_type", reference_invoice_type)
                    jobj.put("reference_invoice_id", reference_invoice?.reference_invoice_id)
                }
                // Saudi invoices send special_transaction_type whatever the invoice type.
                if (version == Version.saudiarabia) {
                    jobj.put("special_transaction_type", special_transaction_type)
                }
                // Runs only when a payment form or mode is set. The Mexican preference is checked
                // first, then the payment-mode-node preference. Otherwise both values go into a
                // quick_create_payment object, with account_id only when a deposit account is set.
                if (StringUtils.isNotEmpty(payment_form) || StringUtils.isNotEmpty(payment_mode)) {
                    when {
                        version == Version.mx && PreferenceUtil.isMxPaymentFormEnabled(
                            prefs
                        ) -> {
                            jobj.put("payment_form", payment_form)
                        }
                        // The payment-mode-node path sends payment_mode and bank_account_id at the
                        // top level, with no quick_create_payment.
                        PreferenceUtil.isPaymentModeNodeEnabled(prefs) -> {
                            jobj.insertPaymentModeNode()
                        }
                        else -> {
                            val quickCreatePayment = JSONObject()
                            quickCreatePayment.put("payment_form", payment_form)
                            quickCreatePayment.put("payment_mode", payment_mode)
                            if (StringUtils.isNotEmpty(deposit_to_account_id)) {
                                quickCreatePayment.put("account_id", deposit_to_account_id)
                            }
                            jobj.put("quick_create_payment", quickCreatePayment)
                        }
                    }
                }

                // Batch payments are sent alongside whichever payment shape was chosen above.
                if (StringUtils.isNonEmptyList(batchPayments)) {
                    jobj.put("batch_payments", constructBatchPaymentDetailsJson(batchPayments))
                }

                // putOpt writes each value only when it is non-null.
                jobj.putOpt("early_payment_discount_due_days", earlyPaymentDiscountDueDays)
                jobj.putOpt("early_payment_discount_percentage", earlyPaymentDiscountPercentage)
                jobj.putOpt("early_payment_discount_amount", earlyPaymentDiscountAmount)

                if (StringUtils.isNotEmpty(register_id)) {
                    jobj.put("register_id", register_id)
                    jobj.put("closure_id", closure_id)
                    jobj.put("sales_channel", sales_channel)
                    jobj.put("order_reference_id", order_reference_id)
                }

                // The list is checked with StringUtils.isNonEmptyList. The payments key is added
                // only if at least one entry survives the filtering.
                if (StringUtils.isNonEmptyList(payments)) {
                    val paymentsArray = JSONArray()
                    // map is used here only for its side effects, and its result is discarded.
                    payments?.map { payment ->
                        if (payment.payment_mode == "zb_credit" && payment.tender_id.isNullOrBlank()) {
                            // A store-credit payment without a tender sets the top-level
                            // credit_amount and skip_conflict_entry. If there are several such
                            // payments, the last one's amount wins.
                            jobj.put("credit_amount", payment.amount)
                            jobj.put("skip_conflict_entry", true)
                        } else if (payment.payment_mode == "zb_on_account" && !StringUtils.isNotEmpty(payment.tender_id)) {
                            // On-account payments without a tender are skipped
                        } else {
                            val paymentData = JSONObject()
                            paymentData.put("amount", payment.amount)
                            paymentData.put("payment_date", payment.date)
                            paymentData.put("tender_id", payment.tender_id)
                            paymentData.put("payment_mode_id", payment.payment_mode_id)
                            paymentData.put("payment_mode", payment.payment_mode)
                            paymentData.put("payment_reference_number", payment.reference_number)
                            paymentData.put("payment_gateway", payment.paymentGateway)
                            paymentData.put("transaction_id", payment.transactionID)
                            paymentData.put("account_id", payment.account_id)
                            paymentsArray.put(paymentData)
                        }
                    }
                    // If every entry is filtered out, the payments key is left out entirely.
                    if (paymentsArray.length() > 0) {
                        jobj.put("payments", paymentsArray)
                    }
                }

                if (StringUtils.isNotEmpty(loyalty_redemption_otp_id)) {
                    jobj.put("loyalty_redemption_otp_id", loyalty_redemption_otp_id)
                }
            }
            "estimates" -> {
                jobj.put("expiry_date", expiry_date)
                if (!TextUtils.isEmpty(estimate_number)) jobj.put("estimate_number", estimate_number)
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
                // project_id is sent only when the projects feature is toggled on for the app
                // context.
                if (InvoiceFeatureAccess.isFeatureToggledOn(
                        DensityUtils.getContext(),
                        "projects"
                    )
                ) {
                    jobj.put("project_id", project_id)
                }
                jobj.put("accept_retainer", accept_retainer)
                jobj.put("retainer_percentage", retainer_percentage)
                if (isDispatchAddressSupported) {
                    jobj.put("dispatch_from_address_id", dispatchFromAddress?.address_id)
                }
                // Payment gateways go with estimates only when a retainer percentage is set.
                if (StringUtils.isNotEmpty(retainer_percentage)) {
                    payment_options?.payment_gateways?.let { paymentGateways ->
                        jobj.put(
                            "payment_options",
                            constructPaymentGatewayJson(paymentGateways)
                        )
                    }
                }
            }
            "sales_receipt" -> {
                // Sales receipts send an inline customer whenever a display name is set, whether
                // or not contact_id is also set.
                customerDisplayName?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        val customer = JSONObject()
                        customer.put("display_name", customerDisplayName)
                        jobj.put("customer", customer)
                    }
                }
                if (!TextUtils.isEmpty(receipt_number)) {
                    jobj.put("receipt_number", receipt_number)
                }
                // Only true is ever sent.
                if (isIgnoreAutoNumberGeneration) {
                    jobj.put("ignore_auto_number_generation", isIgnoreAutoNumberGeneration)
                }
                if (StringUtils.isNotEmpty(payment_mode)) {
                    jobj.put("payment_mode", payment_mode)
                }
                if (StringUtils.isNotEmpty(deposit_to_account_id)) {
                    jobj.put("deposit_to_account_id", deposit_to_account_id)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
            }
            "delivery_challan" -> {
                // Delivery challans send their number only when non-empty, plus the shipping
                // address and the challan type.
                if (!TextUtils.isEmpty(raltatra_number)) {
                    jobj.put("raltatra_number", raltatra_number)
                }
                jobj.put("shipping_address_id", shipping_address?.address_id)

                jobj.put("challan_type", challan_type)
            }
            "retainer_invoices" -> {
                // Retainer invoices send their number and estimate id only when non-empty.
                if (!TextUtils.isEmpty(retainerinvoice_number)) {
                    jobj.put("retainerinvoice_number", retainerinvoice_number)
                }
                if (!TextUtils.isEmpty(estimate_id)) {
                    jobj.put("estimate_id", estimate_id)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
                if (InvoiceFeatureAccess.isFeatureToggledOn(
                        DensityUtils.getContext(),
                        "projects"
                    )
                ) {
                    jobj.put("project_id", project_id)
                }
                // Retainer invoices always send payment gateways when they are present.
                payment_options?.payment_gateways?.let { paymentGateways ->
                    jobj.put("payment_options", constructPaymentGatewayJson(paymentGateways))
                }
            }
            "recurring_invoices" -> {
                jobj.put("end_date", end_date)
                jobj.put("recurrence_name", recurrence_name)
                jobj.put("repeat_every", repeat_every)
                jobj.put("recurrence_frequency", recurrence_frequency)
                // Recurring invoices send type under child_entity_type.
                if (!TextUtils.isEmpty(type)) {
                    jobj.put("child_entity_type", type)
                }
                if (isDispatchAddressSupported) {
                    jobj.put("dispatch_from_address_id", dispatchFromAddress?.address_id)
                }
                payment_options?.payment_gateways?.let { paymentGateways ->
                    jobj.put(
                        "payment_options",
                        constructPaymentGatewayJson(paymentGateways)
                    )
                }
                // On invoices these are alternatives, but recurring invoices can send both
                // payment_form and the payment mode node.
                if (version == Version.mx && PreferenceUtil.isMxPaymentFormEnabled(prefs)) {
                    jobj.put("payment_form", payment_form)
                }
                // Sends payment_mode and bank_account_id when the node preference is on.
                if (PreferenceUtil.isPaymentModeNodeEnabled(prefs)) {
                    jobj.insertPaymentModeNode()
                }
                jobj.put("allow_partial_payments", allow_partial_payments)
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
            }
            "credit_notes" -> {

                if (!TextUtils.isEmpty(creditnote_number)) {
                    jobj.put("creditnote_number", creditnote_number)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
                if (version == Version.mx && PreferenceUtil.isMxCreditNoteEnabled(prefs)) {
                    jobj.put("payment_form", payment_form)
                }
                // Saudi credit notes use reason_for_credit_debit_note, and the others use
                // gst_reason.
                if (version == Version.saudiarabia) {
                    jobj.put("reason_for_credit_debit_note", reason_for_credit_debit_note)
                } else {
                    jobj.put("gst_reason", reason_for_credit_debit_note)
                }
                jobj.put("reference_invoice_type", reference_invoice_type)
                jobj.put("invoice_id", invoice_id)
                jobj.put("template_id", template_id)
                if (isDispatchAddressSupported) {
                    jobj.put("dispatch_from_address_id", dispatchFromAddress?.address_id)
                }
                // is_draft is only ever sent as true, so a non-draft credit note omits it.
                if (isDraft) {
                    jobj.put("is_draft", true)
                }
                if (version == Version.saudiarabia) {
                    jobj.put("special_transaction_type", special_transaction_type)
                }
            }
            "purchase_order" -> {
                jobj.put("delivery_date", delivery_date)
                jobj.put("ship_via", ship_via)
                if (!TextUtils.isEmpty(purchaseorder_number)) {
                    jobj.put("purchaseorder_number", purchaseorder_number)
                }
                // salesorder_id is sent only while purchaseorder_id is empty.
                if (!TextUtils.isEmpty(salesorder_id) && TextUtils.isEmpty(purchaseorder_id)) {
                    jobj.put("salesorder_id", salesorder_id)
                }
                if(StringUtils.isNotEmpty(discount_account_id)) {
                    jobj.put("discount_account_id", discount_account_id)
                }
                // With no delivery customer, the organisation delivery address id is sent and
                // delivery_customer_id is set to an empty string. Otherwise the customer id and
                // customerDeliveryAddress's id are sent.
                if (delivery_customer_id.isNullOrBlank()) {
                    jobj.put("delivery_org_address_id", delivery_address?.address_id)
                    jobj.put("delivery_customer_id", "")
                } else {
                    jobj.put("delivery_customer_id", delivery_customer_id)
                    jobj.put("delivery_customer_address_id", customerDeliveryAddress?.address_id)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
            }
            "salesorder" -> {
                jobj.put("shipment_date", shipment_date)
                jobj.put("delivery_method", delivery_method)
                if (!TextUtils.isEmpty(salesorder_number)) {
                    jobj.put("salesorder_number", salesorder_number)
                }
                // estimate_id is sent only while salesorder_id is empty.
                if (!TextUtils.isEmpty(estimate_id) && TextUtils.isEmpty(salesorder_id)) {
                    jobj.put("estimate_id", estimate_id)
                }
                jobj.put("billing_address_id", billing_address?.address_id)
                jobj.put("shipping_address_id", shipping_address?.address_id)
            }
            "bills" -> {
                jobj.put("bill_number", bill_number)
                jobj.put("due_date", due_date)
                if (isDraft) {
                    jobj.put("is_draft", true)
                }
                if(!TextUtils.isEmpty(discount_account_id)) {
                    jobj.put("discount_account_id", discount_account_id)
                }
                // Repeats the txn_value_date written earlier, skipping it when null.
                transactionPostingDate?.let {
                    jobj.put("txn_value_date", transactionPostingDate)
                }
                // Bills send billing_address_id only under tax automation.
                if (isTaxAutomationSupported) {
                    jobj.put("billing_address_id", billing_address?.address_id)
                }
            }
            "vendor_credits" -> {
                if (!TextUtils.isEmpty(vendor_credit_number)) {
                    jobj.put("vendor_credit_number", vendor_credit_number)
                }
                jobj.put("reference_invoice_type", reference_invoice_type)
                jobj.put("bill_id", bill_id)
                if (isDraft) {
                    jobj.put("is_draft", true)
                }
            }
        }

        // A null custom_fields leaves the key out, while an empty list is passed to
        // customFieldsToJson as it is.
        custom_fields?.let {
            jobj.put(
                "custom_fields",
                InventoryRequestJson.customFieldsToJson(it)
            )
        }

        // coupon_code is read from couponDetail, and only a non-empty code is sent.
        couponDetail?.let {
            if (it.coupon_code != null && StringUtils.isNotEmpty(it.coupon_code)) {
                jobj.put("coupon_code", couponDetail?.coupon_code)
            }
        }

        // Line item setup. The category and label-rate preferences are read once and used for all
        // lines.
        val jArr = JSONArray()
        // Purchase-request links need a purchase order and a non-empty purchaseRequestId.
        val isPurchaseRequestOrder =
            module == "purchase_order" && StringUtils.isNotEmpty(purchaseRequestId)
        // The preference decides, per module, whether line categories apply.
        val canSendItemCategory = PreferenceUtil.isLineItemCategoryEnabled(prefs, module)
        // Label rate needs both the label-price preference and the tax-on-label-price preference.
        val canSendLabelRate = PreferenceUtil.isLabelPriceEnabled(prefs) && PreferenceUtil.isTaxOnLabelPriceEnabled(prefs)

        line_items?.let { lineItems ->
            for (i in lineItems.indices) {
                // Indexed access keeps i available for item_order and for the purchase-request
                // lookup.
                val item = line_items!![i]
                var canSendLabelRateOnTax = false
                val jo = JSONObject()

                // Label rate starts enabled only when both preferences are on and the line has a
                // label rate. Indian tax on label price can switch it on later.
                if(canSendLabelRate) {
                    canSendLabelRateOnTax = StringUtils.isNotEmpty(item.labelRate)
                }
                // item_order is 1-based, so the first line gets 1.
                jo.put("item_order", i + 1)
                if (!TextUtils.isEmpty(item.line_item_id)) {
                    jo.put("line_item_id", item.line_item_id)
                }
                // With categories enabled, subtotal rows carry only order, id and category, and
                // header rows add their description. Both skip everything below.
                if (canSendItemCategory) {
                    if (item.isSubtotal) {
                        jo.put("line_item_category", "subtotal")
                        jArr.put(jo)
                        continue
                    } else if (item.isItemHeader) {
                        jo.put("line_item_category", "header")
                        jo.put("description", item.description)
                        jArr.put(jo)
                        continue
                    } else {
                        jo.put("line_item_category", "line_item")
                    }
                }
                jo.put("item_id", item.item_id)
                jo.put("rate", item.rate)
                // The item-code preference is read for each line, and item_code is sent only when
                // the line has a non-empty code map.
                val lineItemLevelProperties = PreferenceUtil.getItemCode(prefs).lineItemLevelProperties
                if (lineItemLevelProperties != null && lineItemLevelProperties.isSupported) {
                    item.itemCode?.takeIf { it.isNotEmpty() }?.let { itemCode ->
                        jo.put("item_code", JSONObject().apply {
                            itemCode.forEach { (key, value) ->
                                put(key, value)
                            }
                        })
                    }
                }
                jo.put("name", item.name)
                jo.put("description", item.description)
                jo.put("quantity", item.quantity)
                // Multi-discount lines send a one-element discounts array built from the line's
                // first discount only.
                if (discount_type == "multi_discount") {
                    val discountsJArr = JSONArray()
                    val discountJObj = JSONObject()
                    // Only a non-empty discounts list takes this path.
                    if ((item.discounts?.size?:0) > 0) {
                        discountJObj.put("discount_order", item.discounts?.get(0)?.discountOrder)
                        item.discounts?.get(0)?.discountPercent?.let {
                            if (StringUtils.isNotEmpty(it)) {
                                discountJObj.put("discount_percent", item.discounts?.get(0)?.discountPercent)
                                // computed_discount joins the first discount only in the "all"
                                // computation mode, and only when it is non-empty.
                                if (computationType == "all" && StringUtils.isNotEmpty(item.discounts?.get(0)?.computedDiscount)) {
                                    discountJObj.put("computed_discount", item.discounts?.get(0)?.computedDiscount)
                                }
                            }
                        }
                        discountJObj.put("discount_amount", item.discounts?.get(0)?.discountAmount)
                    } else {
                        // A line with no discounts sends discount_order and discount_amount as the
                        // string "0".
                        discountJObj.put("discount_order", "0")
                        discountJObj.put("discount_amount", "0")
                    }
                    discountsJArr.put(discountJObj)
                    jo.put("discounts", discountsJArr)
                } else {
                    jo.put("discount", item.discount)
                }
                item.discountAccountID?.let {jo.put("discount_account_id", it) }
                jo.put("account_id", item.account_id)
                jo.put("salesorder_item_id", item.salesorder_item_id)
                jo.put("raltatra_item_id", item.raltatra_item_id)
                jo.put("purchaseorder_item_id", item.purchaseorder_item_id)
                jo.put("receive_item_id", item.receive_item_id)
                jo.put("pricebook_id", item.pricebook_id)
                // The unit and its conversion id are sent only when unit conversion is on and the
                // line has a unit.
                if (PreferenceUtil.isUnitConversionEnabled(prefs) && StringUtils.isNotEmpty(item.unit)) {
                    jo.put("unit", item.unit)
                    jo.put("unit_conversion_id", item.unit_conversion_id)
                }
                // non_taxable_amount needs both a non-zero value and the preference.
                if(StringUtils.isNonZero(item.nonTaxableAmount) && PreferenceUtil.isNonTaxableAmountEnabled(prefs)) {
                    jo.put("non_taxable_amount", item.nonTaxableAmount)
                }

                // Revenue recognition is added only when RevenueRecognitionUtil says it applies to
                // this module. The type comes from the line, resolved through the preferences.
                if (RevenueRecognitionUtil.isRevenueRecognitionApplicable(prefs, module)) {
                    val selectedRecognitionType = RevenueRecognitionUtil.getRevenueRecognitionType(prefs, item.revenue_recognition_type)
                    jo.put("recognition_type", selectedRecognitionType)
                    // The manual type sends the deferred account and, if enabled, the allocation
                    // mode, but no rule and no service dates.
                    if (selectedRecognitionType == "manual") {
                        jo.put("revenue_recognition_deferred_account_id", item.revenue_recognition_deferred_account_id)
                        if (RevenueRecognitionUtil.isAllocationModeEnabled(prefs))
                            jo.put("allocation_mode", item.allocation_mode)
                    } else {
                        // The exclude type sends nothing further. Any other type sends the rule,
                        // the service dates and the deferred account.
                        if (selectedRecognitionType != "exclude") {
                            jo.put("revenue_recognition_rule_id", item.revenue_recognition_rule_id)
                            // Recurring invoices never send line service dates.
                            if (module != "recurring_invoices") {
                                jo.put("service_start_date", item.service_start_date)
                                jo.put("service_end_date", item.service_end_date)
                            }
                            jo.put("revenue_recognition_deferred_account_id", item.revenue_recognition_deferred_account_id)
                            if (RevenueRecognitionUtil.isAllocationModeEnabled(prefs))
                                jo.put("allocation_mode", item.allocation_mode)
                        }
                    }
                }

                // Kit lines send their components through constructMappedItemsJson, using the
                // line's quantity.
                if (item.combo_type == "kit" && StringUtils.isNonEmptyList(item.mapped_items)) {
                    jo.put("mapped_items", constructMappedItemsJson(item.quantity, item.mapped_items, module))
                }

                // With indirect TDS on and a section set, every line sends indirect_tds_tax_id,
                // which is empty when the line has none.
                if (PreferenceUtil.isIndirectTdsEnabled(prefs) && PreferenceUtil.getIndirectTdsSection(prefs) != "") {
                    if (StringUtils.isNotEmpty(item.indirectTDSTaxId)) {
                        jo.put("indirect_tds_tax_id", item.indirectTDSTaxId)
                    } else {
                        jo.put("indirect_tds_tax_id", "")
                    }
                }

                // Extra per-module line fields. Invoices link expenses, bills and projects; credit
                // notes link invoices and returns; bills add the billable customer and markup.
                when (module) {
                    "invoices" -> {
                        jo.put("expense_id", item.expense_id)
                        jo.put("bill_id", item.bill_id)
                        jo.put("bill_item_id", item.bill_item_id)
                        if (InvoiceFeatureAccess.isFeatureToggledOn(
                                DensityUtils.getContext(),
                                "projects"
                            )
                        ) {
                            jo.put("project_id", item.project_id)
                        }
                        // time_entry_ids needs a non-empty list and the projects toggle.
                        item.time_entry_ids?.let {
                            if (it.size > 0) {
                                if (InvoiceFeatureAccess.isFeatureToggledOn(
                                        DensityUtils.getContext(),
                                        "projects"
                                    )
                                ) {
                                    jo.put("time_entry_ids", item.time_entry_ids)
                                }
                            }
                        }
                        // Progress details are sent only on progress invoices, and only for lines
                        // that carry them.
                        if (isProgressInvoice) {
                            item.progressInvoiceDetails?.let { progressInvoiceDetail ->
                                val jsonObject = JSONObject()
                                jsonObject.put(
                                    "quote_item_id",
                                    progressInvoiceDetail.quoteLineItemId
                                )
                                jsonObject.put(
                                    "invoice_value",
                                    progressInvoiceDetail.invoicedValue
                                )
                                // invoice_type is "percentage" only for an exact, case-sensitive
                                // match. Anything else, null included, becomes "amount".
                                jsonObject.put(
                                    "invoice_type",
                                    progressInvoiceDetail.invoicedType.takeIf { it.equals("percentage") }
                                        ?: "amount"
                                )
                                jo.put("progress_invoice_details", jsonObject)
                            }
                        }
                    }
                    "credit_notes" -> {
                        jo.put("invoice_id", item.invoice_id)
                        jo.put("invoice_item_id", item.invoice_item_id)
                        jo.put("is_item_shipped", item.is_item_shipped)
                        jo.put("is_returned_to_stock", item.is_returned_to_stock)
                        jo.put("expense_id", item.expense_id)
                        if (InvoiceFeatureAccess.isFeatureToggledOn(
                                DensityUtils.getContext(),
                                "projects"
                            )
                        ) {
                            jo.put("project_id", item.project_id)
                        }
                        item.time_entry_ids?.let {
                            if (it.size > 0) {
                                if (InvoiceFeatureAccess.isFeatureToggledOn(
                                        DensityUtils.getContext(),
                                        "projects"
                                    )
                                ) {
                                    jo.put("time_entry_ids", item.time_entry_ids)
                                }
                            }
                        }
                        jo.put("salesreturn_item_id", item.salesreturn_item_id)
                        // asset_price is skipped when it is exactly 0.0.
                        if (PreferenceUtil.isAssetPriceEnabled(prefs) && item.asset_price != 0.0) {
                            jo.put("asset_price", item.asset_price)
                        }
                    }
                    "bills" -> {
                        if (PreferenceUtil.isProductTypeEnabled(prefs)) {
                            jo.put("product_type", item.product_type)
                        }
                        jo.put("customer_id", item.customer_id)
                        jo.put("is_billable", item.is_billable)
                        if (InvoiceFeatureAccess.isFeatureToggledOn(
                                DensityUtils.getContext(),
                                "projects"
                            )
                        ) {
                            jo.put("project_id", item.project_id)
                        }
                        jo.put("markup_percent", item.markup_percent)
                        if(FeatureGates.isBillReconciliationEnabled(prefs)) {
                            jo.put("item_matching_type", item.itemMatchingType)
                        }
                    }
                }
                // UK and German lines send tds_tax_id whether or not tax registration applies.
                if (version == Version.uk || version == Version.germany) {
                    jo.put("tds_tax_id", item.tds_tax_id)
                }

                // The automation branch below puts tax_id again, so Kenya's tax_id can be
                // overwritten when tax automation is on.
                if (version == Version.kenya) {
                        jo.put("tax_id",if (StringUtils.isNotEmpty(item.tax_id))item.tax_id else "")
                    if (StringUtils.isNotEmpty(item.tax_exemption_id)) {
                        jo.put("tax_exemption_id", item.tax_exemption_id)
                    }
                }

                // Under tax automation, sales lines send the tax id, exemption code and selection
                // mode. Purchase lines send the tax id, plus tempTaxId as reverse_charge_tax_id,
                // and bills and vendor credits add ITC eligibility.
                if (isTaxAutomationSupported) {
                    if (isSalesModule) {
                        jo.put("tax_id", if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id)
                        jo.put("tax_exemption_code", item.tax_exemption_code ?: "")
                        jo.put("tax_selection_mode",item.taxSelectionMode )
                    } else {
                        jo.put("tax_id", item.tax_id)
                        // Purchase lines under automation send tax_id as it is, so a null drops
                        // out. Sales lines turn an empty tax id into an empty string.
                        jo.put("reverse_charge_tax_id", if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId)
                    }
                    if (StringUtils.isNotEmpty(item.tax_exemption_id)) {
                        jo.put("tax_exemption_id", item.tax_exemption_id)
                    }
                    // The product tax category is serialized in the language the preference names.
                    item.productTaxCategory?.let { productCategory ->
                        jo.put("product_tax_category", productCategory.constructJsonForProductCategory(PreferenceUtil.getTaxCategoryLanguage(prefs)))
                    }
                    if ((module == "bills" || module == "vendor_credits")) {
                        jo.put("itc_eligibility", item.itc_eligibility)
                    }
                } else {
                    // Without automation, the per-version line taxes are written only when
                    // isTaxRegistered is true.
                    if (isTaxRegistered) {
                        when (version) {
                            Version.us, Version.canada, Version.australia -> {// Avalara is supported for US, Canada and Australia versions.
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                // Australia sends the exemption or avatax code on purchases too,
                                // while the US and Canada send it only on sales.
                                if (isSalesModule || version == Version.australia) {
                                    if (isAvalaraEnabled) {
                                        jo.put("avatax_tax_code", item.avatax_tax_code)
                                    } else {
                                        jo.put(
                                            "tax_exemption_code",
                                            if (TextUtils.isEmpty(item.tax_exemption_code)) "" else item.tax_exemption_code
                                        )
                                    }
                                }
                                // US purchases add reverse_charge_tax_id only with the US
                                // reverse-charge preference.
                                if (version == Version.us && !isSalesModule && PreferenceUtil.isUsReverseChargeEnabled(prefs)) {
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                }
                            }
                            // In the EU and UK, sales lines choose tempTaxId or tax_id by the
                            // reverse-charge flag, and purchase lines send both.
                            Version.eu, Version.uk -> {
                                if (isSalesModule) {
                                    if (is_reverse_charge_applied) {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                        )
                                    } else {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                        )
                                    }
                                } else {
                                    jo.put(
                                        "tax_id",
                                        if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                    )
                                    // For purchases, a non-empty treatment other than uk or
                                    // home_country sends tempTaxId as acquisition_vat_id when
                                    // goods are available, and as reverse_charge_vat_id otherwise.
                                    // An empty or domestic treatment always uses
                                    // reverse_charge_vat_id.
                                    jo.put(
                                        if (StringUtils.isNotEmpty(tax_treatment)
                                            && tax_treatment != "uk" && tax_treatment != "home_country") {
                                            if (isGoodsAvailable) "acquisition_vat_id" else "reverse_charge_vat_id"
                                        } else {
                                            "reverse_charge_vat_id"
                                        }, if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                }
                                if (version == Version.uk) {
                                    jo.put("tax_exemption_id", item.tax_exemption_id)
                                }
                            }
                            // India sends the exemption code, GST treatment code and HSN or SAC
                            // code on every line. Sales lines then send the tax id chosen by the
                            // reverse-charge flag; purchase lines send the tax id and the
                            // reverse-charge id.
                            Version.india -> {
                                jo.put(
                                    "tax_exemption_code",
                                    if (TextUtils.isEmpty(item.tax_exemption_code)) "" else item.tax_exemption_code
                                )
                                jo.put("gst_treatment_code", item.gst_treatment_code)
                                jo.put("hsn_or_sac", item.hsn_or_sac)
                                if (isSalesModule) {
                                    if (is_reverse_charge_applied) {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                        )
                                    } else {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                        )
                                    }
                                } else {
                                    jo.put(
                                        "tax_id",
                                        if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                    )
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                    if ((module == "bills" || module == "vendor_credits")) {
                                        jo.put("itc_eligibility", item.itc_eligibility)
                                    }
                                }
                                // Tax on label price forces label_rate to be sent for this line,
                                // even when the line has no label rate.
                                if (PreferenceUtil.isTaxCalculationOnLabelPriceEnabled(prefs)) {
                                    jo.put("is_tax_calculation_on_label_price", item.isTaxCalculationOnLabelPrice)
                                    canSendLabelRateOnTax = true
                                }
                            }
                            // The UAE and Saudi Arabia send the tax id, exemption code and
                            // treatment code, and purchases add the reverse-charge id and ITC
                            // eligibility.
                            Version.uae, Version.saudiarabia -> {
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                jo.put("tax_exemption_code", item.tax_exemption_code)
                                jo.put("tax_treatment_code", item.tax_treatment_code)
                                if (!isSalesModule) {
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                    if ((module == "bills" || module == "vendor_credits")) {
                                        jo.put("itc_eligibility", item.itc_eligibility)
                                    }
                                }
                            }
                            // Bahrain and Oman use the same shape as the UAE branch.
                            Version.bahrain, Version.oman -> {
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                jo.put("tax_exemption_code", item.tax_exemption_code)
                                jo.put("tax_treatment_code", item.tax_treatment_code)
                                if (!isSalesModule) {
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                    if ((module == "bills" || module == "vendor_credits")) {
                                        jo.put("itc_eligibility", item.itc_eligibility)
                                    }
                                }
                            }
                            // Mexican sales add the SAT item key and unit key codes, and
                            // tds_tax_id is sent only when non-empty.
                            Version.mx -> {
                                jo.put("tax_exemption_code", item.tax_exemption_code)
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                if (isSalesModule) {
                                    jo.put("sat_item_key_code", item.sat_item_key_code)
                                    jo.put("unitkey_code", item.unit_key_code)
                                }
                                if ((module == "bills" || module == "vendor_credits")) {
                                    jo.put("itc_eligibility", item.itc_eligibility)
                                }
                                if (item.tds_tax_id != null && StringUtils.isNotEmpty(item.tds_tax_id!!)) {
                                    jo.put("tds_tax_id", item.tds_tax_id)
                                }
                            }
                            // German purchases with a tax id send it as acquisition_tax_id under a
                            // non-blank treatment other than home_country, and as tax_id
                            // otherwise. Purchases without a tax id send tempTaxId as
                            // reverse_charge_tax_id.
                            Version.germany -> {
                                if (isSalesModule) {
                                    jo.put(
                                        "tax_id",
                                        if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                    )
                                } else if (!TextUtils.isEmpty(item.tax_id)) {
                                    if (tax_treatment != null && !tax_treatment!!.isBlank() && tax_treatment != "home_country") {
                                        jo.put("acquisition_tax_id", item.tax_id)
                                    } else {
                                        jo.put("tax_id", item.tax_id)
                                    }
                                } else {
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                }
                                if (StringUtils.isNotEmpty(item.tax_exemption_id)) {
                                    jo.put("tax_exemption_id", item.tax_exemption_id)
                                }
                            }
                            // French sales send the exemption code only when it is non-empty.
                            Version.france -> {
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                if (isSalesModule && StringUtils.isNotEmpty(item.tax_exemption_code)) {
                                    jo.put("tax_exemption_code", item.tax_exemption_code)
                                }
                            }
                            // South African sales choose tempTaxId or tax_id by the reverse-charge
                            // flag, and purchases send both ids.
                            Version.southafrica -> {
                                if (isSalesModule) {
                                    if (is_reverse_charge_applied) {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                        )
                                    } else {
                                        jo.put(
                                            "tax_id",
                                            if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                        )
                                    }
                                } else {
                                    jo.put(
                                        "tax_id",
                                        if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                    )
                                    // The reverse-charge id is blanked when the product-type
                                    // preference is on, the treatment is overseas and goods are
                                    // available.
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId) || (PreferenceUtil.isProductTypeEnabled(prefs) && tax_treatment == "overseas" && isGoodsAvailable)) "" else item.tempTaxId
                                    )
                                }
                            }
                            // Kenya's registered branch adds only hsn_or_sac, because its tax id
                            // was written earlier.
                            Version.kenya -> {
                                jo.put("hsn_or_sac", item.hsn_or_sac)
                            }
                            else -> {
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                            }
                        }
                    }
                }
                // Line custom fields, tags and the location or warehouse id are written for every
                // line that is not a header or subtotal.
                jo.put("item_custom_fields", constructLineItemCFJson(item.item_custom_fields))
                InventoryRequestJson.putTelriFen(jo, prefs, item.tags)
                jo.put(LocationIdHelper.getLocationOrWarehouseIdKey(), item.warehouseLocationID)
                // label_rate is sent when either the label-price preferences or Indian tax on
                // label price switched it on.
                if (canSendLabelRateOnTax) {
                    jo.put("label_rate", item.labelRate)
                }
                // Tracking details go with the same five modules as for kit components.
                if ((module == "invoices" || module == "bills" || module == "credit_notes" || module == "vendor_credits" || module == "sales_receipt")) {
                    InventoryRequestJson.addLineItemTrackingDetails(jo, item, module)
                }
                // Bills already got item_matching_type in the per-module block under the same
                // gate. This writes it again for non-draft bills.
                if(FeatureGates.isBillReconciliationEnabled(prefs)) {
                    if (module == "bills" && !isDraft) {
                        jo.put("item_matching_type", item.itemMatchingType)
                    }
                }
                // Purchase-request item ids are matched by line position. With three lines and two
                // ids, the third line gets no link, and a blank id also skips its line.
                if (isPurchaseRequestOrder && purchaseRequestItemIdsByOrder != null) {
                    val purchaseRequestItemId = purchaseRequestItemIdsByOrder.getOrNull(i)
                        ?.takeIf { !it.isNullOrBlank() }
                    if (purchaseRequestItemId != null) {
                        val purchaseRequestItems = JSONArray()
                        val purchaseRequestItemJson = JSONObject()
                        purchaseRequestItemJson.put("purchase_request_id", purchaseRequestId)
                        purchaseRequestItemJson.put("purchase_request_item_id", purchaseRequestItemId)
                        purchaseRequestItems.put(purchaseRequestItemJson)
                        jo.put("purchase_request_items", purchaseRequestItems)
                    }
                }
                // The "all" computation mode adds the computed discount, tax on discount and the
                // line's taxes.
                if (computationType == "all") {
                    // computed_discount is sent when the line's discount ends in "%", or when the
                    // discount is not item-level and applies before tax. For example, "10%"
                    // qualifies, while a flat "5" at item level does not.
                    if (StringUtils.isNotEmpty(item.computedDiscount) && (item.discount!=null && item.discount!!.endsWith("%") || (discount_type!="item_level" && is_discount_before_tax==true))) {
                        jo.put("computed_discount", item.computedDiscount)
                    }
                    if (StringUtils.isNotEmpty(item.taxOnDiscount)) {
                        jo.put("tax_on_discount", item.taxOnDiscount)
                    }
                    // line_item_taxes is added only when at least one tax was serialized.
                    val lineItemTaxesJArray = JSONArray()
                    item.lineItemTaxes?.let {
                        for (tax in it) {
                            lineItemTaxesJArray.put(tax.constructLineItemTaxJson())
                        }
                    }
                    if (lineItemTaxesJArray.length() > 0) {
                        jo.put("line_item_taxes", lineItemTaxesJArray)
                    }
                }
                jArr.put(jo)
            }
        }

        jobj.put("line_items", jArr)
        // The entity-level computed values and total are sent only in the "all" mode.
        if (computationType == "all") {
            // The entity computed discount needs a percentage discount that is not applied before
            // tax, and a null before-tax flag counts as not before tax.
            if (StringUtils.isNotEmpty(computedDiscount) && is_discount_before_tax != true && (discount!=null && discount!!.endsWith("%"))) {
                jobj.put("computed_discount", computedDiscount)
            }
            if (StringUtils.isNotEmpty(computedRoundOff)){
                jobj.put("computed_round_off", computedRoundOff)
            }
            if (StringUtils.isNotEmpty(computationType)){
                jobj.put("computation_type", computationType)
            }
            jobj.put("total", total)
        }

        // Sales receipts and recurring invoices send no documents key. Other modules always send
        // it, empty when no attachment qualifies.
        if (module != "sales_receipt" && module != "recurring_invoices") {
            val documentsJArr = JSONArray()
            documents?.let {
                for (attachmentDetails in it) {
                    // Only attachments with a non-empty documentID are referenced here.
                    if (!TextUtils.isEmpty(attachmentDetails.documentID)) {
                        val documentsJObj = JSONObject()
                        documentsJObj.put("file_name", attachmentDetails.documentName)
                        documentsJObj.put("file_type", attachmentDetails.fileType)
                        documentsJObj.put("document_id", attachmentDetails.documentID)
                        documentsJArr.put(documentsJObj)
                    }
                }
            }
            jobj.put("documents", documentsJArr)
        }


        // Tax overrides are never sent when isAvalaraEnabled is true.
        if( !isAvalaraEnabled) {
            if (canApplyTaxOverride(isSalesModule,prefs,this,module)) {
                if (StringUtils.isNonEmptyList(taxOverrideList)) {
                    jobj.put("taxes",constructTaxOverrideObj())
                }
                // The preference is written whenever overrides apply, even when the list is empty.
                jobj.put("tax_override_preference",(if(taxOverrideList!=null && taxOverrideList!!.isNotEmpty())"entity_level" else "no_override"))
            }
        }
        // "zpos" sales add total_override as false.
        if(sales_channel=="zpos"){
            jobj.put("total_override",false)
        }
        if (InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")) {
           InventoryRequestJson.putTelriFen(jobj, prefs, tags)
        }
        // The JSON goes into the map as text, not as a JSONObject.
        val jsonMap = HashMap<String, Any>()
        jsonMap.put("json", jobj.toString())
        // Entries with a local file path are collected for upload, whether or not they also have a
        // documentID.
        val docPaths = ArrayList<String?>()
        documents?.let {
            for (attachmentDetails in it) {
                if (!TextUtils.isEmpty(attachmentDetails.fileLocalPath)) {
                    docPaths.add(attachmentDetails.fileLocalPath)
                }
            }
        }
        jsonMap.put("docPath", docPaths)
        jsonMap.put("keyToUploadDocument", "attachment")
        return jsonMap
    }

    // Deep copy through a Gson round trip
    fun copy() : Details{
        // The clone holds what BaseAppDelegate.gson writes and reads back, so anything that
        // instance leaves out comes back at its initializer value.
        return BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(this), Details::class.java)
    }

    /**
     * Unknown or null modules give an empty label.
     */
    fun getDateLabel(context: Context) : String{
        // Invoices pick a label by type, defaulting to the plain invoice date. Estimates use the
        // configurable estimate entity name.
        return when(mModule){
            "invoices" ->{ when (type) {
                "debit_note" -> context.getString(R.string.zb_debit_notes_DebitNotesDate)
                "late_fee" -> context.getString(R.string.zb_late_fee_date)
                "bill_of_supply" -> context.getString(R.string.bill_of_supply_date)
                else ->context.getString(R.string.zb_invoice_date)
            }
            }
            "estimates" -> context.getString(R.string.zb_entity_date, PreferenceUtil.getEstimateEntityName(context))
            "bills" -> context.getString(R.string.bill_date_label)
            "credit_notes" -> context.getString(R.string.zb_creditnotes_CreditNotesDate)
            "salesorder" -> context.getString(R.string.order_date)
            "purchase_order" -> context.getString(R.string.order_date)
            "retainer_invoices" -> context.getString(R.string.zohoinvoice_android_retainer_invoice_date)
            "vendor_credits" -> context.getString(R.string.vendor_credit_date)
            "delivery_challan" -> context.getString(R.string.zohoinvoice_android_challan_date)
            "sales_receipt" -> context.getString(R.string.zb_sales_receipt_date)
            "recurring_invoices" -> context.getString(R.string.start_date)
            else -> ""
        }
    }

    fun getEstimateName(context: Context): String {
        return context.getString(R.string.zb_entity_number_text, PreferenceUtil.getEstimateEntityName(context))
    }

    /**
     * Builds the label, a space and the reference invoice number, with only the number coloured.
     */
    fun getLateFeeAssociatedInvoiceNumber(context: Context):SpannableStringBuilder{
        val lateFeeAssociatedInvoice = SpannableStringBuilder()
        lateFeeAssociatedInvoice.append(context.getString(R.string.zb_associated_invoice_label))
        lateFeeAssociatedInvoice.append(" ")

        // The colour comes from the common_value_color resource.
        val purpleSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_value_color))
        // The span runs from the end of the label and space to the end of the number, so a missing
        // number gives an empty range.
        var start = lateFeeAssociatedInvoice.length
        lateFeeAssociatedInvoice.append(late_fee_reference_invoice?.referenceInvoiceNumber?:"")
        var end:Int = lateFeeAssociatedInvoice.length
        lateFeeAssociatedInvoice.setSpan(purpleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return lateFeeAssociatedInvoice
    }

    /**
     * Derived in the getter. Recurring invoices always report RECURRING_INVOICE, and an empty
     * value on invoices or credit notes becomes INVOICE or CREDIT_NOTE. Anything else returns the
     * stored value, and the JVM getter is renamed.
     */
    var childEntityType: String = ""
        @JvmName("getSerializableChildEntityType")
        get() {
            // RECURRING_INVOICES is checked first, so a stored value never shows for recurring
            // invoices.
            return when {
                mModule == Constants.RECURRING_INVOICES -> Constants.RECURRING_INVOICE
                field.isEmpty() && mModule == Constants.INVOICES -> Constants.INVOICE
                field.isEmpty() && mModule == Constants.CREDIT_NOTES -> Constants.CREDIT_NOTE
                else -> field
            }
        }
        private set

    var estimateType: ArrayList<LineItem>? = null
        private set

    var salesReceiptLineItemInfo = ArrayList<SalesReceiptEstimateLineItem>()
        private set

    var bank_charges_type: String? = null
        private set

    var settingAndReg: CommonForms = CommonForms()
        private set

    var itemsExemptionInfo = ArrayList<LineItem>()
        private set

    var sportsLineItemInfo = ArrayList<SalesReceiptEstimateLineItem>()
        private set

    var fromCache: Boolean = false
        private set

    var taxList = ArrayList<TaxList>()
        private set

    /**
     * Setting module also sets mModule, keeping the two in step. Assigning mModule directly does
     * not update module.
     */
    var module: String? = ""
        set(value) {
            field = value
            mModule = value
        }

    @SerializedName("created_by_email")
    var created_by_email: String? = null
        private set

    @SerializedName("created_by_email_display_name")
    var created_by_email_display_name: String? = null
        private set

    var quantityDecimal: String? = null
        private set

    var amountDecimal: String? = null
        private set

    @SerializedName("customer_name_formatted")
    var customer_name_formatted: String? = null
        private set

    var departmentcfColumns = ArrayList<TransactionCustomFieldUtils.CustomFields>()
        private set

    @SerializedName("salutation")
    var salutation: String? = null
        private set

    @SerializedName("first_name")
    var first_name: String? = null
        private set

    @SerializedName("last_name")
    var last_name: String? = null
        private set

    @SerializedName("reconfirm_payee_bank_account")
    var reconfirm_payee_bank_account: String? = null
        private set

    @SerializedName("last_payment_date")
    var lastPaymentDate: String? = null
        private set

    var perItemDiscount: String = ""
        private set

    var discountAccountName: String = ""
        private set

    var picklistTypeGlobal: String = ""
        private set

    /**
     * Uses the same filter as getProductLineItems, under a renamed JVM getter so the two don't
     * clash. Each access builds a new list.
     */
    @get:JvmName("getProductLineItemsValue")
    val productLineItems: List<LineItem>?
        get() = line_items?.filter { it.isProductRow }

    fun getModuleName(context: Context): String {
        return getTransactionTypeName(context, mModule, type)
    }

    /**
     * Unlike transactionID, this can return null. Recurring invoices report recurrence_name, and
     * sales receipts report receipt_number.
     */
    val transactionNumber: String?
        get() = when (mModule) {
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

    /**
     * Orders report order_status, and every other module reports status.
     */
    val transactionStatus: String?
        get() = if ("salesorder" == mModule || "purchase_order" == mModule) order_status else status

    /**
     * Orders prefer a non-blank sub-status label, and other modules use status_formatted.
     */
    val transactionStatusFormatted: String?
        get() = if ("salesorder" == mModule || "purchase_order" == mModule) {
            if (order_sub_status_formatted.isNullOrBlank()) order_status_formatted else order_sub_status_formatted
        } else status_formatted

    /**
     * Matches violation types by their string form, so 2 matches "2". No details, no match, or no
     * itemsError gives 0.
     */
    fun getViolationCount(violationType: Int): Int {
        return reconciliationDetails?.data?.find { it.violationType == violationType.toString() }?.itemsError?.size
            ?: 0
    }

    /**
     * Forwards explicitly to BaseAssociatedContactPerson's body.
     */
    @Throws(JSONException::class)
    override fun insertContactPersonsJson(jsonObject: JSONObject) {
        super<BaseAssociatedContactPerson>.insertContactPersonsJson(jsonObject)
    }

    fun isBillReconciliationViolated(): Boolean? = isBillReconciliationViolated

    fun isContactLinkedWithZCRM(): Boolean = isContactLinkedWithZCRM

    /**
     * True only for invoices and credit notes whose einvoice_details status passes
     * StringUtils.isValid. Missing details give false, whatever is_peppol_supported holds.
     */
    fun isEInvoiceSupportedInDetails(): Boolean {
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
     * False for a null list, or when every entry is marked isToDelete.
     */
    fun isLineItemAdded(): Boolean = line_items?.any { !it.isToDelete } ?: false

    fun isLoyaltyEnabled(): Boolean = isLoyaltyEnabled

    /**
     * Checks next_correction_invoice_id with StringUtils.isValid.
     */
    fun isNextCancellationInvoiceIdAvaialble(): Boolean = StringUtils.isValid(next_correction_invoice_id)

    fun isPartialExemptionApplied(): Boolean = isPartialExemptionApplied

    fun isPeriodEndJournal(): Boolean = isPeriodEndJournal

    fun isProgressInvoice(): Boolean = isProgressInvoice

    fun isProgressiveQuote(): Boolean = isProgressiveQuote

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

    fun setBillReconciliationViolated(billReconciliationViolated: Boolean?) {
        isBillReconciliationViolated = billReconciliationViolated
    }

    /**
     * Controls whether is_update_customer is sent; false leaves it out.
     */
    fun setUpdateCustomer(isUpdateCustomer: Boolean) {
        this.isUpdateCustomer = isUpdateCustomer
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

    fun set_cancellation_invoice(is_cancellation_invoice: Boolean?) {
        this.is_cancellation_invoice = is_cancellation_invoice
    }

    fun set_data_redacted(is_data_redacted: Boolean) {
        this.is_data_redacted = is_data_redacted
    }

    fun set_digitally_signed(is_digitally_signed: Boolean) {
        this.is_digitally_signed = is_digitally_signed
    }

    /**
     * Accepts null, which leaves is_discount_before_tax out of the next request.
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

    /**
     * Changing this flag changes which id each sales line sends as tax_id in the EU, UK, India and
     * South Africa.
     */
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
