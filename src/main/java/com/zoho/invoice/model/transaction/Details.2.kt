package com.zoho.invoice.model.transaction

import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.SalesReturnBaseList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.tax.TDSSummaryDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    @SerializedName(value = "documents")
    private var documents: ArrayList<AttachmentDetails>? = null

    @SerializedName(value = "batch_payments")
    private var batchPayments: ArrayList<BatchPaymentDetail>? = null

    /**
     * Overloaded with the Boolean setter below. The list version sets the entries, the other sets
     * only the flag, and neither updates the other. A bare null argument resolves here because the
     * Boolean parameter is non-null.
     */
    fun setBatchPayments(batchPayments: ArrayList<BatchPaymentDetail>?) {
        this.batchPayments = batchPayments
    }

    @SerializedName(value = "is_batch_payments")
    private var isBatchPayments: Boolean = false

    /**
     * Sets only is_batch_payments. The list assigned through the other overload is left as it is.
     */
    fun setBatchPayments(isBatchPayments: Boolean) {
        this.isBatchPayments = isBatchPayments
    }

    /**
     * Invoices and estimates both fill this one field, from invoice_url or estimate_url.
     */
    @SerializedName(alternate = ["estimate_url"], value = "invoice_url")
    private var shareUrlLink: String? = null

    /**
     * Builds the attachment array from documents. Entries whose documentID is null or empty are
     * dropped, so three documents with one blank id give two entries. A null documents list gives
     * an empty array, not null.
     */
    private fun constructAttachmentArray(): JSONArray {
        val attacmentsArray = JSONArray()
        documents?.let { documents ->
            for (document in documents) {
                // Both a null and an empty documentID skip the entry, so only documents with an id
                // are sent.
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
     * A null list gives an empty array. The amount goes through StringUtils.formatAmount, so it is
     * sent as the formatted value rather than the raw number.
     */
    private fun constructBatchPaymentDetailsJson(batchPaymentsDetailsList: ArrayList<BatchPaymentDetail>?): JSONArray {
        val paymentDetailsArr = JSONArray()
        batchPaymentsDetailsList?.forEach { batchPaymentsDetails ->
            val paymentDetails = JSONObject()
            paymentDetails.put("payment_mode", batchPaymentsDetails.paymentMode)
            paymentDetails.put("account_id", batchPaymentsDetails.accountId)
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
     * Starts as an empty Project rather than null, so when the response omits "project" callers
     * still get an object back.
     */
    @SerializedName(value = "project")
    private var project: Project? = Project()

    @SerializedName(value = "refundable_amount")
    private var refundableAmount: String? = null

    /**
     * Nullable, but starts at 0.0, so it stays zero when the key is absent.
     */
    @SerializedName(value = "unused_credits_payable_amount")
    private var unused_credits_payable_amount: Double? = 0.0

    @SerializedName(value = "refunds")
    private var refunds: ArrayList<SORefund>? = null

    @SerializedName(value = "salesreturns")
    private var salesreturns: ArrayList<SalesReturnBaseList>? = null

    /**
     * One field reads three response keys, so debit notes, credit notes and GST reasons all land
     * here.
     */
    @SerializedName(alternate = ["reason_for_credit_debit_note", "gst_reason"], value = "reason_for_debit_note")
    private var reason_for_credit_debit_note: String? = null

    /**
     * Same three-way key mapping as the unformatted reason above.
     */
    @SerializedName(alternate = ["reason_for_credit_debit_note_formatted", "gst_reason_formatted"], value = "reason_for_debit_note_formatted")
    private var reason_for_credit_debit_note_formatted: String? = null

    @SerializedName(value = "base_currency_code")
    private var baseCurrencyCode: String? = null

    @SerializedName(value = "subscriptions")
    private var subscriptions: ArrayList<SubscriptionInfo>? = null

    @SerializedName(value = "account_type")
    private var accountType: String? = null

    @SerializedName(value = "accountant_purchase_tax_id")
    private var accountant_purchase_tax_id: String? = null

    @SerializedName(value = "acs_billing_status")
    private var acs_billing_status: String? = null

    @SerializedName(value = "address")
    private var address: String? = null

    @SerializedName(value = "address_formatted")
    private var address_formatted: String? = null

    @SerializedName(value = "adjustment")
    private var adjustment: Double? = null

    @SerializedName(value = "adjustment_description")
    private var adjustment_description: String? = null

    @SerializedName(value = "adjustment_formatted")
    private var adjustment_formatted: String? = null

    @SerializedName(value = "associated_entity_level")
    private var associated_entity_level: String? = null

    @SerializedName(value = "associated_entity_level_formatted")
    private var associated_entity_level_formatted: String? = null

    @SerializedName(value = "automatic_reminder")
    private var automaticReminder: String? = null

    @SerializedName(value = "balance")
    private var balance: Double? = null

    @SerializedName(value = "balance_formatted")
    private var balance_formatted: String? = null

    @SerializedName(value = "base_currency_amount_formatted")
    private var base_currency_amount_formatted: String? = null

    @SerializedName(value = "billed_status")
    private var billed_status: String? = null

    @SerializedName(value = "category")
    private var category: String? = null

    @SerializedName(value = "client_viewed_time")
    private var client_viewed_time: String? = null

    @SerializedName(value = "contact_person_email")
    private var contact_person_email: String? = null

    @SerializedName(value = "contact_person_id")
    private var contact_person_id: String? = null

    @SerializedName(value = "shipping_charge_tax_id")
    private var shipping_charge_tax_id: String? = null

    @SerializedName(value = "shipping_charge_tax_exemption_code")
    private var shipping_charge_tax_exemption_code: String? = null

    @SerializedName(value = "contact_persons_associated")
    private var contact_persons_associated: ArrayList<ContactPerson>? = null

    /**
     * Separate from is_draft below. This one starts as true, is_draft starts as false, and writing
     * one never changes the other.
     */
    private var isDraft = true

    @SerializedName(value = "currency_code")
    private var currency_code: String? = null

    @SerializedName(value = "currency_id")
    private var currency_id: String? = null

    @SerializedName(value = "currency_name")
    private var currency_name: String? = null

    @SerializedName(value = "currency_symbol")
    private var currency_symbol: String? = null

    @SerializedName(value = "customer_id")
    private var customer_id: String? = null

    @SerializedName(value = "customer_name")
    private var customer_name: String? = null

    @SerializedName(value = "final_due_days")
    private var final_due_days: String? = null

    @SerializedName(value = "credits_remaining_formatted")
    private var credits_remaining_formatted: String? = null

    @SerializedName(value = "date")
    private var date: String? = null

    @SerializedName(value = "delivery_method")
    private var delivery_method: String? = null

    @SerializedName(value = "due_date")
    private var due_date: String? = null

    @SerializedName(value = "due_date_formatted")
    private var due_date_formatted: String? = null

    @SerializedName(value = "due_days")
    private var due_days: String? = null

    @SerializedName(value = "due_in_days")
    private var dueInDays: String? = null

    @SerializedName(value = "due_in_days_formatted")
    private var dueInDaysFormatted: String? = null

    @SerializedName(value = "end_date")
    private var end_date: String? = null

    @SerializedName(alternate = ["email_address"], value = "email")
    private var email: String? = null

    @SerializedName(value = "email_ids")
    private var email_ids: ArrayList<String>? = null

    @SerializedName(value = "end_date_formatted")
    private var end_date_formatted: String? = null

    @SerializedName(value = "exchange_rate")
    private var exchange_rate: Double? = null

    @SerializedName(value = "exemption_reason")
    private var exemption_reason: String? = null

    @SerializedName(alternate = ["expense_id"], value = "expenses")
    private var expenses: ArrayList<ExpenseList>? = null

    @SerializedName(value = "filed_status")
    private var filed_status: String? = null

    @SerializedName(value = "filed_status_formatted")
    private var filed_status_formatted: String? = null

    @SerializedName(value = "filter_text")
    private var filter_text: String? = null

    @SerializedName(value = "filter_type")
    private var filter_type: String? = null

    /**
     * Returns the stored filter_type as it is, null when the response had none.
     */
    fun getFilterType(): String? {
        return filter_type
    }

    @SerializedName(value = "gst_number")
    private var gst_number: String? = null

    @SerializedName(value = "gst_treatment")
    private var gst_treatment: String? = null

    @SerializedName(value = "hsn_or_sac")
    private var hsn_or_sac: String? = null

    @SerializedName(value = "include_exchange_rate")
    private var include_exchange_rate: String? = null

    @SerializedName(value = "invoice_id")
    private var invoice_id: String? = null

    @SerializedName(value = "invoice_ids")
    private var invoice_ids: ArrayList<String>? = null

    @SerializedName(value = "credit_note_id")
    private var creditNoteId: String? = null

    @SerializedName(value = "invoice_number")
    private var invoice_number: String? = null

    @SerializedName(value = "credit_note_number")
    private var credit_note_number: String? = null

    @SerializedName(value = "is_automatic_sync_enabled")
    private var isAutomaticSyncEnabled: Boolean = false

    @SerializedName(value = "is_reverse_charge_applied")
    private var is_reverse_charge_applied: Boolean = false

    @SerializedName(value = "items")
    private var items: ArrayList<LineItem>? = null

    /**
     * Returns the list held by this object itself, so changes made through it show up in this
     * instance.
     */
    fun getItems(): ArrayList<LineItem>? {
        return items
    }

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

    @SerializedName(value = "is_discount_before_tax")
    private var is_discount_before_tax: Boolean = false

    @SerializedName(value = "is_draft")
    private var is_draft: Boolean = false

    @SerializedName(value = "is_emailed")
    private var is_emailed: Boolean = false

    @SerializedName(value = "is_mail_sent_to_customer")
    private var is_mail_sent_to_customer: Boolean = false

    @SerializedName(value = "is_mail_sent_to_vendor")
    private var is_mail_sent_to_vendor: Boolean = false

    @SerializedName(value = "is_purchaseorder_rcm_applicable")
    private var is_purchaseorder_rcm_applicable: Boolean = false

    @SerializedName(value = "is_shipping_address_set")
    private var is_shipping_address_set: Boolean = false

    /**
     * Defaults to true, unlike the TDS flag below, which defaults to false. A response without
     * these keys treats TCS as a percentage and TDS as an amount.
     */
    @SerializedName(value = "is_tcs_amount_in_percent")
    private var is_tcs_amount_in_percent: Boolean = true

    @SerializedName(value = "is_tds_amount_in_percent")
    private var is_tds_amount_in_percent: Boolean = false

    @SerializedName(value = "is_viewed_by_client")
    private var is_viewed_by_client: Boolean = false

    /**
     * Filled from either payments_made or invoice_payments, whichever key the response uses.
     */
    @SerializedName(alternate = ["invoice_payments"], value = "payments_made")
    private var payments_made: ArrayList<PaymentsMade>? = null

    @SerializedName(value = "phone")
    private var phone: String? = null

    @SerializedName(value = "pdf_url")
    private var pdf_url: String? = null

    @SerializedName(value = "payment_expected_date")
    private var paymentExpectedDate: String? = null

    @SerializedName(value = "payment_expected_date_formatted")
    private var paymentExpectedDateFormatted: String? = null

    @SerializedName(value = "tags")
    private var tags: ArrayList<SelectedReportingTag>? = null

    @SerializedName(value = "unpaid_child_invoices_count")
    private var unpaid_child_invoices_count: String? = null

    @SerializedName(value = "payment_options")
    private var payment_options: PaymentOptions? = null

    @SerializedName(value = "payment_reminder_enabled")
    private var payment_reminder_enabled: Boolean = false

    @SerializedName(value = "payment_terms")
    private var payment_terms: String? = null

    @SerializedName(value = "payment_terms_label")
    private var payment_terms_label: String? = null

    @SerializedName(value = "place_of_supply")
    private var place_of_supply: String? = null

    @SerializedName(value = "payment_ids")
    private var payment_ids: ArrayList<String>? = null

    @SerializedName(value = "pricebook_id")
    private var pricebook_id: String? = null

    @SerializedName(value = "pricebook_name")
    private var pricebook_name: String? = null

    @SerializedName(value = "product_id")
    private var product_id: String? = null

    @SerializedName(value = "product_type")
    private var product_type: String? = null

    @SerializedName(value = "purchaseorder")
    private var purchaseorder: ArrayList<String>? = null

    @SerializedName(value = "purchaseorder_id")
    private var purchaseorder_id: String? = null

    @SerializedName(value = "purchaseorders")
    private var purchaseorders: ArrayList<PurchaseListData>? = null

    @SerializedName(value = "purchaseorder_number")
    private var purchaseorder_number: String? = null

    @SerializedName(value = "purchase_channel")
    private var purchase_channel: String? = null

    @SerializedName(value = "quantity")
    private var quantity: Double? = null

    @SerializedName(value = "quantity_formatted")
    private var quantity_formatted: String? = null

    @SerializedName(value = "rate")
    private var rate: Double? = null

    @SerializedName(value = "recent_comments")
    private var comments: ArrayList<RecentComments>? = null

    @SerializedName(value = "receipt_number")
    private var receipt_number: String? = null

    @SerializedName(value = "received_status")
    private var received_status: String? = null

    @SerializedName(value = "received_status_formatted")
    private var received_status_formatted: String? = null

    private var reconciliationDetails: BillReconciliationResponse? = null

    @SerializedName(value = "recurrence_frequency")
    private var recurrence_frequency: String? = null

    @SerializedName(value = "recurrence_frequency_formatted")
    private var recurrence_frequency_formatted: String? = null

    @SerializedName(value = "recurrence_name")
    private var recurrence_name: String? = null

    @SerializedName(value = "recurring_invoice_id")
    private var recurring_invoice_id: String? = null

    @SerializedName(value = "reference_invoice")
    private var reference_invoice: ReferenceInvoiceDetails? = null

    @SerializedName(value = "reference_invoice_type")
    private var reference_invoice_type: String? = null

    @SerializedName(value = "reference_number")
    private var reference_number: String? = null

    @SerializedName(value = "refund_status")
    private var refund_status: String? = null

    @SerializedName(value = "refund_status_formatted")
    private var refund_status_formatted: String? = null

    @SerializedName(value = "vendor_credit_refunds")
    private var vendor_credit_refunds: ArrayList<RefundDetails>? = null

    @SerializedName(value = "register_id")
    private var register_id: String? = null

    @SerializedName(value = "remaining_billing_cycle")
    private var remaining_billing_cycle: String? = null

    @SerializedName(value = "repeat_every")
    private var repeat_every: String? = null

    @SerializedName(value = "retainer_percentage")
    private var retainer_percentage: String? = null

    @SerializedName(value = "retainerinvoices")
    private var retainerinvoices : ArrayList<RetainerInvoiceList>? = null

    @SerializedName(value = "retainerinvoice_id")
    private var retainerinvoice_id: String? = null

    @SerializedName(value = "retainerinvoice_number")
    private var retainerinvoice_number: String? = null

    @SerializedName(value = "reverse_charge_entrynumber")
    private var reverse_charge_entrynumber: String? = null

    @SerializedName(value = "reverse_charge_vat_summary")
    private var reverse_charge_vat_summary: ArrayList<Tax>? = null

    @SerializedName(value = "reverse_charge_vat_total_formatted")
    private var reverse_charge_vat_total_formatted: String? = null

    @SerializedName(value = "risks")
    private var risks: ArrayList<SORisks>? = null

    @SerializedName(value = "rounding_increment")
    private var roundingIncrement: Double? = null

    @SerializedName(value = "rounding_mode")
    private var roundingMode: String? = null

    @SerializedName(value = "roundoff_value")
    private var roundoff_value: String? = null

    @SerializedName(value = "roundoff_value_formatted")
    private var roundoff_value_formatted: String? = null

    @SerializedName(value = "sales_channel")
    private var sales_channel: String? = null

    @SerializedName(value = "sales_channel_formatted")
    private var sales_channel_formatted: String? = null

    @SerializedName(value = "sales_receipt_id")
    private var sales_receipt_id: String? = null

    @SerializedName(value = "salesorder_id")
    private var salesorder_id: String? = null

    @SerializedName(value = "salesorder_number")
    private var salesorder_number: String? = null

    @SerializedName(value = "salesorders")
    private var salesorders: ArrayList<SalesOrderList>? = null

    @SerializedName(value = "salesperson_id")
    private var salesperson_id: String? = null

    @SerializedName(value = "salesperson_name")
    private var salesperson_name: String? = null

    @SerializedName(value = "service_end_date")
    private var service_end_date: String? = null

    @SerializedName(value = "service_start_date")
    private var service_start_date: String? = null

    @SerializedName(value = "settlement_status")
    private var settlement_status: String? = null

    @SerializedName(value = "settlement_status_formatted")
    private var settlement_status_formatted: String? = null

    @SerializedName(value = "ship_via")
    private var ship_via: String? = null

    @SerializedName(value = "shipment_date")
    private var shipment_date: String? = null

    @SerializedName(value = "shipment_date_formatted")
    private var shipment_date_formatted: String? = null

    /**
     * An Int that defaults to 0, so a missing key reads as 0, not null.
     */
    @SerializedName(value = "shipped_so_status")
    private var shipped_so_status: Int = 0

    @SerializedName(value = "shipped_status")
    private var shipped_status: String? = null

    @SerializedName(value = "shipped_status_formatted")
    private var shipped_status_formatted: String? = null

    @SerializedName(value = "shipping_address")
    private var shipping_address: Address? = null

    @SerializedName(value = "shipping_charge")
    private var shipping_charge: Double? = null

    @SerializedName(value = "shipping_charge_formatted")
    private var shipping_charge_formatted: String? = null

    @SerializedName(value = "shipping_charge_sac_code")
    private var shipping_charge_sac_code: String? = null

    @SerializedName(value = "shipping_charge_tax_name")
    private var shipping_charge_tax_name: String? = null

    @SerializedName(value = "show_convert_to_bill")
    private var show_convert_to_bill: Boolean = false

    @SerializedName(value = "storefront_payment")
    private var store_front_payment: SOStoreFrontPayment? = null

    @SerializedName(value = "shipping_details")
    private var shippingDetails: SOShippingDetails? = null

    @SerializedName(value = "shipping_gst_no")
    private var shippingGSTNo: String? = null

    @SerializedName(value = "shipping_legal_name")
    private var shippingLegalName: String? = null

    @SerializedName(value = "shipping_trader_name")
    private var shippingTraderName: String? = null

    @SerializedName(value = "so_cycle_preference")
    private var so_cycle_preference: SOCyclePreference? = null

    @SerializedName(value = "source_of_supply")
    private var source_of_supply: String? = null

    @SerializedName(value = "special_transaction_type")
    private var special_transaction_type: String? = null

    @SerializedName(value = "special_transaction_type_formatted")
    private var special_transaction_type_formatted: String? = null

    @SerializedName(value = "start_date_formatted")
    private var start_date_formatted: String? = null

    @SerializedName(value = "status")
    private var status: String? = null

    @SerializedName(value = "status_formatted")
    private var status_formatted: String? = null

    @SerializedName(value = "sub_total_formatted")
    private var sub_total_formatted: String? = null

    @SerializedName(value = "sub_total_inclusive_of_tax")
    private var sub_total_inclusive_of_tax: String? = null

    @SerializedName(value = "sub_total_inclusive_of_tax_formatted")
    private var sub_total_inclusive_of_tax_formatted: String? = null

    @SerializedName(value = "subject_content")
    private var subject_content: String? = null

    @SerializedName(value = "submitted_by")
    private var submitted_by: String? = null

    @SerializedName(value = "submitted_date_formatted")
    private var submitted_date_formatted: String? = null

    @SerializedName(value = "supply_date")
    private var supply_date: String? = null

    @SerializedName(value = "supply_date_formatted")
    private var supply_date_formatted: String? = null

    private var supply_date_mode: String? = null

    @SerializedName(value = "tax_automation_address_preference")
    private var taxAutomationAddressPreference: String? = null

    @SerializedName(value = "tax_basis_type")
    private var taxBasisType: String? = null

    @SerializedName(value = "taxengine_error_message")
    private var taxEngineErrorMessage: String? = null

    private var taxOverrideList: ArrayList<Tax>? = null

    @SerializedName(value = "tax_override_preference")
    private var taxOverridePreference: String? = null

    @SerializedName(value = "tax_selection_mode")
    private var taxSelectionMode: String? = null

    @SerializedName(value = "tax_summary")
    private var taxSummary: ArrayList<TaxSummaryDetails>? = null

    @SerializedName(value = "tax_total")
    private var taxTotal: Double? = null

    @SerializedName(value = "tax_total_formatted")
    private var taxTotalFormatted: String? = null

    @SerializedName(value = "tax_amount_withheld")
    private var tax_amount_withheld: String? = null

    @SerializedName(value = "tax_amount_withheld_formatted")
    private var tax_amount_withheld_formatted: String? = null

    @SerializedName(value = "tax_authority_name")
    private var tax_authority_name: String? = null

    @SerializedName(value = "tax_exemption_code")
    private var tax_exemption_code: String? = null

    @SerializedName(value = "tax_id")
    private var tax_id: String? = null

    @SerializedName(value = "tax_name")
    private var tax_name: String? = null

    @SerializedName(value = "tax_on_discount_preference")
    private var tax_on_discount_preference: String? = null

    @SerializedName(value = "tax_reg_no")
    private var tax_reg_no: String? = null

    @SerializedName(value = "tax_rounding")
    private var tax_rounding: String? = null

    @SerializedName(value = "tax_source")
    private var tax_source: String? = null

    @SerializedName(value = "tax_specification")
    private var tax_specification: String? = null

    @SerializedName(value = "tax_treatment")
    private var tax_treatment: String? = null

    @SerializedName(value = "tax_treatment_formatted")
    private var tax_treatment_formatted: String? = null

    @SerializedName(value = "taxes")
    private var taxes: ArrayList<Tax>? = null

    @SerializedName(value = "tcs_amount")
    private var tcs_amount: Double? = null

    @SerializedName(value = "tcs_amount_formatted")
    private var tcs_amount_formatted: String? = null

    @SerializedName(value = "tcs_percent")
    private var tcs_percent: String? = null

    @SerializedName(value = "tcs_section_formatted")
    private var tcs_section_formatted: String? = null

    @SerializedName(value = "tcs_tax_id")
    private var tcs_tax_id: String? = null

    @SerializedName(value = "tds_amount_formatted")
    private var tds_amount_formatted: String? = null

    @SerializedName(value = "tds_section_formatted")
    private var tds_section_formatted: String? = null

    @SerializedName(value = "tds_summary")
    private var tds_summary: ArrayList<TDSSummaryDetails>? = null

    @SerializedName(value = "tds_tax_id")
    private var tds_tax_id: String? = null

    @SerializedName(value = "template_id")
    private var template_id: String? = null

    @SerializedName(value = "template_name")
    private var template_name: String? = null

    @SerializedName(value = "template_type")
    private var template_type: String? = null

    @SerializedName(value = "terms")
    private var terms: String? = null

    @SerializedName(value = "total")
    private var total: Double? = null

    private var totalItemQty: String? = null

    @SerializedName(value = "total_credits_used")
    private var total_credits_used: String? = null

    @SerializedName(value = "total_formatted")
    private var total_formatted: String? = null

    @SerializedName(value = "total_quantity")
    private var total_quantity: Double? = null

    @SerializedName(value = "total_refunded_amount")
    private var total_refunded_amount: String? = null

    @SerializedName(value = "txn_posting_date")
    private var transactionPostingDate: String? = null

    @SerializedName(value = "txn_posting_date_formatted")
    private var transactionPostingDateFormatted: String? = null

    @SerializedName(value = "transaction_rounding_type")
    private var transaction_rounding_type: String? = null

    @SerializedName(value = "uninvoiced_amount")
    private var unInvoicedAmount: Double? = null

    @SerializedName(value = "uninvoiced_amount_formatted")
    private var unInvoicedAmountFormatted: String? = null

    @SerializedName(value = "un_billed_items")
    private var un_billed_items: com.zoho.invoice.model.bills.UnBilledItems? = null

    @SerializedName(value = "unprocessed_payment_amount")
    private var unprocessedPaymentAmount: Double? = null

    @SerializedName(value = "unused_credits_payable_amount_formatted")
    private var unused_credits_payable_amount_formatted: String? = null

    /**
     * Non-null with a 0.0 default, so arithmetic on it needs no null check when the key is
     * missing.
     */
    @SerializedName(value = "unused_credits_receivable_amount")
    private var unused_credits_receivable_amount: Double = 0.0

    @SerializedName(value = "unused_credits_receivable_amount_formatted")
    private var unused_credits_receivable_amount_formatted: String? = null

    @SerializedName(value = "unused_retainer_payments")
    private var unused_retainer_payments: Double? = null

    @SerializedName(value = "vat_treatment")
    private var vat_treatment: String? = null

    @SerializedName(value = "vendor_credit_id")
    private var vendor_credit_id: String? = null

    @SerializedName(value = "vendor_credit_number")
    private var vendor_credit_number: String? = null

    @SerializedName(value = "vendor_credits")
    private var vendor_credits: ArrayList<VendorCreditsList>? = null

    /**
     * Non-null with a 0.0 default, matching the receivable credits field above.
     */
    @SerializedName(value = "vendor_credits_applied")
    private var vendor_credits_applied: Double = 0.0

    @SerializedName(value = "vendor_credits_applied_formatted")
    private var vendor_credits_applied_formatted: String? = null

    @SerializedName(value = "write_off_amount")
    private var write_off_amount: Double? = null

    @SerializedName(value = "write_off_amount_formatted")
    private var write_off_amount_formatted: String? = null

    /**
     * Reads "type" or "child_entity_type". Unlike most strings here it is non-null and starts
     * empty, so it has a value even when neither key is present.
     */
    @SerializedName(alternate = ["child_entity_type"], value = "type")
    private var type: String = ""

    /**
     * Nullable Boolean that starts false, so callers compare it with true rather than reading it
     * directly.
     */
    @SerializedName(value = "is_cancellation_invoice")
    private var is_cancellation_invoice: Boolean? = false

    /**
     * Nullable Boolean that starts false, like the cancellation flag above.
     */
    @SerializedName(value = "is_bill_reconciliation_violated")
    private var isBillReconciliationViolated: Boolean? = false

    private var isRCMApplicableForItemType = true

    /**
     * Unlike the other builders here, returns null rather than an empty array when the list is
     * null or empty, so callers have to handle a missing array. value_formatted is sent only for
     * external lookup fields. Other types send just value and label.
     */
    private fun constructLineItemCFJson(customFields: ArrayList<CustomField>?): JSONArray? {
        if (customFields != null && customFields.size > 0) {
            val customFieldArr = JSONArray()
            for (customField in customFields) {
                val customFieldObj = JSONObject()
                customFieldObj.put("value", customField.value)
                customFieldObj.put("label", customField.label)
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
     * Builds the "mapped_items" array for a line item. A null list yields an empty array, never
     * null. Each entry's quantity is the line quantity times its own mapped_quantity, with either
     * one counting as 1.0 when null. For example, a line quantity of 3 and a mapped_quantity of 2
     * send 6.
     */
    private fun constructMappedItemsJson(
        lineItemQty: Double?,
        mapped_items: List<LineItem>?,
        module: String
    ): JSONArray {
        val itemsArray = JSONArray()
        mapped_items?.let {
            for (mappedItem in it) {
                val mappedItemsObj = JSONObject()
                mappedItemsObj.put("item_id", mappedItem.item_id)
                // line_item_id is left out rather than sent empty when the item has none, for
                // example on an item that is being newly added.
                if (StringUtils.isStringNotEmpty(mappedItem.line_item_id)) {
                    mappedItemsObj.put("line_item_id", mappedItem.line_item_id)
                }
                mappedItemsObj.put("name", mappedItem.name)
                mappedItemsObj.put(
                    "quantity", (lineItemQty ?: 1.0) * (mappedItem.mapped_quantity ?: 1.0)
                )
                // Only credit notes and invoices send a link back to a source line. Credit notes
                // send both the invoice and sales return item ids, invoices send the sales order
                // item id, and every other module sends neither.
                if (module == "credit_notes") {
                    mappedItemsObj.put("invoice_item_id", mappedItem.invoice_item_id)
                    mappedItemsObj.put("salesreturn_item_id", mappedItem.salesreturn_item_id)
                } else if (module == "invoices") {
                    mappedItemsObj.put("salesorder_item_id", mappedItem.salesorder_item_id)
                }
                // The key name is decided by LocationIdHelper each time this runs, so one payload
                // uses one key for every mapped item written in that call.
                mappedItemsObj.put(
                    LocationIdHelper.getLocationOrWarehouseIdKey(),
                    mappedItem.warehouseLocationID
                )
                // Tracking details are added only for these five module strings. Any other module,
                // including one spelled differently, sends mapped items without tracking data.
                if ((module == "invoices") || (module == "bills") || (module == "credit_notes") || (module == "vendor_credits") || (module == "sales_receipt")) {
                    InventoryRequestJson.addLineItemTrackingDetails(
                        mappedItemsObj,
                        mappedItem,
                        module
                    )
                }
                // Recursion only goes down while an entry has a non-empty mapped_items list, so
                // the depth of the output follows the depth of the data. Entries without children
                // get no "mapped_items" key at all.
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
     * Wraps the array in an object under "payment_gateways", so an empty list still sends that key
     * with an empty array. additional_field1 is added only when the name is exactly "paypal", and
     * the match is case-sensitive.
     */
    private fun constructPaymentGatewayJson(paymentGatewaysList: ArrayList<PaymentGateway>): JSONObject {
        val paymentGatewaysArr = JSONArray()
        for (paymentGateway in paymentGatewaysList) {
            val paymentGatewaysObj = JSONObject()
            paymentGatewaysObj.put("gateway_name", paymentGateway.gateway_name)
            if (paymentGateway.gateway_name == "paypal") {
                paymentGatewaysObj.put("additional_field1", paymentGateway.additional_field1)
            }
            paymentGatewaysArr.put(paymentGatewaysObj)
        }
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
        module: String
    ) = if (shouldCheckModulePermission) {
        // Both checks read the passed details and preferences, never this instance's fields.
        PreferenceUtil.isTaxOverrideEnabled(sharedPreferences) && details.isTaxOverrideSupportedModule(module)
    } else {
        // Reads the override list of the details argument, not of this instance. A non-empty list
        // on that object allows the override even when the preference is off.
        PreferenceUtil.isTaxOverrideAllowed(sharedPreferences) || StringUtils.isNotEmpty(details.taxOverrideList)
    }

}
