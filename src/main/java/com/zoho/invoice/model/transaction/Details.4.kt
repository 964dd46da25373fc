package com.zoho.invoice.model.transaction

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.payments.PaymentListDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.SupplyDateRequestParams
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import util.InvoiceFeatureAccess
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
open class Details() : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    /**
     * An explicit JSON null is stored here despite the non-null type, because Gson does not
     * enforce Kotlin nullability.
     */
    @SerializedName("total")
 var total: String = ""

    @SerializedName("balance")
 var balance: String = ""

    /**
     * One field holds either party. It is read from customer_id or vendor_id and written back
     * under the key that matches the module.
     */
    @SerializedName(value = "customer_id", alternate = ["vendor_id"])
 var contact_id: String? = null

    @SerializedName("invoice_id")
 var invoice_id: String? = null

    @SerializedName("sales_order_id")
 var salesorder_id: String? = null

    @SerializedName("purchaseorder_id")
 var purchaseorder_id: String? = null

    /**
     * This is read from correction_for_invoice_id but sent as preceding_invoice_id.
     */
    @SerializedName("correction_for_invoice_id")
 var preceding_invoice_id: String? = null

    @SerializedName("transaction_posting_date")
 var transactionPostingDate: String? = null

    @SerializedName("shipment_date")
 var shipment_date: String? = null

    @SerializedName("delivery_date")
 var delivery_date: String? = null

    @SerializedName("delivery_method")
 var delivery_method: String? = null

    @SerializedName("delivery_customer_id")
 var delivery_customer_id: String? = null

    @SerializedName("delivery_address")
 var delivery_address: Address? = null

    /**
     * This is sent as the delivery address only when delivery_customer_id is set.
     */
    var customerDeliveryAddress: Address? = null

    @SerializedName("bill_id")
 var bill_id: String? = null

    @SerializedName("location_id")
 var location_id: String? = null

    @SerializedName("warehouse_id")
 var warehouse_id: String? = null

    @SerializedName("vendor_credit_id")
 private var vendor_credit_id: String? = null

    private var computedRoundOff: String? = null

    @SerializedName("currency_id")
 var currency_id: String? = null

    @SerializedName("price_precision")
 var price_precision: String = ""

    @SerializedName("exchange_rate")
 var exchange_rate: Double = 0.0

    @SerializedName("reference_number")
 var reference_number: String? = null

    /**
     * This is read from date or start_date, and written back under start_date only for recurring
     * invoices.
     */
    @SerializedName(value = "date", alternate = ["start_date"])
 var date: String? = null

 private var repeat_every: String? = null

 private var recurrence_frequency: String? = null

    @SerializedName("discount")
 var discount: String? = null

    @SerializedName("discount_type")
 var discount_type: String? = null

    @SerializedName("discount_account_id")
 var discount_account_id: String? = null

    /**
     * The value "all" turns on sending computed discounts, taxes, round-off and the total.
     */
    private var computationType: String? = null
    private var computedDiscount: String? = null

    @SerializedName("shipping_charge")
 private var shipping_charge: Double? = null

    @SerializedName("adjustment")
 var adjustment: Double? = null

    @SerializedName("adjustment_description")
 var adjustment_description: String? = null

    @SerializedName("is_inclusive_tax")
 var is_inclusive_tax = false

    @SerializedName("status")
 var status: String? = null

    @SerializedName("pricebook_id")
 var pricebook_id: String? = null

    @SerializedName("merchant_id")
 var merchant_id: String? = null

    @SerializedName("payment_terms")
 var payment_terms: String? = null

    @SerializedName("payment_terms_label")
 var payment_terms_label: String? = null

    @SerializedName("early_payment_discount_due_days")
 var earlyPaymentDiscountDueDays: String? = null

    @SerializedName("early_payment_discount_percentage")
 var earlyPaymentDiscountPercentage: String? = null

    @SerializedName("early_payment_discount_amount")
 var earlyPaymentDiscountAmount: String? = null

    @SerializedName("next_action")
 var nextAction: String? = null

    @SerializedName("total_quantity")
 private var total_quantity: String? = null

    @SerializedName("rate")
 var invoice_rate: String? = null

    @SerializedName("salesperson_id")
 var salesperson_id: String? = null

    @SerializedName("due_date")
 var due_date: String? = null

    @SerializedName("expiry_date")
 var expiry_date: String? = null

    @SerializedName("end_date")
 var end_date: String? = null

    @SerializedName("invoice_number")
 var invoice_number: String? = null

    @SerializedName("bill_number")
 private var bill_number: String? = null

    @SerializedName("estimate_number")
 var estimate_number: String? = null

    @SerializedName("can_send_in_mail")
 private var can_send_in_mail: String? = null

    @SerializedName("is_emailed")
 var is_emailed = false

    @SerializedName("zcrm_potential_id")
 var crmPotentialID: String? = null

    private var isContactLinkedWithZCRM = false

    var isUpdateCustomer = false

    var isIgnoreAutoNumberGeneration = false

    @SerializedName("is_progress_invoice")
 var isProgressInvoice = false

    var editReason: String? = null

    @SerializedName("cancel_reason")
 private var cancel_reason: String? = null

    @SerializedName("cancelled_reason")
 private var cancelled_reason: String? = null

    @SerializedName("is_pending_approval")
 var is_pending_approval = false

    @SerializedName("salesorder_number")
 var salesorder_number: String? = null

    @SerializedName("purchaseorder_number")
 private var purchaseorder_number: String? = null

    private var disableMailOptions = false

    @SerializedName("approvers_list")
 private var approvers_list: ArrayList<ApproverListDetails>? = null

    @SerializedName("created_by")
 private var created_by: String? = null

    @SerializedName("tax_authority_id")
 var tax_authority_id: String? = null

    @SerializedName("tax_authority_name")
 var tax_authority_name: String? = null

    @SerializedName("tax_id")
 var tax_id: String? = null

    @SerializedName("avatax_tax_code")
 private var avatax_tax_code: String? = null

    @SerializedName("tax_exemption_code")
 private var tax_exemption_code: String? = null

    @SerializedName("tax_exemption_id")
 private var tax_exemption_id: String? = null

    @SerializedName("sub_total")
 var sub_total: String? = null

    @SerializedName("tax_total")
 var tax_total: String? = null

    @SerializedName("discount_total")
 var discount_total: String? = null

 var adjustment_total: String? = null

    @SerializedName("can_mark_as_sent")
 var can_mark_as_sent = false

    @SerializedName("can_send_outofmarket_notifications")
 var can_send_out_of_market_notifications = false

    @SerializedName("auto_reminders_enabled")
 var auto_reminders_enabled = false

    @SerializedName("currency_code")
 var currency_code: String? = null

    @SerializedName("currency_symbol")
 private var currency_symbol: String? = null

    @SerializedName("tax_rounding")
 var tax_rounding: String = ""

    @SerializedName("can_show_terms")
 var can_show_terms = false

    @SerializedName("accept_retainer")
 private var accept_retainer = false

    @SerializedName("retainer_percentage")
 var retainer_percentage: String? = null

    @SerializedName("tax_reg_label")
 var tax_reg_label: String? = null

    @SerializedName("avatax_exempt_no")
 var avatax_exempt_no: String? = null

    @SerializedName("avatax_use_code")
 private var avatax_use_code: String? = null

    @SerializedName("is_viewable_in_portal")
 var is_viewable_in_portal = false

    @SerializedName("line_items_total_quantity")
 private var total_component_quantity: String? = null

    @SerializedName("challan_type")
 private var challan_type: String? = null

    @SerializedName("raltatra_number")
 private var raltatra_number: String? = null

    @SerializedName("shipping_address_id")
 private var shipping_address_id: String? = null

    @SerializedName("gst_no")
 var gst_no: String? = null

    @SerializedName("gst_treatment")
 var gst_treatment: String? = null

    @SerializedName("tax_treatment")
 var tax_treatment: String? = null

    @SerializedName("place_of_supply")
 var place_of_supply: String? = null

    @SerializedName("destination_of_supply")
 var destination_of_supply: String? = null

    @SerializedName("source_of_supply")
 var source_of_supply: String? = null

    @SerializedName("tax_reg_no")
 var tax_reg_no: String? = null

    @SerializedName("is_reverse_charge_applied")
 var is_reverse_charge_applied = false

    @SerializedName("vat_treatment")
 var vat_treatment: String? = null

    @SerializedName("expense_id")
 private var expense_id: String? = null

    @SerializedName("estimate_id")
 private var estimate_id: String? = null

    @SerializedName("allow_partial_payments")
 var allow_partial_payments: Boolean? = null

    @SerializedName("recurrence_name")
 private var recurrence_name: String? = null

    @SerializedName("is_tax_supported")
 private var is_tax_supported = false

    @SerializedName("transaction_tax")
 private var tax_field_label: String? = null

    private var isValidTaxTreatment: Boolean? = null

    private var totalCountString: String? = null

    @SerializedName("custom_fields")
 private var custom_fields: ArrayList<CustomField>? = null

    @SerializedName("can_edit_subject_content")
 private var can_edit_subject_content = false

    @SerializedName("subject_content")
 private var subject_content: String? = null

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

    /**
     * This is read from the "taxes" key and sent back under "taxes".
     */
    @SerializedName("taxes")
    private var taxOverrideList: ArrayList<Tax>? = null

    @SerializedName("reference_invoice")
 private var reference_invoice: ReferenceInvoiceDetails? = null

    @SerializedName("reference_invoice_type")
 private var reference_invoice_type: String? = null

    @SerializedName("creditnote_refund_status")
 private var creditnote_refund_status: String? = null

    @SerializedName("split_status")
 private var split_status: String? = null

    @SerializedName("can_apply_credits")
 private var can_apply_credits: String? = null

    @SerializedName("tax_calculation_type")
 private var tax_calculation_type: String? = null

    @SerializedName("include_in_vat_return")
 private var include_in_vat_return: Boolean? = null

    @SerializedName("has_attachment")
 private var has_attachment: String? = null

    @SerializedName("meta")
 private var meta: TransactionsMeta? = null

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
    private var discountValue: Double? = null

    @SerializedName("payment_form")
 private var payment_form: String? = null

 private var isEMailed = false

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

    @SerializedName("line_items")
 var line_items: ArrayList<LineItem>? = null

    @SerializedName("billing_address")
 var billing_address: Address? = null

    @SerializedName("shipping_address")
 var shipping_address: Address? = null

    @SerializedName("payments")
 var payments: ArrayList<PaymentListDetails>? = null

    @SerializedName("batch_payments")
    var batchPayments: ArrayList<BatchPaymentDetail>? = null
    private var canEditTaxExemption = false
    private var totalInvoicedAmount: String? = null
    private var shipping_charge_formatted: String? = null
    private var shipping_charge_tax_id: String? = null
    private var shipping_charge_tax_exemption_code: String? = null
    private var shipping_charge_tax: String? = null
    private var shipping_charge_sac_code: String? = null
    private var cvRetentionPercent: String? = null
    private var isShippingAddressEditable = false

    @SerializedName("approvers")
 var approvers: ArrayList<ApproversDetails>? = null

    @SerializedName("category_id")
 private var productCategoryId: String? = null

    private var productCategoryName: String? = null
    private var isBatchTransaction = false
    private var customerDisplayName: String? = null

    @SerializedName("invoiced_estimate_id")
    private var invoiced_estimate_id: String? = null

    @SerializedName("recurring_invoice_id")
    private var recurring_invoice_id: String? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("estimate_item_id")
    private var estimate_item_id: String? = null

    @SerializedName("payment_id")
    private var payment_id: String? = null

    @SerializedName("last_modified_time")
    private var last_modified_time: String? = null

    @SerializedName("created_time")
    private var created_time: String? = null

    @SerializedName("is_highlight_div")
    private var is_highlight_div: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("deposit_to_account_id")
    var deposit_to_account_id: String? = null

    @SerializedName("deposit_since_days")
    private var deposit_since_days: String? = null

    @SerializedName("payment_options")
    private var payment_options: PaymentOptions? = null

    @SerializedName("payment_gateways")
    private var payment_gateways: ArrayList<PaymentGateway>? = null

    @SerializedName("autonumbergenerationgroup_id")
    var auto_number_generation_group_id: String? = null

    var customerWarehouse: WarehouseListDetails? = null

    /**
     * A nested list of the same type.
     */
    @SerializedName("total_transaction_list")
 var totalTransactionList: ArrayList<Details>? = null

    @SerializedName("purchase_order_id")
 var purchase_order_id: String? = null

    /**
     * This starts empty rather than null.
     */
    var availableCredits = ArrayList<BaseTransactionDetails>()

    @SerializedName("receipt_number")
 var receipt_number: String? = null

    var receipt_email: String? = null

    @SerializedName("cfdi_usage")
 private var cfdi_usage: String? = null

    @SerializedName("cfdi_reference_type")
 private var cfdi_reference_type: String? = null

    @SerializedName("preceding_invoices")
 private var preceding_invoices: ArrayList<BaseTransactionDetails>? = null

    @SerializedName("can_edit_tax")
 private var canEditTax = false

    @SerializedName("creditnote_number")
 private var creditnote_number: String? = null

    @SerializedName("is_super_emoji_controlled")
 private var is_super_emoji_controlled: Boolean? = null

    @SerializedName("can_show_payment_options")
 private var can_show_payment_options: Boolean? = null

    private var totalGrossAmount: String? = null
    private var totalWithoutTax: String? = null
    private var couponDetail: CouponDetails? = null

    @SerializedName("last_synced_time")
 private var last_synced_time: String? = null

 private var raltaTraNumber: String? = null

    @SerializedName("document_ids")
 private var attachmentFieldIDs: ArrayList<String>? = null

    var deliveryCharges: String? = null

    @SerializedName("vat_no")
 private var vat_no: String? = null

    private var shippingGSTNo: String? = null
    @SerializedName("tax_rounding_setting")
 private var taxRoundingType: String? = null

    @SerializedName("async_generation_status")
 private var asyncGenerationStatus: String? = null

    @SerializedName("dispatch_from_address")
 private var dispatchFromAddress: Address? = null

    @SerializedName("billing_address_id")
 private var billing_address_id: String? = null

    @SerializedName("fx")
 private var fx: String? = null

    @SerializedName("vendor_credits")
 private var vendor_credits: String? = null

    @SerializedName("bank_account_payments")
 private var bank_account_payments: String? = null

    @SerializedName("payment_made")
 private var payment_made: String? = null

    @SerializedName("vat_treatment_code")
 private var vat_treatment_code: String? = null

    @SerializedName("bank_charge")
 private var bankCharges: String? = null

    @SerializedName("ship_via")
 private var ship_via: String? = null

    private var tagsList: ArrayList<TagDetails>? = null
    private var tagGroupList: ArrayList<TagGroups>? = null

    @SerializedName("invoices")
 private var invoices: String? = null

    @SerializedName("task_page_need_to_be_opened")
 private var task_page_need_to_be_opened: Boolean? = null

    @SerializedName("payment_terms_fields")
    var payment_terms_fields: PaymentTermsFields? = null

    @SerializedName("creditnotes")
 private var creditnotes: String? = null

    @SerializedName("is_discount_before_tax")
 private var is_discount_before_tax: Boolean? = null

    @SerializedName("vehicle_details")
 private var vehicle_details: VehicleDetails? = null

    @SerializedName("z_pos_merchant_id")
    private var z_pos_merchant_id: String? = null

    @SerializedName("currency_format")
 private var currency_format: Int = 0

    private var isGoodsAvailable = false

    private var referenceUrl: String? = null

    @SerializedName("tds_tax")
 private var tds_tax: String? = null

    private var focused = false

    @SerializedName("tds_amount")
 private var tds_amount: String? = null

    private var startDateformatted: String? = null

    @SerializedName("suggested_receive_date")
 private var suggested_receive_date: String? = null

    @SerializedName("message")
 private var message: String? = null

    @SerializedName("expense_ids")
 private var expense_ids: ArrayList<String>? = null

    @SerializedName("default_templates")
 private var default_templates: DefaultTxnTemplates? = null

    @SerializedName("customer_accounts_used")
 private var customer_accounts_used: String? = null

    @SerializedName("salesreturn_id")
    var salesReturnId: String? = null

    @SerializedName("retainerinvoice_number")
 private var retainerinvoice_number: String? = null

    @SerializedName("property_id")
 var property_id: String? = null

    @SerializedName("deposit_account_id")
 private var deposit_account_id: String? = null

    private var isEditableHSNCode = false
    /**
     * This defaults to true, unlike the other flags.
     */
    private var isContactEmailMenuEnabled = true

    @SerializedName("accesses")
 private var accesses: Accesses? = null

    @SerializedName("sale_through")
 private var sale_through: String? = null

    @SerializedName("destination_id")
 private var destination_id: String? = null

    @SerializedName("excise_duty_total")
 private var excise_duty_total: String? = null

    @SerializedName("register_id")
 private var register_id: String? = null

    @SerializedName("closure_id")
 private var closure_id: String? = null

    @SerializedName("pay_at_store")
 private var pay_at_store: Boolean? = null

    @SerializedName("order_reference_id")
 private var order_reference_id: String? = null

    @SerializedName("icms_sub_total")
 private var icms_sub_total: String? = null

    @SerializedName("ipi_sub_total")
 private var ipi_sub_total: String? = null

    @SerializedName("display_payment_message")
 private var display_payment_message: String? = null

    @SerializedName("mapped_item")
 var isMappedItem = false

    @SerializedName("year")
 private var year: String? = null

    @SerializedName("month")
 private var month: String? = null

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
 private var user_id: String? = null

    @SerializedName("is_insurance_redemption")
 private var is_insurance_redemption: Boolean? = null

    @SerializedName("insurance_ref_invoice_id")
 private var insurance_ref_invoice_id: String? = null

    @SerializedName("product_tax_category")
 var product_tax_category: ProductCategory? = null

    @SerializedName("available_quantity_to_invoice")
 var availableQuantityToInvoice: String? = null

    private var tds_summary: TDSSummary? = null

    @SerializedName("include_tds_in_total")
 private var include_tds_in_total: Boolean? = null

    @SerializedName("tds_deduction")
 private var tds_deduction: String? = null

    @SerializedName("all_returned_unshipped")
 var all_returned_unshipped: Boolean = false

    @SerializedName("is_cc_email_enabled")
 private var is_cc_email_enabled: Boolean = false

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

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

    @SerializedName("total_credits_used")
    private var total_credits_used: String? = null

    @SerializedName("total_credits_due")
    private var total_credits_due: String? = null

    @SerializedName("location_name")
    private var location_name: String? = null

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
    private var recognition_type: String? = null

    @SerializedName("allocation_mode")
    private var allocation_mode: String? = null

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

    override fun getInvoicedAmount(): String? {
        return totalInvoicedAmount
    }

    override fun setInvoicedAmount(invoicedAmount: String) {
        totalInvoicedAmount = invoicedAmount
    }

    /**
     * This always returns invoice_id, whatever the module.
     */
    override fun getTransactionID(): String? {
        return invoice_id
    }

    @SerializedName("product_details")
    private var productDetails: ArrayList<ProductDetails>? = null

    @SerializedName("total_tax_amount")
    private var total_tax_amount: String? = null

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
     * This is read from the "jsonResponse" key.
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

    @SerializedName("total_refunded_amount")
    private var total_refunded_amount: String? = null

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
     * Returns false whenever the tax override setting is off. Sales modules always qualify. Other
     * modules qualify only for the "digital_service" or "samvad" treatments, and never for
     * recurring bills or expenses. A null tax_treatment does not match.
     */
    private fun canApplyTaxOverride(isSalesModule: Boolean, prefs: SharedPreferences, transaction: Details, module: String?): Boolean {
        if (PreferenceUtil.isTaxOverrideEnabled(prefs)) {
            val taxSupportedTaxtreatment = listOf("digital_service", "samvad")
            return (!isSalesModule && module != "recurring_bills" && module != "recurring_expenses" && taxSupportedTaxtreatment.contains(transaction.tax_treatment)) || isSalesModule
        }
        return false
    }

    /**
     * A null contact-person map leaves out associated_contact_persons, because org.json's put
     * removes a key whose value is null.
     */
    fun insertAssociatedContactPersonJson(jsonObject: JSONObject) {
        jsonObject.put("associated_contact_persons", associatedContactPersonMap?.values?.toJsonArray())
    }

    fun constructBatchPaymentDetailsJson(batchPayments: ArrayList<BatchPaymentDetail>?): JSONArray {
        val batchPaymentDetailsArray = JSONArray()
        // Batch payments with a blank or negative applied amount are dropped. A null list gives an
        // empty array. The map is used only for its side effect of filling the array.
        batchPayments?.filter { it.amountApplied.isNotEmpty() && StringUtils.isFloatEqualOrGreaterThanZero(it.amountApplied) }?.map { batchPaymentDetail ->
            batchPaymentDetailsArray.put(batchPaymentDetail.constructJson())
        }
        return batchPaymentDetailsArray
    }

    /**
     * Builds the request for create and update. The result map holds three entries: "json" is the
     * body as a string, "docPath" lists local attachment paths to upload, and
     * "keyToUploadDocument" is the multipart key for those files. org.json's put with a null value
     * removes the key, so every nullable field below that is null is left out entirely rather than
     * sent as JSON null.
     */
    fun constructJsonString(version: Version, isTaxRegistered: Boolean, isAvalaraEnabled: Boolean, module: String?, isShipmentChargeTaxApplicable: Boolean, prefs: SharedPreferences, isRetainerTaxTreatmentSupported: Boolean, isRCMSupported: Boolean, isCustomerAccountingSupported: Boolean, canSendContactPersons: Boolean, taxMode: String?, isTaxAutomationSupported: Boolean, isDispatchAddressSupported: Boolean, purchaseRequestId: String?, purchaseRequestItemIdsByOrder: List<String>?, supplyDateRequestParams: SupplyDateRequestParams, isPropertySupported: Boolean): HashMap<String, Any> {
        val jobj = JSONObject()
        // Any module other than purchase_order, bills and vendor_credits counts as sales here,
        // including a null or unknown module. This flag picks customer_id or vendor_id and gates
        // most of the tax fields.
        val isSalesModule = module != "purchase_order" && module != "bills" && module != "vendor_credits"

        if (isSalesModule)
            jobj.put("customer_id", contact_id)
        else
            jobj.put("vendor_id", contact_id)

        // The location is sent only when locations are enabled in settings.
        if (PreferenceUtil.isLocationEnabledInPrefs(prefs))
            jobj.put("location_id", location_id)
        if (StringUtils.isNotEmpty(currency_id))
            jobj.put("currency_id", currency_id)

        if (!auto_number_generation_group_id.isNullOrBlank())
            jobj.put("autonumbergenerationgroup_id", auto_number_generation_group_id)

        if (canSendContactPersons) {
            insertAssociatedContactPersonJson(jobj)
        }

        if (isTaxAutomationSupported) {
            jobj.put("tax_selection_mode", taxMode)
        }
        // The flag is sent only when true, and never for kenya.
        if (isUpdateCustomer && version != Version.kenya)
            jobj.put("is_update_customer", isUpdateCustomer)

        // Bills send the posting date as txn_value_date. Every other module sends it as
        // txn_posting_date.
        if (module == "bills") {
            jobj.put("txn_value_date", transactionPostingDate)
        } else {
            jobj.put("txn_posting_date", transactionPostingDate)
        }
        if (StringUtils.isNotEmpty(preceding_invoice_id)) {
            jobj.put("preceding_invoice_id", preceding_invoice_id)
            jobj.put("type", "correction_invoice")
        }
        // The CRM potential is sent only when the setting is on and the contact is linked.
        if (PreferenceUtil.isZcrmEnabled(prefs) && isContactLinkedWithZCRM) {
            jobj.put("zcrm_potential_id", crmPotentialID)
        }
        // Retainer invoices skip this whole block unless isRetainerTaxTreatmentSupported is true.
        // With tax automation on, only the reverse-charge flag may be sent. Otherwise per-version
        // fields are sent only when tax registered.
        if ((module != "retainer_invoices" || isRetainerTaxTreatmentSupported)) {
            if (isTaxAutomationSupported) {
                if (isRCMSupported && !isCustomerAccountingSupported) {
                    jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                }
            }else{
            if (isTaxRegistered) {
                when (version) {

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
                    Version.uk -> {
                        jobj.put("vat_treatment", tax_treatment)
                        if (isSalesModule) {
                            jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                        }
                    }
                    Version.bahrain -> {
                        jobj.put("tax_treatment", tax_treatment)
                        jobj.put("place_of_supply", place_of_supply)
                        // The reverse-charge flag is sent only for sales with the "vat_registered"
                        // treatment.
                        if (isSalesModule && tax_treatment == "vat_registered") {
                            jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                        }
                    }
                    Version.eu -> {
                        jobj.put("vat_treatment", tax_treatment)

                    }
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

                    Version.india -> {
                        // tax_treatment is sent under the gst_treatment key for India. UK, EU and
                        // global send it under vat_treatment.
                        jobj.put("gst_treatment", tax_treatment)
                        jobj.put("gst_no", gst_no)
                        if (isSalesModule) {
                            jobj.put("place_of_supply", place_of_supply)
                            // For overseas and SEZ treatments, the reverse-charge flag is sent
                            // under is_export_with_payment, except on sales receipts.
                            if ((tax_treatment == "overseas" || tax_treatment == "business_sez" || tax_treatment == "sez_developer") && module != "sales_receipt") {
                                jobj.put("is_export_with_payment", is_reverse_charge_applied)
                            } else {
                                jobj.put("is_reverse_charge_applied", is_reverse_charge_applied)
                            }
                            jobj.put("shipping_gst_no", shippingGSTNo)
                            jobj.put("shipping_trader_name", shippingTraderName)
                            jobj.put("shipping_legal_name", shippingLegalName)
                        } else {
                            // For purchases, place_of_supply is sent under the source_of_supply
                            // key.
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
                        // tax_basis_type is sent only when the singular module name is listed in
                        // the tax-basis modules setting and a value is set.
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
                        // The reverse-charge flag is sent only for sales with the "home_country"
                        // treatment.
                        if (tax_treatment != null && StringUtils.isNotEmpty(tax_treatment!!) && tax_treatment == "home_country" && isSalesModule) {
                            jobj.put("is_reverse_charge_applied",
                                is_reverse_charge_applied)
                        }
                    }
                    // Global sends the vat_treatment field itself, not tax_treatment as UK and EU
                    // do.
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
        // India TDS and TCS are mutually exclusive here. A non-empty tds_tax_id wins and marks the
        // amount as a percent. Otherwise tcs_tax_id is sent, and a null drops the key.
        if (version == Version.india && module != "vendor_credits" && module != "sales_receipt") {
            if (StringUtils.isNotEmpty(tds_tax_id)) {
                jobj.put("tds_tax_id", tds_tax_id)
                jobj.put("is_tds_amount_in_percent", true)
            } else {
                jobj.put("tcs_tax_id", tcs_tax_id)
            }
        }
        // With tax automation, the shipping category code from settings is sent only when a
        // shipping tax or exemption code exists. Otherwise "" is sent, and nothing at all when the
        // setting is empty.
        if (isShipmentChargeTaxApplicable) {
            jobj.put("shipping_charge_tax_id", shipping_charge_tax_id)

            if (isTaxAutomationSupported) {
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

                shipping_charge_tax_exemption_code?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        jobj.put(
                            "shipping_charge_tax_exemption_code",
                            shipping_charge_tax_exemption_code
                        )
                    }
                }
            } else {
                // Without tax automation, the shipping exemption code is sent for every version
                // except germany, uk and global.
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
        // The 0.0 default for exchange_rate is never sent.
        if(StringUtils.isNonZero(exchange_rate)) {
            jobj.put("exchange_rate", exchange_rate)
        }
        jobj.put("reference_number", reference_number)
        jobj.put("notes", notes)
        if (module != "vendor_credits") {
            jobj.put("terms", terms)
        }
        jobj.put("salesperson_id", salesperson_id)
        if (isPropertySupported) {
            jobj.put("property_id", property_id)
        }
        if (module != "sales_receipt") {
            jobj.put("subject_content", subject_content)
        }

        if(supplyDateRequestParams.canSendSupplyDate) {
            // An empty string is sent instead of null, so the key stays present. A null would
            // remove it through org.json's put.
            jobj.put("supply_date", supply_date ?: "")
        }

        if (supplyDateRequestParams.canSendServicePeriod) {
            jobj.put("service_start_date", service_start_date ?: "")
            jobj.put("service_end_date", service_end_date ?: "")
        }

        jobj.put("discount", discount)
        if(!TextUtils.isEmpty(discount_account_id))
            jobj.put("discount_account_id", discount_account_id)
        if (module != "vendor_credits") {
            // "no_discount" is sent as an empty discount type.
            jobj.put("discount_type",if(discount_type=="no_discount") "" else discount_type)
        }
        if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            if (module != "retainer_invoices") {
                jobj.put("is_discount_before_tax", is_discount_before_tax)
            }
        }else {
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

        // The date goes out as start_date for recurring invoices, matching the alternate name it
        // is read from.
        if (module == "recurring_invoices") {
            jobj.put("start_date", date)
        } else {
            jobj.put("date", date)
        }

        when (module) {
            "invoices" -> {
                jobj.put("due_date", due_date)
                if (!TextUtils.isEmpty(invoice_number)) {
                    jobj.put("invoice_number", invoice_number)
                }
                payment_options?.payment_gateways?.let { paymentGateways ->
                        jobj.put("payment_options", constructPaymentGatewayJson(paymentGateways))
                }
                jobj.put("allow_partial_payments", allow_partial_payments)
                if (!TextUtils.isEmpty(editReason)) jobj.put("reason", editReason)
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
                // With no contact id but a name or phone, the customer is sent inline as a
                // customer object instead of a customer_id.
                if (contact_id.isNullOrBlank() && (StringUtils.isNotEmpty(customerDisplayName) || StringUtils.isNotEmpty(
                        phoneNumber
                    ))
                ) {
                    val customer = JSONObject()
                    customer.put("display_name", customerDisplayName)
                    customer.put("phone", phoneNumber)
                    jobj.put("customer", customer)
                }
                // The same reason field is sent under reason_for_credit_debit_note for saudiarabia
                // and under reason_for_debit_note otherwise.
                if (type == "debit_note") {
                    if (version == Version.saudiarabia) {
                        jobj.put("reason_for_credit_debit_note", reason_for_credit_debit_note)
                    } else {
                        jobj.put("reason_for_debit_note", reason_for_credit_debit_note)
                    }
                    jobj.put("reference_invoice_type", reference_invoice_type)
                    jobj.put("reference_invoice_id", reference_invoice?.reference_invoice_id)
                }
                if (version == Version.saudiarabia) {
                    jobj.put("special_transaction_type", special_transaction_type)
                }
                // These branches are checked in order and only the first match applies. MX with
                // the payment-form setting sends only payment_form. Next comes the payment-mode
                // node setting. Otherwise a quick_create_payment object is built. Nothing is sent
                // unless payment_form or payment_mode is non-empty.
                if (StringUtils.isNotEmpty(payment_form) || StringUtils.isNotEmpty(payment_mode)) {
                    when {
                        version == Version.mx && PreferenceUtil.isMxPaymentFormEnabled(
                            prefs
                        ) -> {
                            jobj.put("payment_form", payment_form)
                        }
                        PreferenceUtil.isPaymentModeNodeEnabled(prefs) -> {
                            insertPaymentModeNode(jobj)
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

                if (StringUtils.isNonEmptyList(batchPayments)) {
                    jobj.put("batch_payments", constructBatchPaymentDetailsJson(batchPayments))
                }

                // putOpt skips null values, the same result as put for these keys.
                jobj.putOpt("early_payment_discount_due_days", earlyPaymentDiscountDueDays)
                jobj.putOpt("early_payment_discount_percentage", earlyPaymentDiscountPercentage)
                jobj.putOpt("early_payment_discount_amount", earlyPaymentDiscountAmount)

                if (StringUtils.isNotEmpty(register_id)) {
                    jobj.put("register_id", register_id)
                    jobj.put("closure_id", closure_id)
                    jobj.put("sales_channel", sales_channel)
                    jobj.put("order_reference_id", order_reference_id)
                }

                // Each qualifying payment is turned into one entry of the payments array. A
                // "zb_credit" payment with no tender goes to the root instead, as credit_amount
                // plus skip_conflict_entry. Each put replaces the last, so if several such
                // payments exist, only the last one's amount stays. A "zb_on_account" payment with
                // no tender is dropped.
                if (StringUtils.isNonEmptyList(payments)) {
                    val paymentsArray = JSONArray()
                    payments?.map { payment ->
                        if (payment.payment_mode == "zb_credit" && payment.tender_id.isNullOrBlank()) {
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
                    // The payments key is sent only when at least one payment survived the
                    // filtering. If every payment was a tender-less credit or on-account entry,
                    // the key is left out rather than sent as an empty array.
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
                // Projects are sent only when the "projects" feature is toggled on.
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
                // Estimates send payment gateways only when a retainer percentage is set.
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
                // Sales receipts send an inline customer by display name only, with no phone, and
                // only when the name is non-empty.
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
                if (!TextUtils.isEmpty(raltatra_number)) {
                    jobj.put("raltatra_number", raltatra_number)
                }
                jobj.put("shipping_address_id", shipping_address?.address_id)

                jobj.put("challan_type", challan_type)
            }
            "retainer_invoices" -> {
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
                payment_options?.payment_gateways?.let { paymentGateways ->
                    jobj.put("payment_options", constructPaymentGatewayJson(paymentGateways))
                }
            }
            "recurring_invoices" -> {
                jobj.put("end_date", end_date)
                jobj.put("recurrence_name", recurrence_name)
                jobj.put("repeat_every", repeat_every)
                jobj.put("recurrence_frequency", recurrence_frequency)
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
                if (version == Version.mx && PreferenceUtil.isMxPaymentFormEnabled(prefs)) {
                    jobj.put("payment_form", payment_form)
                }
                if (PreferenceUtil.isPaymentModeNodeEnabled(prefs)) {
                    insertPaymentModeNode(jobj)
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
                // Credit notes send the reason under gst_reason outside saudiarabia.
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
                // Without a delivery customer, the org address is used and delivery_customer_id is
                // sent as "" so that the key is present. With a delivery customer, the customer's
                // own delivery address is sent instead.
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
                transactionPostingDate?.let {
                    jobj.put("txn_value_date", transactionPostingDate)
                }
                // Bills send the billing address only under tax automation.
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

        custom_fields?.let {
            jobj.put(
                "custom_fields",
                InventoryRequestJson.customFieldsToJson(it)
            )
        }

        couponDetail?.let {
            if (it.coupon_code != null && StringUtils.isNotEmpty(it.coupon_code)) {
                jobj.put("coupon_code", couponDetail?.coupon_code)
            }
        }

        val jArr = JSONArray()
        // Line items are linked to a purchase request only for purchase orders that have a
        // non-empty purchaseRequestId.
        val isPurchaseRequestOrder =
            module == "purchase_order" && StringUtils.isNotEmpty(purchaseRequestId)
        val canSendItemCategory = PreferenceUtil.isLineItemCategoryEnabled(prefs, module)
        // Label rate needs both settings on. Each item then also needs a non-empty labelRate,
        // except in the India branch below, which forces it on.
        val canSendLabelRate = PreferenceUtil.isLabelPriceEnabled(prefs) && PreferenceUtil.isTaxOnLabelPriceEnabled(prefs)

        line_items?.let { lineItems ->
            for (i in lineItems.indices) {
                val item = line_items!![i]
                var canSendLabelRateOnTax = false
                val jo = JSONObject()

                if(canSendLabelRate) {
                    canSendLabelRateOnTax = StringUtils.isNotEmpty(item.labelRate)
                }
                // The order is 1-based: the first row gets 1. Header and subtotal rows take
                // positions too, so numbering counts every row in line_items.
                jo.put("item_order", i + 1)
                if (!TextUtils.isEmpty(item.line_item_id)) {
                    jo.put("line_item_id", item.line_item_id)
                }
                // Subtotal and header rows carry only their category, order, line_item_id and, for
                // headers, the description. The continue skips every later step for them,
                // including the purchase-request mapping, while i still advances.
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
                // Item codes are sent only when line-item level properties are supported. An empty
                // code map is skipped.
                val lineItemLevelProperties = PreferenceUtil.getOrganizationInfo(prefs).lineItemLevelProperties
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
                // Only the first entry of item.discounts is sent under multi_discount. Any later
                // entries are ignored. An item with no discounts gets order "0" and amount "0" so
                // that the array is never empty.
                if (discount_type == "multi_discount") {
                    val discountsJArr = JSONArray()
                    val discountJObj = JSONObject()
                    if ((item.discounts?.size?:0) > 0) {
                        discountJObj.put("discount_order", item.discounts?.get(0)?.discountOrder)
                        item.discounts?.get(0)?.discountPercent?.let {
                            if (StringUtils.isNotEmpty(it)) {
                                discountJObj.put("discount_percent", item.discounts?.get(0)?.discountPercent)
                                // The computed discount of the first entry is sent only in "all"
                                // mode and only when a discount percent is set.
                                if (computationType == "all" && StringUtils.isNotEmpty(item.discounts?.get(0)?.computedDiscount)) {
                                    discountJObj.put("computed_discount", item.discounts?.get(0)?.computedDiscount)
                                }
                            }
                        }
                        discountJObj.put("discount_amount", item.discounts?.get(0)?.discountAmount)
                    } else {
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
                jo.put("purchaseorder_item_id", item.purchaseorder_item_id)
                jo.put("receive_item_id", item.receive_item_id)
                jo.put("pricebook_id", item.pricebook_id)
                // Unit and conversion are sent only with unit conversion enabled and a unit set.
                if (PreferenceUtil.isUnitConversionEnabled(prefs) && StringUtils.isNotEmpty(item.unit)) {
                    jo.put("unit", item.unit)
                    jo.put("unit_conversion_id", item.unit_conversion_id)
                }
                if(StringUtils.isNonZero(item.nonTaxableAmount) && PreferenceUtil.isNonTaxableAmountEnabled(prefs)) {
                    jo.put("non_taxable_amount", item.nonTaxableAmount)
                }

                // A "manual" recognition type sends the deferred account and, if enabled, the
                // allocation mode. An "exclude" type sends only the type. Any other type also
                // sends the rule id and service dates, except on recurring invoices, where the
                // service dates are left out.
                if (RevenueRecognitionUtil.isRevenueRecognitionApplicable(prefs, module)) {
                    val selectedRecognitionType = RevenueRecognitionUtil.getRevenueRecognitionType(prefs, item.revenue_recognition_type)
                    jo.put("recognition_type", selectedRecognitionType)
                    if (selectedRecognitionType == "manual") {
                        jo.put("revenue_recognition_deferred_account_id", item.revenue_recognition_deferred_account_id)
                        if (RevenueRecognitionUtil.isAllocationModeEnabled(prefs))
                            jo.put("allocation_mode", item.allocation_mode)
                    } else {
                        if (selectedRecognitionType != "exclude") {
                            jo.put("revenue_recognition_rule_id", item.revenue_recognition_rule_id)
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

                if (item.combo_type == "kit" && StringUtils.isNonEmptyList(item.mapped_items)) {
                    jo.put("mapped_items", constructMappedItemsJson(item.quantity, item.mapped_items, module))
                }

                // The indirect TDS key is always sent while the feature and its section are set.
                // An item with no tax gets "" so that the key is present rather than dropped.
                if (PreferenceUtil.isIndirectTdsEnabled(prefs) && PreferenceUtil.getIndirectTdsSection(prefs) != "") {
                    if (StringUtils.isNotEmpty(item.indirectTDSTaxId)) {
                        jo.put("indirect_tds_tax_id", item.indirectTDSTaxId)
                    } else {
                        jo.put("indirect_tds_tax_id", "")
                    }
                }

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
                        // The invoice_type is "percentage" only when invoicedType equals that
                        // string exactly. Any other value, including null, is sent as "amount".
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
                        // A zero asset price is not sent.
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
                if (version == Version.uk || version == Version.germany) {
                    jo.put("tds_tax_id", item.tds_tax_id)
                }

                if (version == Version.kenya) {
                        jo.put("tax_id",if (StringUtils.isNotEmpty(item.tax_id))item.tax_id else "")
                    if (StringUtils.isNotEmpty(item.tax_exemption_id)) {
                        jo.put("tax_exemption_id", item.tax_exemption_id)
                    }
                }

                // With tax automation, sales lines send "" for a missing tax_id or exemption code.
                // Purchase lines send tax_id as is, so null drops it, and send the reverse-charge
                // tax from tempTaxId. The per-version rules below apply only when automation is
                // off.
                if (isTaxAutomationSupported) {
                    if (isSalesModule) {
                        jo.put("tax_id", if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id)
                        jo.put("tax_exemption_code", item.tax_exemption_code ?: "")
                        jo.put("tax_selection_mode",item.taxSelectionMode )
                    } else {
                        jo.put("tax_id", item.tax_id)
                        jo.put("reverse_charge_tax_id", if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId)
                    }
                    if (StringUtils.isNotEmpty(item.tax_exemption_id)) {
                        jo.put("tax_exemption_id", item.tax_exemption_id)
                    }
                    item.productTaxCategory?.let { productCategory ->
                        jo.put("product_tax_category", productCategory.constructJsonForProductCategory(PreferenceUtil.getTaxCategoryLanguage(prefs)))
                    }
                    if ((module == "bills" || module == "vendor_credits")) {
                        jo.put("itc_eligibility", item.itc_eligibility)
                    }
                } else {
                    if (isTaxRegistered) {
                        when (version) {
                            Version.us, Version.canada, Version.australia -> {// Avalara is supported for US, Canada and Australia versions.
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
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
                                if (version == Version.us && !isSalesModule && PreferenceUtil.isUsReverseChargeEnabled(prefs)) {
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId)) "" else item.tempTaxId
                                    )
                                }
                            }
                            // On sales with reverse charge applied, tempTaxId is sent in place of
                            // tax_id. On purchases, both tax_id and tempTaxId go out, and
                            // tempTaxId's key depends on tax_treatment.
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
                                    // A non-empty tax_treatment other than "uk" or "home_country"
                                    // sends tempTaxId as acquisition_vat_id when isGoodsAvailable
                                    // is set. Every other case sends it as reverse_charge_vat_id.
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
                                if (PreferenceUtil.isTaxCalculationOnLabelPriceEnabled(prefs)) {
                                    jo.put("is_tax_calculation_on_label_price", item.isTaxCalculationOnLabelPrice)
                                    canSendLabelRateOnTax = true
                                }
                            }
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
                            // Germany purchases use three keys. An item tax goes to
                            // acquisition_tax_id for a non-blank treatment other than
                            // "home_country", and to tax_id otherwise. An item with no tax sends
                            // tempTaxId as reverse_charge_tax_id.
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
                            Version.france -> {
                                jo.put(
                                    "tax_id",
                                    if (TextUtils.isEmpty(item.tax_id)) "" else item.tax_id
                                )
                                if (isSalesModule && StringUtils.isNotEmpty(item.tax_exemption_code)) {
                                    jo.put("tax_exemption_code", item.tax_exemption_code)
                                }
                            }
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
                                    // The reverse-charge tax is blanked for overseas goods when
                                    // product type is enabled, and also when tempTaxId is empty.
                                    jo.put(
                                        "reverse_charge_tax_id",
                                        if (TextUtils.isEmpty(item.tempTaxId) || (PreferenceUtil.isProductTypeEnabled(prefs) && tax_treatment == "overseas" && isGoodsAvailable)) "" else item.tempTaxId
                                    )
                                }
                            }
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
                jo.put("item_custom_fields", constructLineItemCFJson(item.item_custom_fields))
                InventoryRequestJson.putTelriFen(jo, prefs, item.tags)
                // The key is either location or warehouse, as chosen by LocationIdHelper.
                jo.put(LocationIdHelper.getLocationOrWarehouseIdKey(), item.warehouseLocationID)
                if (canSendLabelRateOnTax) {
                    jo.put("label_rate", item.labelRate)
                }
                // Tracking details are added only for these five modules.
                if ((module == "invoices" || module == "bills" || module == "credit_notes" || module == "vendor_credits" || module == "sales_receipt")) {
                    InventoryRequestJson.addLineItemTrackingDetails(jo, item, module)
                }
                if(FeatureGates.isBillReconciliationEnabled(prefs)) {
                    if (module == "bills" && !isDraft) {
                        jo.put("item_matching_type", item.itemMatchingType)
                    }
                }
                // Purchase-request ids are matched to line items by list position i. That position
                // includes header and subtotal rows. A shorter list, or a blank id at a position,
                // leaves that line without purchase_request_items.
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
                // Computed values are sent only in "all" mode. A line's computed_discount goes out
                // when its discount is a percentage, for example "10%". It also goes out when an
                // entity-level discount is applied before tax. A null is_discount_before_tax
                // counts as false.
                if (computationType == "all") {
                    if (StringUtils.isNotEmpty(item.computedDiscount) && (item.discount!=null && item.discount!!.endsWith("%") || (discount_type!="item_level" && is_discount_before_tax==true))) {
                        jo.put("computed_discount", item.computedDiscount)
                    }
                    if (StringUtils.isNotEmpty(item.taxOnDiscount)) {
                        jo.put("tax_on_discount", item.taxOnDiscount)
                    }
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
        // The entity-level computed_discount is sent only for a percentage discount that is not
        // before tax. Here != true also treats a null is_discount_before_tax as not before tax.
        // The total is sent only in "all" mode.
        if (computationType == "all") {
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
        // the array, even when empty. Only documents that already have a documentID are listed.
        if (module != "sales_receipt" && module != "recurring_invoices") {
            val documentsJArr = JSONArray()
            documents?.let {
                for (attachmentDetails in it) {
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


        // Tax override is not sent when isAvalaraEnabled is true. When it applies, an empty or
        // null override list sends "no_override" and leaves out taxes.
        if( !isAvalaraEnabled) {
            if (canApplyTaxOverride(isSalesModule,prefs,this,module)) {
                if (StringUtils.isNonEmptyList(taxOverrideList)) {
                    jobj.put("taxes",constructTaxOverrideObj())
                }
                jobj.put("tax_override_preference",(if(taxOverrideList!=null && taxOverrideList!!.isNotEmpty())"entity_level" else "no_override"))
            }
        }
        // POS sales always send total_override as false.
        if(sales_channel=="zpos"){
            jobj.put("total_override",false)
        }
        // Entity-level reporting tags are sent only when the advanced reporting tag feature is
        // enabled.
        if (InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")) {
           InventoryRequestJson.putTelriFen(jobj, prefs, tags)
        }
        val jsonMap = HashMap<String, Any>()
        // The body is turned into a string here. Changes to jobj after this point do not reach the
        // request.
        jsonMap.put("json", jobj.toString())
        val docPaths = ArrayList<String?>()
        // Local paths are collected for every module, including those that send no documents key.
        // Entries without a path are skipped.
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

}
