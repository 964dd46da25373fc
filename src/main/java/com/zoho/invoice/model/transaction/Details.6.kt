package com.zoho.invoice.model.transaction

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.list.LateFeeInvoiceList
import com.zoho.invoice.model.list.LateFeeReferenceInvoice
import com.zoho.invoice.model.list.PackageBaseList
import com.zoho.invoice.model.list.PicklistBaseList
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.invoice.model.list.SalesReturnBaseList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.payments.PaymentListDetails
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import java.io.Serializable
import java.util.ArrayList
import util.TransactionTypeUtil

@Suppress("PropertyName", "unused", "LongParameterList")
@StabilityInferred(parameters = 0)
open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    /**
     * The getter overrides the stored value by module. Recurring invoices always report
     * RECURRING_INVOICE, even when a different value is stored. Invoices and credit notes get a
     * default only when nothing is stored. Every other module, including a null mModule, returns
     * the field unchanged.
     */
    var childEntityType: String = ""
        /**
         * Java callers see this getter as getSerializableChildEntityType rather than
         * getChildEntityType.
         */
        @JvmName("getSerializableChildEntityType")
        get() {
            // Branch order matters. The recurring check comes first because it ignores the field
            // entirely, while the next two apply only to an empty field.
            return when {
                mModule == Constants.RECURRING_INVOICES -> RECURRING_INVOICE
                field.isEmpty() && mModule == Constants.INVOICES -> INVOICE
                field.isEmpty() && mModule == Constants.CREDIT_NOTES -> CREDIT_NOTE
                else -> field
            }
        }
        private set

    /**
     * Gson fills this from either the "type" key or the "child_entity_type" key. If both appear,
     * the one read last wins.
     */
    @SerializedName(value = "type", alternate = ["child_entity_type"])
    var type: String = ""
        private set

    @SerializedName("line_items")
    var line_items: ArrayList<LineItem>? = null
        private set
    var estimateType: ArrayList<LineItem>? = null
        private set

    @SerializedName("salesorders")
    var salesorders: ArrayList<SalesOrderList>? = null
        private set

    @SerializedName("salesreturns")
    var salesreturns: ArrayList<SalesReturnBaseList>? = null
        private set

    @SerializedName("late_fee_invoices")
    var late_fee_invoices: ArrayList<LateFeeInvoiceList>? = null
        private set

    @SerializedName("late_fee_reference_invoice")
    var late_fee_reference_invoice: LateFeeReferenceInvoice? = null
        private set

    @SerializedName("retainerinvoices")
    var retainerinvoices: ArrayList<RetainerInvoiceList>? = null
        private set

    @SerializedName("purchaseorders")
    var purchaseorders: ArrayList<PurchaseOrderList>? = null
        private set

    @SerializedName("purchasereceives")
    var purchasereceives: ArrayList<ReceiveBaseList>? = null
        private set

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null
        private set

    /**
     * This field has no SerializedName, so Gson matches it by the field name itself.
     */
    var salesReceiptLineItemInfo = ArrayList<SalesReceiptEstimateLineItem>()
        private set
    var bank_charges_type: String? = null
        private set
    var bank_charges: String? = null
        private set

    @SerializedName("notes")
    var notes: String? = null
        private set

    @SerializedName("packages")
    var packages: ArrayList<PackageBaseList>? = null
        private set

    /**
     * This stays 0 when the key is absent from the JSON.
     */
    @SerializedName("packed_so_status")
    var packed_so_status: Int = 0
        private set

    @SerializedName("payments")
    var payments: ArrayList<PaymentListDetails>? = null
        private set

    @SerializedName("picklists")
    var picklists: ArrayList<PicklistBaseList>? = null
        private set

    @SerializedName("location_name")
    var location_name: String? = null
        private set

    @SerializedName("purchaseorder_id")
    var purchaseorder_id: String? = null
        private set

    @SerializedName("refunds")
    var refunds: ArrayList<SORefund>? = null
        private set

    @SerializedName("pricebook_id")
    var pricebook_id: String? = null
        private set

    @SerializedName("price_precision")
    var price_precision: Int? = null
        private set

    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null
        private set

    @SerializedName("no_of_copies")
    var no_of_copies: String? = null
        private set

    @SerializedName("manual_child_invoices_count")
    var manual_child_invoices_count: String? = null
        private set

    @SerializedName("pickup_location_id")
    var pickupLocationId: String? = null
        private set

    @SerializedName("pickup_location")
    var pickupLocation: SOPickUpLocation? = null
        private set

    @SerializedName("place_of_supply")
    var place_of_supply: String? = null
        private set

    @SerializedName("property_name")
    var property_name: String? = null
        private set

    @SerializedName("property_id")
    var property_id: String? = null
        private set

    @SerializedName("payment_mode")
    var payment_mode: String? = null
        private set

	@SerializedName("location_id")
	var location_id: String? = null
        private set

    @SerializedName("payment_mode_name")
    var payment_mode_name: String? = null
        private set

    @SerializedName("merchant_name")
    var merchant_name: String? = null
        private set

    @SerializedName("merchant_id")
    var merchant_id: String? = null
        private set

    /**
     * This starts with a fresh CommonForms, so it is non-null unless it is reassigned.
     */
    var settingAndReg: CommonForms = CommonForms()
        private set
    var itemsExemptionInfo = ArrayList<LineItem>()
        private set
    var sportsLineItemInfo = ArrayList<SalesReceiptEstimateLineItem>()
        private set
    var fromCache: Boolean = false
        private set
    var oneTimeLineItemTaxInfo: TaxInformation? = null
        private set

    /**
     * This starts as an empty Project so it is non-null when the key is absent. An explicit JSON
     * null still replaces it with null.
     */
    @SerializedName("project")
    var project: Project? = Project()
        private set

    @SerializedName("project_name")
    var project_name: String? = null
        private set

    @SerializedName("project_id")
    var project_id: String? = null
        private set

    @SerializedName("merchant_gst_no")
    var merchant_gst_no: String? = null
        private set

    @SerializedName("preceding_invoice_id")
    var preceding_invoice_id: String? = null
        private set

    @SerializedName("payment_options")
    var payment_options: PaymentOptions? = null
        private set

    @SerializedName("loyalty_points_earned")
    var loyalty_points_earned: String? = null
        private set

    @SerializedName("payment_form")
    var payment_form: String? = null
        private set

    @SerializedName("invoice_number")
    var invoice_number: String? = null
        private set

    @SerializedName("next_correction_invoice_id")
    var next_correction_invoice_id: String? = null
        private set

    var nextAction: String? = null
        private set

    var taxList = ArrayList<TaxList>()
        private set

    @SerializedName("supply_date_mode")
    var supply_date_mode: String? = null
        private set

    @SerializedName("payment_made")
    var payment_made: String? = null
        private set

    @SerializedName("paid_status")
    var paid_status: String? = null
        private set

    @SerializedName("paid_status_formatted")
    var paid_status_formatted: String? = null
        private set

    @SerializedName("payment_refunds")
    var payment_refunds: ArrayList<RefundDetails>? = null
        private set

    var manualJournalType: String? = null
        private set

    /**
     * This stays 0 until it is assigned.
     */
    var manualJournalFiscalYear: Int = 0
        private set

    @SerializedName("loyalty_redemption_otp_id")
    var loyalty_redemption_otp_id: String? = null
        private set

	@SerializedName("payment_terms_label")
	var payment_terms_label: String? = null
        private set

    @SerializedName("supply_date")
    var supply_date: String? = null
        private set

    @SerializedName("supply_date_formatted")
    var supply_date_formatted: String? = null
        private set

    /**
     * This is the module the childEntityType getter and getModuleName read. Its setter is private,
     * so outside code can change it only through module's setter.
     */
    var mModule: String? = null
        private set
    /**
     * Assigning module copies the value into mModule so the two stay equal. Gson writes backing
     * fields directly without running this setter. Before any assignment, module is "" while
     * mModule is null, so they differ on a fresh instance.
     */
    var module: String? = ""
        set(value) {
            field = value
            mModule = value
        }

    @SerializedName("salesorder_id")
    var salesorder_id: String? = null
        private set

    @SerializedName("recurring_invoice_id")
    var recurring_invoice_id: String? = null
        private set

    @SerializedName("sales_receipt_id")
    var sales_receipt_id: String? = null
        private set

    @SerializedName("salesorder_number")
    var salesorder_number: String? = null
        private set

    @SerializedName("purchaseorder_number")
    var purchaseorder_number: String? = null
        private set

    @SerializedName("is_viewed_by_client")
    var is_viewed_by_client = false
        private set

    @SerializedName("tax_specification")
    var tax_specification: String? = null
        private set

    @SerializedName("tax_authority_name")
    var tax_authority_name: String? = null
        private set

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null
        private set

    @SerializedName("salesperson_id")
    var salesperson_id: String? = null
        private set

    @SerializedName("salesperson_name")
    var salesperson_name: String? = null
        private set

    @SerializedName("payment_terms")
    var payment_terms: String? = null
        private set

    @SerializedName("sales_channel")
    var sales_channel: String? = null
        private set

    @SerializedName("sales_channel_formatted")
    var sales_channel_formatted: String? = null
        private set

    @SerializedName("order_status")
    var order_status: String? = null
        private set

    @SerializedName("order_status_formatted")
    var order_status_formatted: String? = null
        private set

    @SerializedName("order_sub_statuses")
    var order_sub_statuses: ArrayList<CustomStatusDetails>? = null
        private set

    @SerializedName("order_sub_status_formatted")
    var order_sub_status_formatted: String? = null
        private set

    @SerializedName("order_fulfillment_type")
    var orderFulfillmentType: String? = null
        private set

    @SerializedName("order_fulfillment_type_formatted")
    var order_fulfillment_type_formatted: String? = null
        private set

    @SerializedName("order_reference_id")
    var order_reference_id: String? = null
        private set

    @SerializedName("repeat_every")
    var repeat_every: String? = null
        private set

    @SerializedName("recurrence_frequency")
    var recurrence_frequency: String? = null
        private set

    @SerializedName("recurrence_frequency_formatted")
    var recurrence_frequency_formatted: String? = null
        private set

    @SerializedName("recurrence_name")
    var recurrence_name: String? = null
        private set

    @SerializedName("service_start_date")
    var service_start_date: String? = null
        private set

    @SerializedName("service_end_date")
    var service_end_date: String? = null
        private set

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

    @SerializedName("customer_name")
    var customer_name: String? = null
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

    var phoneNumber: String? = null
        private set

    @SerializedName("contact_id")
    var contact_id: String? = null
        private set

    @SerializedName("reconfirm_payee_bank_account")
    var reconfirm_payee_bank_account: String? = null
        private set

    @SerializedName("payment_made_formatted")
    var payment_made_formatted: String? = null
        private set

    @SerializedName("next_invoice_date_formatted")
    var next_invoice_date_formatted: String? = null
        private set

    @SerializedName("remaining_billing_cycle")
    var remaining_billing_cycle: String? = null
        private set

    @SerializedName("reference_invoice")
    var reference_invoice: ReferenceInvoiceDetails? = null
        private set

    var roundingIncrement: Double? = null
        private set

    var roundingMode: String? = null
        private set

    var show_convert_to_bill: Boolean = false
        private set

    var taxAutomationAddressPreference: String? = null
        private set
    /**
     * The tax lists and the summary start empty rather than null. Readers can still see null if
     * deserialized JSON sets these keys to null.
     */
    var taxOverrideList: ArrayList<Tax>? = ArrayList()
        private set
    var taxes: ArrayList<Tax>? = ArrayList()
        private set
    var taxEngineErrorMessage: String? = null
        private set

    var taxSummary: ArrayList<TaxSummaryDetails>? = ArrayList()
        private set

    /**
     * This defaults to "" rather than null when the key is missing.
     */
    @SerializedName(value="taxTotalFormatted")
    var taxTotalFormatted: String? = ""
        private set

    var tax_source: String? = null
        private set

    var taxBasisType: String? = null
        private set
    var taxTotal: Double? = null
        private set

    var taxSelectionMode: String? = null
        private set

    @SerializedName("subject_content")
    var subject_content: String? = null
        private set

    @SerializedName("last_payment_date")
    var lastPaymentDate: String? = null
        private set

    /**
     * The discount and picklist fields default to "" and are never null, so callers test for
     * emptiness instead of null.
     */
    var discountType: String = ""
        private set

    var perItemDiscount: String = ""
        private set

    var discountAccountName: String = ""
        private set

    var discountAccountId: String = ""
        private set

    var picklistTypeGlobal: String = ""
        private set

    /**
     * This returns null when line_items is null. Otherwise it builds a new filtered list on each
     * read, and that list may be empty.
     */
    val productLineItems: List<LineItem>?
        get() = line_items?.filter { it.isProductRow }

    /**
     * This resolves the display name from mModule together with type. It uses mModule, not module,
     * so it reflects only values set through module's setter.
     */
    fun getModuleName(context: Context): String {
        return TransactionTypeUtil.getTransactionTypeName(context, mModule, type)
    }

}
