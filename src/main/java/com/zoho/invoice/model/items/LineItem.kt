/*
 * Holds one transaction line item as a Gson-mapped bean and derives display text, request JSON and
 * location-dependent values from its fields. Data arrives through Gson, the copy constructor or an
 * ItemDetails, and leaves through copy(), constructJsonString or the string and span getters.
 * Several accessors read a flag shared by all instances, LocationIdHelper.cachedLocationEnabled.
 * Each fills it from a_2.c(InvoiceUtil.instance) when it is still null and then chooses between
 * location fields and warehouse or branch fields. Line items sort by the numeric value of
 * item_order, and kit components nest through mapped_items.
 */
package com.zoho.invoice.model.items

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.camera.core.impl.utils.a_2
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.list.PicklistBaseList
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.priceList.PriceBrackets
import com.zoho.invoice.model.transaction.POLineItem
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.Receive
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

open class LineItem : java.io.Serializable, Comparable<LineItem> {

    @SerializedName("adjustment_account_id")
    var adjustment_account_id: String? = null

    @SerializedName("adjustment_account_name")
    var adjustment_account_name: String? = null

    @SerializedName("advanced_tracking_missing_quantity")
    var advanced_tracking_missing_quantity: Double? = null

    @SerializedName("allocation_mode")
    var allocation_mode: String? = null

    @SerializedName("amount")
    var amount: BigDecimal? = null

    var amount_formatted: String? = null

    @SerializedName("asset_price")
    var asset_price: Double? = null

    @SerializedName("asset_price_formatted")
    var asset_price_formatted: String? = null

    @SerializedName("asset_value")
    var asset_value: String? = null

    @SerializedName("asset_value_formatted")
    var asset_value_formatted: String? = null

    @SerializedName("assignee_name")
    var assignee_name: String? = null

    @SerializedName("attribute_name1")
    var attributeName1: String? = null

    @SerializedName("attribute_name2")
    var attributeName2: String? = null

    @SerializedName("attribute_name3")
    var attributeName3: String? = null

    @SerializedName("attribute_option_name1")
    var attributeOptionName1: String? = null

    @SerializedName("attribute_option_name2")
    var attributeOptionName2: String? = null

    @SerializedName("attribute_option_name3")
    var attributeOptionName3: String? = null

    @SerializedName("available_stock")
    var available_stock: String? = null

    @SerializedName("avatax_tax_code")
    var avatax_tax_code: String? = null

    @SerializedName("bill_line_item_id")
    var bill_line_item_id: String? = null

    /**
     * Internal. Outside code reaches it through branchLocationID, which uses it only while the
     * cached location flag is not true.
     */
    @SerializedName("branch_id")
    internal var branch_id: String? = null

    @SerializedName("branches")
    var branches: ArrayList<LocationDetails>? = null

    @SerializedName("cess_amount_formatted")
    var cessAmountFormatted: String? = null

    var computedDiscount: String? = null

    @SerializedName("default_price_brackets")
    var default_price_brackets: ArrayList<PriceBrackets>? = null

    @SerializedName("raltatra_item_id")
    var raltatra_item_id: String? = null

    /**
     * isRootInventoryItem requires this to be 0, so only rows at that level qualify.
     */
    var depth: Int = 0

    @SerializedName("discount_account_id")
    var discountAccountID: String? = null

    @SerializedName("discounts")
    var discounts: ArrayList<Discount>? = null

    @SerializedName("from_storages")
    var from_storages: ArrayList<StorageDetails>? = null

    @SerializedName("indirect_tds_percentage")
    var indirectTDSPercentage: Double? = null

    @SerializedName("indirect_tds_tax_id")
    var indirectTDSTaxId: String? = null

    @SerializedName("indirect_tds_name")
    var indirectTDSTaxName: String? = null

    @SerializedName("invoice_item_id")
    var invoice_item_id: String? = null

    @SerializedName("invoice_number")
    var invoice_number: String? = null

    @SerializedName("is_asset_price_edited")
    var isAssetPriceEdited: Boolean? = null

    var isAssetPriceModified = false

    var isCostPriceLoading = false

    var isCouponAppiledItem = false

    var isCpViewAllowed: Boolean? = null

    var isFifoPriceChanged = false

    @SerializedName("is_reverse_charge_applicable")
    var isReverseChargeApplicable: Boolean = false

    @SerializedName("is_reverse_charge_applied")
    var isReverseChargeApplied: Boolean = false

    @SerializedName("is_tax_calculation_on_label_price")
    var isTaxCalculationOnLabelPrice: Boolean = false

    @SerializedName("is_combo_product")
    var is_combo_product: Boolean = false

    @SerializedName("is_convenience_charge")
    var is_convenience_charge: Boolean = false

    @SerializedName("is_dropshipped_item")
    var is_dropshipped_item = false

    @SerializedName("is_item_shipped")
    var is_item_shipped: Boolean = false

    @SerializedName("is_linked_with_salesorder")
    var is_linked_with_salesorder = false

    @SerializedName("is_receivable")
    var is_receivable: Boolean = false

    @SerializedName("is_returnable")
    var is_returnable: Boolean = false

    @SerializedName("is_taxable")
    var is_taxable: Boolean? = null

    /**
     * When this list is not null, constructJsonString sends it as the tax preferences and marks
     * the item taxable, even if the list is empty.
     */
    @SerializedName("item_tax_preferences")
    var item_tax_preferences: java.util.ArrayList<Tax>? = null

    @SerializedName("item_total_inclusive_of_tax")
    var item_total_inclusive_of_tax: BigDecimal? = null

    @SerializedName("item_total_inclusive_of_tax_formatted")
    var item_total_inclusive_of_tax_formatted: String? = null

    @SerializedName("label_rate")
    var labelRate: String? = null

    /**
     * isItemHeader compares this with "header" and isSubtotal with "subtotal". Any other value,
     * null included, makes isProductRow true.
     */
    @SerializedName("line_item_category")
    var lineItemCategory: String? = null

    var lineItemTaxes: ArrayList<Tax>? = null

    @SerializedName("line_item_type")
    var line_item_type: String? = null

    var mPriceBookRate: String? = null

    var mQuantityInBaseUnit: String? = null

    var mType: String? = null

    @SerializedName("mapping_entity_details")
    var mapping_entity_details: ArrayList<LineItem>? = null

    @SerializedName("mapping_entity_item_id")
    var mapping_entity_item_id: String? = null

    @SerializedName("mapping_line_item_id")
    var mapping_line_item_id: String? = null

    @Transient
    var matchedPO: PurchaseOrderDetail? = null

    /**
     * Like matchedPO, this is transient and is not carried by copy() or the copy constructor.
     */
    @Transient
    var matchedPOLineItem: POLineItem? = null

    /**
     * Like matchedPO, this is transient and is not carried by copy() or the copy constructor.
     */
    @Transient
    var matchedReceive: Receive? = null

    var oneTimeLineItemTaxInfo:TaxInformation?=null

    @SerializedName("parent_id")
    var parent_id: String? = null

    @SerializedName("parent_item_order")
    var parent_item_order: String? = null

    var parent_line_item_id: String? = null

    @SerializedName("parent_name")
    var parent_name: String? = null

    @SerializedName("partial_cancel_details")
    var partialCancelDetails: PartialCancelDetails? = null

    @SerializedName("picklist_quantity_remaining")
    var picklist_quantity_remaining: Double = 0.0

    @SerializedName("picklists")
    var picklists: ArrayList<PicklistBaseList>? = null

    @SerializedName("purchase_order_id")
    var poId: String? = null

    @SerializedName("purchase_order_rate_formatted")
    var poRateFormatted: String? = null

    @SerializedName("preferred_storage_id")
    var preferred_storage_id: String? = null

    @SerializedName("preferred_storage_name")
    var preferred_storage_name: String? = null

    @SerializedName("pricebook_id")
    var pricebook_id: String? = null

    @SerializedName("pricing_scheme")
    var pricing_scheme: String? = null

    @SerializedName("product_tax_category")
    var productTaxCategory: ProductCategory? = null

    @SerializedName("product_exemption_code")
    var product_exemption_code: String? = null

    @SerializedName("product_tax_id")
    var product_tax_id: String? = null

    @SerializedName("progress_invoice_details")
    var progressInvoiceDetails: ProgressInvoiceDetails? = null

    @SerializedName("purchase_tax_id")
    var purchase_tax_id: String? = null

    @SerializedName("purchaseorder_id")
    var purchaseorder_id: String? = null

    var quantityFormatted: String? = null

    @SerializedName("quantity_adjusted")
    var quantity_adjusted: Double? = null

    @SerializedName("quantity_adjusted_formatted")
    var quantity_adjusted_formatted: Double? = null

    /**
     * quantityCanceledString renders this value as Double text, so 2 shows as "2.0".
     */
    @SerializedName("quantity_cancelled")
    var quantity_cancelled: Double = 0.0

    @SerializedName("quantity_credited")
    var quantity_credited: Double = 0.0

    @SerializedName("quantity_consumed")
    var quantity_consumed: Double = 0.0

    @SerializedName("quantity_delivered")
    var quantity_delivered: String? = null

    @SerializedName("quantity_invoiced")
    var quantity_invoiced: Double = 0.0

    @SerializedName("quantity_invoiced_cancelled")
    var quantity_invoiced_cancelled: String? = null

    @SerializedName("quantity_picked_remaining")
    var quantity_picked_remaining: Double = 0.0

    @SerializedName("quantity_returned")
    var quantity_returned: Double = 0.0

    @SerializedName("quantity_shipped")
    var quantity_shipped: Double = 0.0

    @SerializedName("quantity_to_be_picked")
    var quantity_to_be_picked: Double = 0.0

    @SerializedName("quantity_transfer")
    var quantity_transfer: Double? = null

    @SerializedName("quantity_transfer_formatted")
    var quantity_transfer_formatted: String? = null

    @SerializedName("quantity_used")
    var quantity_used: Double = 0.0

    @SerializedName("rate_difference_formatted")
    var rateDiffFormated: String? = null

    @SerializedName("receive_id")
    var receive_id: String? = null

    @SerializedName("receive_item_id")
    var receive_item_id: String? = null

    @SerializedName("revenue_recognition_deferred_account_id")
    var revenue_recognition_deferred_account_id: String? = null

    @SerializedName("revenue_recognition_deferred_account_name")
    var revenue_recognition_deferred_account_name: String? = null

    @SerializedName("revenue_recognition_rule_id")
    var revenue_recognition_rule_id: String? = null

    @SerializedName("revenue_recognition_rule_name")
    var revenue_recognition_rule_name: String? = null

    @SerializedName("recognition_type")
    var revenue_recognition_type: String? = null

    @SerializedName("reverse_charge_tax_name")
    var reverse_charge_tax_name: String? = null

    var reverse_charge_tax_percentage: String? = null

    @SerializedName("sales_rate")
    var sales_rate: String? = null

    @SerializedName("salesorder_id")
    var salesorder_id: String? = null

    @SerializedName("salesorder_number")
    var salesorder_number: String? = null

    @SerializedName("salesreturn_item_id")
    var salesreturn_item_id: String? = null

    @SerializedName("sat_item_key_code")
    var sat_item_key_code: String? = null

    var selectedBatches: ArrayList<BatchDetails>? = null

    var selectedSerialNumbers: ArrayList<String>? = null

    var selectedStorages: ArrayList<StorageDetails>? = null

    @SerializedName("service_end_date")
    var service_end_date: String? = null

    @SerializedName("service_end_date_formatted")
    var service_end_date_formatted: String? = null

    @SerializedName("service_start_date")
    var service_start_date: String? = null

    @SerializedName("service_start_date_formatted")
    var service_start_date_formatted: String? = null

    @SerializedName("so_line_item_id")
    var so_line_item_id: String? = null

    @SerializedName("so_quantity_ordered")
    var so_quantity_ordered: Double = 0.0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("tax_category_code")
    var taxCategoryCode: String? = null

    @SerializedName("tax_category_name")
    var taxCategoryName: String? = null

    @SerializedName("tax_exemption_certificate_no")
    var taxExemptionCertificateNo: String? = null

    @SerializedName("tax_information")
    var taxInformation: TaxInformation? = null

    var taxOnDiscount: String? = null

    @SerializedName("tax_selection_mode")
    var taxSelectionMode: String? = null

    var tax_percentage_formatted: String? = null

    @SerializedName("taxability_type")
    var taxability_type: String? = null

    @SerializedName("taxable_amount_formatted")
    var taxableAmountFormatted: String? = null

    @SerializedName("tds_tax_id")
    var tds_tax_id: String? = null

    var tempTaxExemptionId: String? = null

    var tempTaxId: String? = null

    @SerializedName("to_storages")
    var to_storages: ArrayList<StorageDetails>? = null

    var totalKitItemQuantity: Double? = null

    @SerializedName("total_quantity")
    var total_quantity: Double? = null

    @SerializedName("unitkey_code")
    var unit_key_code: String? = null

    @SerializedName("value_adjusted")
    var value_adjusted: Double? = null

    @SerializedName("value_adjusted_formatted")
    var value_adjusted_formatted: String? = null

    @SerializedName("item_total")
    var item_total: Double? = 0.0

    @SerializedName("non_taxable_amount")
    var nonTaxableAmount: Double? = 0.0

    @SerializedName("total_quantity_consumed")
    var total_quantity_consumed: Double? = 0.0

    @SerializedName("quantity_consumed_formatted")
    var quantity_consumed_formatted: Double? = 0.0

    @SerializedName("is_returned_to_stock")
    var is_returned_to_stock: Boolean = true

    var current_stock: Double? = 0.0

    var quantity_to_bundle: Double? = 0.0

    var canEditPrice: Boolean = true

    var fifoPrice: Double? = 0.0

    var item_order: String = "0"

    /**
     * Never null. It starts as empty text and the copy constructor carries it over.
     */
    @SerializedName("item_matching_type")
    var itemMatchingType: String = ""

    @SerializedName("item_id")
    var item_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("sku")
    var sku: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("rate_formatted")
    var rate_formatted: String? = null

    @SerializedName("purchase_rate_formatted")
    var purchase_rate_formatted: String? = null

    @SerializedName("product_type")
    var product_type: String? = null

    /**
     * Holds code values keyed by the node name passed to getItemCodeValue and setItemCodeValue.
     * setItemCodeValue changes this map in place and replaces it with null once it is empty.
     */
    @SerializedName("item_code")
    var itemCode: HashMap<String, String>? = null

    /**
     * The numeric rate, while rate_formatted holds display text.
     * getFormattedQuantityWithRateString shows one or the other depending on isTransactionDetails,
     * and the markup methods subtract cost_amount from this value.
     */
    @SerializedName("rate")
    var rate: Double? = null

    @SerializedName("purchase_rate")
    var purchase_rate: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Text that may contain "%" for a percentage. getShowcaseDiscountInfo branches on that sign
     * and showDiscount strips it before validating.
     */
    @SerializedName("discount")
    var discount: String? = null

    @SerializedName("discount_amount_formatted")
    var discount_amount_formatted: String? = null

    @SerializedName("line_item_id")
    var line_item_id: String? = null

    @SerializedName("purchaseorder_item_id")
    var purchaseorder_item_id: String? = null

    @SerializedName("po_line_item_id")
    var po_line_item_id: String? = null

    @SerializedName("item_total_formatted")
    var item_total_formatted: String? = null

    /**
     * Stays null unless input sets it or the Boolean constructor is called with true.
     * quantityString renders a null value as the text "null".
     */
    @SerializedName("quantity")
    var quantity: Double? = null

    @SerializedName("tax_name")
    var tax_name: String? = null

    var tax2Name: String? = null

    @SerializedName("tax_id")
    var tax_id: String? = null

    var tax1Percent: BigDecimal? = null

    var tax2Percent: BigDecimal? = null

    var tax1Type: Int = 0

    var tax2Type: Int = 0

    var isToDelete: Boolean = false

    @get:JvmName("getIsExpenseItem")
    var isExpenseItem: Boolean = false

    @SerializedName("project_id")
    var project_id: String? = null

    @SerializedName("expense_id")
    var expense_id: String? = null

    var time_entry_ids: ArrayList<String>? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    var avatax_taxCode: String? = null

    @SerializedName("account_id")
    var account_id: String? = null

    var account_name: String? = null

    var purchase_account_id: String? = null

    var purchase_account_name: String? = null

    @SerializedName("acquisition_vat_id")
    var acquisition_vat_id: String? = null

    @SerializedName("acquisition_vat_name")
    var acquisition_vat_name: String? = null

    var acquisition_vat_percentage: String? = null

    var acquisitionVatType: String? = null

    var acquisition_vat_amount: String? = null

    @SerializedName("reverse_charge_vat_id")
    var reverse_charge_vat_id: String? = null

    @SerializedName("reverse_charge_vat_name")
    var reverse_charge_vat_name: String? = null

    var reverse_charge_vat_percentage: String? = null

    var reverseChargeVatType: String? = null

    var reverse_charge_vat_amount: String? = null

    var debitPrice: String? = null

    var creditPrice: String? = null

    var tax_percentage: Double? = null

    var isDebit: Boolean = false

    var contactId: String? = null

    var contactName: String? = null

    var journalType: String? = null

    @SerializedName("tax_type")
    var tax_type: String? = null

    var taxes: ArrayList<Tax>? = null

    var taxDisability: Boolean = false

    var cylaRel: String? = null

    var taxExemptionType: String? = null

    var accountType: String? = null

    @SerializedName("debit_or_credit")
    var debitOrCredit: String? = null

    var splitAmount: Double? = null

    var fromAccID: String? = null

    var fromAccName: String? = null

    var paymentMode: String? = null

    @SerializedName("salesorder_item_id")
    var salesorder_item_id: String? = null

    @SerializedName("hsn_or_sac")
    var hsn_or_sac: String? = null

    @SerializedName("reverse_charge_tax_id")
    var reverse_charge_tax_id: String? = null

    @SerializedName("itc_eligibility")
    var itc_eligibility: String? = null

    @SerializedName("item_custom_fields")
    var item_custom_fields: ArrayList<CustomField>? = null

    @SerializedName("gst_treatment_code")
    var gst_treatment_code: String? = null

    @SerializedName("tax_exemption_id")
    var tax_exemption_id: String? = null

    @SerializedName("tax_treatment_code")
    var tax_treatment_code: String? = null

    var tax_treatment_code_formatted: String? = null

    @SerializedName("stock_on_hand")
    var stock_on_hand: String? = null

    @SerializedName("committed_stock_formatted")
    var committed_stock_formatted: String? = null

    @SerializedName("available_for_sale_stock_formatted")
    var available_for_sale_stock_formatted: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    @SerializedName("is_billable")
    var is_billable: Boolean = false

    @SerializedName("project_name")
    var project_name: String? = null

    @SerializedName("warehouse_id")
    var warehouse_id: String? = null

    @SerializedName("warehouse_name")
    var warehouse_name: String? = null

    /**
     * getLocations returns this list while the cached location flag is not true; otherwise it
     * returns locations.
     */
    @SerializedName("warehouses")
    var warehouses: ArrayList<Warehouse>? = null

    @SerializedName("track_batch_number")
    var track_batch_number: Boolean = false

    @SerializedName("track_serial_number")
    var track_serial_number: Boolean = false

    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null

    @SerializedName("serial_numbers")
    var serial_numbers: ArrayList<String>? = null

    @SerializedName("item_type")
    var item_type: String? = null

    @SerializedName("available_stock_formatted")
    var available_stock_formatted: String? = null

    @SerializedName("actual_available_stock_formatted")
    var actual_available_stock_formatted: String? = null

    @SerializedName("actual_committed_stock_formatted")
    var actual_committed_stock_formatted: String? = null

    @SerializedName("actual_available_for_sale_stock_formatted")
    var actual_available_for_sale_stock_formatted: String? = null

    @SerializedName("bill_id")
    var bill_id: String? = null

    @SerializedName("bill_item_id")
    var bill_item_id: String? = null

    @SerializedName("invoice_id")
    var invoice_id: String? = null

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null

    @SerializedName("markup_percent")
    var markup_percent: String? = null

    @SerializedName("cost_amount")
    var cost_amount: String? = null

    @SerializedName("image_document_id")
    var image_document_id: String? = null

    @SerializedName("price_brackets")
    var price_brackets: ArrayList<PriceBrackets>? = null

    var cartLineId: String? = null

    var pricePreference: String? = null

    var priceDetails: LineItemPriceDetails? = null

    var isCoveredByCIS: Boolean = false

    var defaultRate: Double = 0.0

    @SerializedName("quantity_remaining")
    var quantity_remaining: Double = 0.0

    @SerializedName("quantity_ordered")
    var quantity_ordered: Double = 0.0

    @SerializedName("quantity_received")
    var quantity_received: Double = 0.0

    @SerializedName("quantity_picked")
    var quantity_picked: Double = 0.0

    @SerializedName("quantity_packed")
    var quantity_packed: Double = 0.0

    @SerializedName("track_batch_for_package")
    var track_batch_for_package: Boolean = false

    @SerializedName("track_serial_for_package")
    var track_serial_for_package: Boolean = false

    @SerializedName("track_batch_for_receive")
    var track_batch_for_receive: Boolean = false

    @SerializedName("track_serial_for_receive")
    var track_serial_for_receive: Boolean = false

    @SerializedName("picklist_item_id")
    var picklist_item_id: String? = null

    @SerializedName("picklist_number")
    var picklist_number: String? = null

    @SerializedName("picklist_quantity_picked")
    var picklist_quantity_picked: Double = 0.0

    @SerializedName("picklist_serial_numbers")
    var picklist_serial_numbers: ArrayList<String>? = null

    @SerializedName("picklist_batches")
    var picklist_batches: ArrayList<BatchDetails>? = null

    @SerializedName("upc")
    var upc: String? = null

    @SerializedName("isbn")
    var isbn: String? = null

    @SerializedName("ean")
    var ean: String? = null

    @SerializedName("mpn")
    var mpn: String? = null

    @SerializedName("quantity_intransit")
    var quantity_intransit: String? = null

    @SerializedName("quantity_billed")
    var quantity_billed: Double = 0.0

    @SerializedName("storages")
    var storages: ArrayList<StorageDetails>? = null

    /**
     * Private, and read only through isLocationStorageEnabled, which picks this flag or
     * is_location_storage_enabled according to the cached location flag.
     */
    @SerializedName("is_warehouse_storage_location_enabled")
    private var is_warehouse_storage_location_enabled: Boolean = false

    @SerializedName("is_location_storage_enabled")
    private var is_location_storage_enabled: Boolean = false

    @SerializedName("is_storage_location_enabled")
    var is_storage_location_enabled: Boolean = false

    /**
     * With true, the line starts at quantity 1, rate 0 and discount "0.00". With false, every
     * field keeps its declared default, as with the no-argument constructor.
     */
    constructor(assignDefaultValue: Boolean) {
        if (assignDefaultValue) {
            quantity = 1.0
            rate = 0.0
            discount = "0.00"
        }
    }

    @SuppressWarnings("unused")
    constructor()

    /**
     * Copies the source field by field. Lists and objects such as taxes, batches, tags, warehouses
     * and priceDetails are shared by reference, so changing their contents affects both items;
     * only mapped_items is rebuilt. Fields not assigned here, such as amount, status, discounts
     * and quantity_cancelled, keep their declared defaults. Kotlin runs every property initializer
     * before this body, including those for fields declared further down, so those fields can be
     * overwritten here.
     */
    constructor(lineItem: LineItem) {
        description = lineItem.description
        discount = lineItem.discount
        discount_amount_formatted = lineItem.discount_amount_formatted
        line_item_id = lineItem.line_item_id
        purchaseorder_item_id = lineItem.purchaseorder_item_id
        po_line_item_id = lineItem.po_line_item_id
        item_id = lineItem.item_id
        item_total_formatted = lineItem.item_total_formatted
        name = lineItem.name
        rate_formatted = lineItem.rate_formatted
        rate = lineItem.rate
        quantity = lineItem.quantity
        tax_name = lineItem.tax_name
        tax2Name = lineItem.tax2Name
        tax_id = lineItem.tax_id
        tax1Percent = lineItem.tax1Percent
        tax2Percent = lineItem.tax2Percent
        tax1Type = lineItem.tax1Type
        tax2Type = lineItem.tax2Type
        isToDelete = lineItem.isToDelete
        isExpenseItem = lineItem.isExpenseItem
        project_id = lineItem.project_id
        expense_id = lineItem.expense_id
        time_entry_ids = lineItem.time_entry_ids
        tax_exemption_code = lineItem.tax_exemption_code
        avatax_taxCode = lineItem.avatax_taxCode
        product_type = lineItem.product_type
        account_id = lineItem.account_id
        account_name = lineItem.account_name
        purchase_account_id = lineItem.purchase_account_id
        purchase_account_name = lineItem.purchase_account_name
        acquisition_vat_id = lineItem.acquisition_vat_id
        acquisition_vat_name = lineItem.acquisition_vat_name
        acquisition_vat_percentage = lineItem.acquisition_vat_percentage
        acquisitionVatType = lineItem.acquisitionVatType
        acquisition_vat_amount = lineItem.acquisition_vat_amount
        reverse_charge_vat_id = lineItem.reverse_charge_vat_id
        reverse_charge_vat_name = lineItem.reverse_charge_vat_name
        reverse_charge_vat_percentage = lineItem.reverse_charge_vat_percentage
        reverseChargeVatType = lineItem.reverseChargeVatType
        reverse_charge_vat_amount = lineItem.reverse_charge_vat_amount
        sku = lineItem.sku
        debitPrice = lineItem.debitPrice
        creditPrice = lineItem.creditPrice
        tax_percentage = lineItem.tax_percentage
        isDebit = lineItem.isDebit
        contactId = lineItem.contactId
        contactName = lineItem.contactName
        journalType = lineItem.journalType
        tax_type = lineItem.tax_type
        taxes = lineItem.taxes
        taxDisability = lineItem.taxDisability
        cylaRel = lineItem.cylaRel
        taxExemptionType = lineItem.taxExemptionType
        accountType = lineItem.accountType
        debitOrCredit = lineItem.debitOrCredit
        splitAmount = lineItem.splitAmount
        fromAccID = lineItem.fromAccID
        fromAccName = lineItem.fromAccName
        paymentMode = lineItem.paymentMode
        salesorder_item_id = lineItem.salesorder_item_id
        hsn_or_sac = lineItem.hsn_or_sac
        itemCode = lineItem.itemCode
        reverse_charge_tax_id = lineItem.reverse_charge_tax_id
        unit = lineItem.unit
        itc_eligibility = lineItem.itc_eligibility
        item_custom_fields = lineItem.item_custom_fields
        gst_treatment_code = lineItem.gst_treatment_code
        tax_exemption_id = lineItem.tax_exemption_id
        tax_treatment_code = lineItem.tax_treatment_code
        tax_treatment_code_formatted = lineItem.tax_treatment_code_formatted
        stock_on_hand = lineItem.stock_on_hand
        committed_stock_formatted = lineItem.committed_stock_formatted
        available_for_sale_stock_formatted = lineItem.available_for_sale_stock_formatted
        customer_id = lineItem.customer_id
        customer_name = lineItem.customer_name
        is_billable = lineItem.is_billable
        project_name = lineItem.project_name
        warehouse_id = lineItem.warehouse_id
        warehouse_name = lineItem.warehouse_name
        warehouses = lineItem.warehouses
        track_batch_number = lineItem.track_batch_number
        track_serial_number = lineItem.track_serial_number
        batches = lineItem.batches
        serial_numbers = lineItem.serial_numbers
        item_type = lineItem.item_type
        available_stock_formatted = lineItem.available_stock_formatted
        committed_stock_formatted = lineItem.committed_stock_formatted
        available_for_sale_stock_formatted = lineItem.available_for_sale_stock_formatted
        actual_available_stock_formatted = lineItem.actual_available_stock_formatted
        actual_committed_stock_formatted = lineItem.actual_committed_stock_formatted
        actual_available_for_sale_stock_formatted = lineItem.actual_available_for_sale_stock_formatted
        bill_id = lineItem.bill_id
        bill_item_id = lineItem.bill_item_id
        invoice_id = lineItem.invoice_id
        tags = lineItem.tags
        markup_percent = lineItem.markup_percent
        cost_amount = lineItem.cost_amount
        image_document_id = lineItem.image_document_id
        price_brackets = lineItem.price_brackets
        cartLineId = lineItem.cartLineId
        pricePreference = lineItem.pricePreference
        priceDetails = lineItem.priceDetails
        isCoveredByCIS = lineItem.isCoveredByCIS
        defaultRate = lineItem.defaultRate
        quantity_remaining = lineItem.quantity_remaining
        quantity_ordered = lineItem.quantity_ordered
        quantity_received = lineItem.quantity_received
        quantity_picked = lineItem.quantity_picked
        quantity_packed = lineItem.quantity_packed
        track_batch_for_package = lineItem.track_batch_for_package
        track_serial_for_package = lineItem.track_serial_for_package
        track_batch_for_receive = lineItem.track_batch_for_receive
        track_serial_for_receive = lineItem.track_serial_for_receive
        picklist_item_id = lineItem.picklist_item_id
        picklist_number = lineItem.picklist_number
        picklist_quantity_picked = lineItem.picklist_quantity_picked
        picklist_serial_numbers = lineItem.picklist_serial_numbers
        picklist_batches = lineItem.picklist_batches
        upc = lineItem.upc
        isbn = lineItem.isbn
        ean = lineItem.ean
        mpn = lineItem.mpn
        quantity_intransit = lineItem.quantity_intransit
        quantity_billed = lineItem.quantity_billed
        storages = lineItem.storages
        is_warehouse_storage_location_enabled = lineItem.is_warehouse_storage_location_enabled
        is_location_storage_enabled = lineItem.is_location_storage_enabled
        is_storage_location_enabled = lineItem.is_storage_location_enabled
        non_receive_quantity = lineItem.non_receive_quantity
        locations = lineItem.locations
        location_name = lineItem.location_name
        location_id = lineItem.location_id
        returnable_batches = lineItem.returnable_batches
        returnable_serial_numbers = lineItem.returnable_serial_numbers
        warehouseStockOnHandFormated = lineItem.warehouseStockOnHandFormated
        locationStockOnHandFormated = lineItem.locationStockOnHandFormated
        unit_conversion_id = lineItem.unit_conversion_id
        base_unit_id = lineItem.base_unit_id
        unit_group_id = lineItem.unit_group_id
        mBaseUnit = lineItem.mBaseUnit
        unitConversionRate = lineItem.unitConversionRate
        baseUnitRate = lineItem.baseUnitRate
        baseQuantityDecimalPlace = lineItem.baseQuantityDecimalPlace
        quantityDecimalPlace = lineItem.quantityDecimalPlace
        // Rebuilds the nested kit components, so edits to the children of the copy do not reach
        // the children of the source.
        mapped_items = copyMappedItemsObj(lineItem.mapped_items)
        combo_type = lineItem.combo_type
        combo_type_formatted = lineItem.combo_type_formatted
        mapped_quantity = lineItem.mapped_quantity
        itemMatchingType = lineItem.itemMatchingType
    }

    /**
     * Seeds a line from catalog details: identity, unit, item codes and both rates. purchase_rate
     * becomes text through a safe call, so null stays null. itemCode is the same map object, so a
     * later setItemCodeValue on this line also changes the ItemDetails map. Quantity, discount and
     * all other fields keep their defaults.
     */
    constructor(itemDetails: ItemDetails) {
        item_id = itemDetails.item_id
        name = itemDetails.name
        sku = itemDetails.sku
        unit = itemDetails.unit
        rate_formatted = itemDetails.rate_formatted
        purchase_rate_formatted = itemDetails.purchase_rate_formatted
        product_type = itemDetails.product_type
        itemCode = itemDetails.itemCode
        rate = itemDetails.rate
        purchase_rate = itemDetails.purchase_rate?.toString()
    }


    /**
     * Returns null for null input and a new list otherwise, even an empty one. Each element is
     * rebuilt with the copy constructor, and its own mapped_items are copied the same way. The
     * result therefore shares no LineItem with the input at any depth, although other list fields
     * inside each item stay shared.
     */
    private fun copyMappedItemsObj(items: ArrayList<LineItem>?): ArrayList<LineItem>? {
        items?.let { mItems ->
            val finalList: ArrayList<LineItem> = ArrayList(mItems.size)
            mItems.forEach { item ->
                val tempMappedItem = LineItem(item).apply {
                    mapped_items = copyMappedItemsObj(item.mapped_items)
                }
                finalList.add(tempMappedItem)
            }
            return finalList
        }
        return null
    }

    /**
     * Builds an item JSON body from this line, sending description under "name". The rate goes
     * under "rate" only when item_type equals "sales" exactly; any other type, null included,
     * sends it as "purchase_rate". JSONObject.put drops the key when the value is null, so a null
     * description or rate leaves that key out.
     */
    @Throws(org.json.JSONException::class)
    fun constructJsonString(isTaxRegistered: Boolean): String {
        val newItem = JSONObject()
        newItem.put("name", description)
        if (item_type == "sales") {
            newItem.put("rate", rate)
        } else {
            newItem.put("purchase_rate", rate)
        }
        newItem.put("item_type", item_type)
        // Tax keys are written only when isTaxRegistered is true, and only in one of two forms.
        // One is a preference list marked taxable. The other applies when that list is null but an
        // exemption code exists. With neither present, no tax keys are sent.
        if (isTaxRegistered) {
            if (item_tax_preferences != null) {
                val taxPreferencesArray = JSONArray()
                item_tax_preferences?.forEach {
                    // Each entry carries only its tax_id and tax_specification.
                    val taxObj = JSONObject()
                    taxObj.put("tax_id", it.tax_id)
                    taxObj.put("tax_specification", it.tax_specification)
                    taxPreferencesArray.put(taxObj)
                }
                newItem.put("item_tax_preferences", taxPreferencesArray)
                newItem.put("is_taxable", true)
            } else if (!TextUtils.isEmpty(tax_exemption_code)) {
                // Reached only when the preference list is null, since an empty list takes the
                // branch above. Example: a null list with exemption code "E1" sends is_taxable
                // false, tax_exemption_code "E1" and an empty item_tax_preferences array.
                newItem.put("is_taxable", false)
            newItem.put("tax_exemption_code", tax_exemption_code)
                newItem.put("item_tax_preferences", JSONArray())
            }
        }
        return newItem.toString()
    }

    fun copy(): LineItem {
        return BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(this), LineItem::class.java)
    }

    override fun compareTo(other: LineItem): Int {
        val diff = item_order.toDouble() - other.item_order.toDouble()
        return when {
            diff > 0 -> 1
            diff == 0.0 -> 0
            else -> -1
        }
    }

    /**
     * Reads and writes location_id when the shared flag is true and branch_id otherwise, so the
     * same call lands in a different field depending on the flag. The flag belongs to
     * LocationIdHelper rather than to this instance, so every LineItem follows the same value. A
     * property reference picks the target field, so the setter needs only one set call for both
     * branches.
     */
    var branchLocationID: String?
        get() {
            // The location flag is resolved once and cached
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            return if (LocationIdHelper.cachedLocationEnabled == true) location_id else branch_id
        }
        set(locationID) {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            (if (LocationIdHelper.cachedLocationEnabled == true) this::location_id else this::branch_id).set(locationID)
        }

    /**
     * Builds styled text made of the formatted quantity, the unit if present, then " x " and the
     * rate. For example, unit "kg" and rate 5.5 append " kg" and " x 5.5". Quantity and rate use
     * 15sp and the unit 14sp, converted to pixels for the current display. isTransactionDetails
     * chooses details_title and zf_dark_gray as colours; otherwise zf_dark_gray and zf_grey_color
     * are used.
     */
    fun getFormattedQuantityWithRateString(context: Context, isTransactionDetails: Boolean = false): SpannedString {
        val mainColorRes = if (isTransactionDetails) R.color.details_title else R.color.zf_dark_gray
        val unitColorRes = if (isTransactionDetails) R.color.zf_dark_gray else R.color.zf_grey_color
        val finalString = SpannableStringBuilder()

        val qtySpanColor = ForegroundColorSpan(ContextCompat.getColor(context, mainColorRes))
        // Start positions are taken before appending, so each span covers only the text appended
        // after it. With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at a span's start joins the
        // span, while text inserted at its end does not.
        val qtyStartingPos = finalString.length
        val qtySizeSpan = AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.resources.displayMetrics).toInt())
        val qtySizeStartingPos = finalString.length
        finalString.append(StringUtils.formatDecimal(quantity))
        finalString.setSpan(qtySizeSpan, qtySizeStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        finalString.setSpan(qtySpanColor, qtyStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        if (StringUtils.isNotEmpty(unit)) {
            finalString.append(" ")
            val unitSpanColor = ForegroundColorSpan(ContextCompat.getColor(context, unitColorRes))
            val unitStartingPos = finalString.length
            val unitSizeSpan = AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics).toInt())
            val unitSizeStartingPos = finalString.length
            finalString.append(unit)
            finalString.setSpan(unitSizeSpan, unitSizeStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            finalString.setSpan(unitSpanColor, unitStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        (if (isTransactionDetails) rate_formatted else rate)?.let {
            // In details mode the preformatted rate_formatted text is shown, otherwise the raw
            // Double rate. Whichever is chosen, a null value skips this block entirely.
            val rateSpanColor = ForegroundColorSpan(ContextCompat.getColor(context, mainColorRes))
            val rateStartingPos = finalString.length
            val rateSizeSpan = AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.resources.displayMetrics).toInt())
            val rateSizeStartingPos = finalString.length
            finalString.append(" x ${it}")
            finalString.setSpan(rateSizeSpan, rateSizeStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            finalString.setSpan(rateSpanColor, rateStartingPos, finalString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Returns an immutable copy of the builder, so callers cannot change the text or spans.
        return SpannedString(finalString)
    }

    /**
     * A null or blank node name gives null without reading the map. A missing map or a missing key
     * also gives null.
     */
    fun getItemCodeValue(valueNode: String?): String? = if (valueNode.isNullOrBlank()) null else itemCode?.get(valueNode)

    /**
     * Returns rate minus the parsed cost as Double text, so rate 120.0 with cost "100" gives
     * "20.0". A negative difference is returned as well. The result is null when cost_amount is
     * null or empty or when rate is null.
     */
    fun getMarkUpAmount(): String? {
        if (!TextUtils.isEmpty(cost_amount) && rate != null) {
            return "${rate!! - cost_amount!!.toDouble()}"
        }
        return null
    }

    /**
     * Returns locations when the shared flag is true and warehouses otherwise, and a null list
     * stays null. The casts are unchecked because generics are erased, so nothing here verifies
     * the element types.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLocations(): List<WarehouseLocation>? {
        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
        }
        if (LocationIdHelper.cachedLocationEnabled == true) {
            return (locations as List<WarehouseLocation>?)
        } else {
            return (warehouses as List<WarehouseLocation>?)
        }
    }

    /**
     * Gives the cancelled quantity as Double text, with the unit after a space when present. 2.0
     * with "kg" gives "2.0 kg", and no unit gives "2.0".
     */
    val quantityCanceledString: String
        get() {
            return if (StringUtils.isNotEmpty(unit)) {
                "$quantity_cancelled $unit"
            } else {
                "$quantity_cancelled"
            }
        }

    /**
     * Built the same way as quantityCanceledString, but for quantity. A null quantity renders as
     * "null".
     */
    val quantityString: String
        get() {
            return if (StringUtils.isNotEmpty(unit)) {
                "$quantity $unit"
            } else {
                "$quantity"
            }
        }

    /**
     * Has three outcomes. A null or empty discount returns the fixed text "Invalid Number". A
     * discount containing "%", such as "10%", is returned as is. Any other value returns
     * discount_amount_formatted, which may itself be null.
     */
    fun getShowcaseDiscountInfo(): String? {
        if (TextUtils.isEmpty(discount))
            return "Invalid Number"
        return if (discount!!.contains("%")) {
            discount
        } else {
            discount_amount_formatted
        }
    }

    /**
     * Picks locationStockOnHandFormated or warehouseStockOnHandFormated by the shared flag,
     * filling the flag first if it is still null.
     */
    fun getStockOnHand(): String? {
        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
        }
        return if (LocationIdHelper.cachedLocationEnabled == true) locationStockOnHandFormated else warehouseStockOnHandFormated
    }

    /**
     * Uses line_item_id when present and falls back to bill_line_item_id. The result is null only
     * when both are null.
     */
    fun getUniqueReceiveLineItemID() = line_item_id ?: bill_line_item_id

    /**
     * Routes by the flag like branchLocationID, but falls back to warehouse_id instead of
     * branch_id. While the flag is true, both properties read and write the same location_id
     * field.
     */
    var warehouseLocationID: String?
        get() {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            return if (LocationIdHelper.cachedLocationEnabled == true) location_id else warehouse_id
        }
        set(locationID) {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            (if (LocationIdHelper.cachedLocationEnabled == true) this::location_id else this::warehouse_id).set(locationID)
        }

    /**
     * Name counterpart of warehouseLocationID: location_name when the flag is true, warehouse_name
     * otherwise.
     */
    var warehouseLocationName: String?
        get() {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            return if (LocationIdHelper.cachedLocationEnabled == true) location_name else warehouse_name
        }
        set(locationName) {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            (if (LocationIdHelper.cachedLocationEnabled == true) this::location_name else this::warehouse_name).set(locationName)
        }

    val isItemHeader: Boolean
        get() {
            return TextUtils.equals(lineItemCategory, "header")
        }

    /**
     * TextUtils.equals is null-tolerant, so a null combo_type simply gives false.
     */
    val isKitItem: Boolean
        get() {
            return TextUtils.equals(combo_type, "kit")
        }

    /**
     * Chooses between the two private storage flags by the shared cached flag, filling it first if
     * it is still null.
     */
    val isLocationStorageEnabled: Boolean
        get() {
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
            }
            return if (LocationIdHelper.cachedLocationEnabled == true) is_location_storage_enabled else is_warehouse_storage_location_enabled
        }

    /**
     * A row is a product row unless its category is "header" or "subtotal"; a null category counts
     * as a product row.
     */
    val isProductRow: Boolean
        get() = !isItemHeader && !isSubtotal

    /**
     * Needs both depth 0 and item_type exactly "inventory", so a deeper row of the same type gives
     * false.
     */
    val isRootInventoryItem: Boolean
        get() = depth == 0 && TextUtils.equals(item_type, "inventory")

    val isSubtotal: Boolean
        get() {
            return TextUtils.equals(lineItemCategory, "subtotal")
        }

    @SerializedName("non_receive_quantity")
    var non_receive_quantity: Double = 0.0

    /** On a sales return's invoice line: how much of it can still be credited. */
    @SerializedName("quantity_available_for_credit")
    var quantity_available_for_credit: Double = 0.0

    /**
     * getLocations returns this list when the cached flag is true.
     */
    @SerializedName("locations")
    var locations: ArrayList<LocationDetails>? = null

    /**
     * Internal. warehouseLocationName reads and writes it while the cached flag is true.
     */
    @SerializedName("location_name")
    internal var location_name: String? = null

    /**
     * Internal. Both branchLocationID and warehouseLocationID target it while the cached flag is
     * true.
     */
    @SerializedName("location_id")
    internal var location_id: String? = null

    @SerializedName("returnable_batches")
    var returnable_batches: ArrayList<BatchDetails>? = null

    @SerializedName("returnable_serial_numbers")
    var returnable_serial_numbers: ArrayList<String>? = null

    /**
     * getStockOnHand returns this value while the cached flag is not true, and
     * locationStockOnHandFormated otherwise.
     */
    @SerializedName("warehouse_stock_on_hand_formatted")
    var warehouseStockOnHandFormated: String? = null

    @SerializedName("location_stock_on_hand_formatted")
    var locationStockOnHandFormated: String? = null

    @SerializedName("unit_conversion_id")
    var unit_conversion_id: String? = null

    @SerializedName("base_unit_id")
    var base_unit_id: String? = null

    @SerializedName("unit_group_id")
    var unit_group_id: String? = null

    var mBaseUnit: String? = null
    var unitConversionRate: Double? = null
    var baseUnitRate: Double? = null
    var baseQuantityDecimalPlace: Int? = null
    var quantityDecimalPlace: Int? = null

    /**
     * Nested line items. The copy constructor rebuilds this list at every depth through
     * copyMappedItemsObj, while copy() rebuilds it through Gson.
     */
    @SerializedName("mapped_items")
    var mapped_items: ArrayList<LineItem>? = null

    /**
     * isKitItem compares this value with "kit".
     */
    @SerializedName("combo_type")
    var combo_type: String? = null

    @SerializedName("combo_type_formatted")
    var combo_type_formatted: String? = null

    @SerializedName("mapped_quantity")
    var mapped_quantity: Double? = null

    /**
     * Explicit setter that gives Java callers the name setIsCoveredByCIS, in addition to the
     * setCoveredByCIS that Kotlin generates for the property.
     */
    fun setIsCoveredByCIS(isCoveredByCIS: Boolean) {
        this.isCoveredByCIS = isCoveredByCIS
    }

    fun setIsExpenseItem(isExpenseItem: Boolean) {
        this.isExpenseItem = isExpenseItem
    }

    /**
     * A null or blank node name is ignored. A blank or null value removes the key, and any other
     * value stores it. A map left empty becomes null, so itemCode {"upc": "1"} followed by
     * setItemCodeValue("upc", "") leaves itemCode null. The existing map is changed in place, so
     * any other holder of the same map sees the change.
     */
    fun setItemCodeValue(valueNode: String?, value: String?) {
        if (!valueNode.isNullOrBlank()) {
            var mItemCode: HashMap<String, String>? = itemCode ?: HashMap()
            when {
                value.isNullOrBlank() -> mItemCode?.remove(valueNode)
                else -> mItemCode?.put(valueNode, value)
            }
            itemCode = if (mItemCode?.isEmpty() == true) null else mItemCode
        }
    }

    /**
     * Removes every "%" before the check, so "10%" and "10" are judged the same way by
     * StringUtils.isValidNumber. A null discount passes null through to it.
     */
    fun showDiscount(): Boolean {
        return StringUtils.isValidNumber(discount?.replace("%", ""), true)
    }

    /**
     * True only when both values are present and rate is strictly above the parsed cost, so rate
     * 100.0 with cost "100" gives false. A positive result means getMarkUpAmount returns a
     * positive difference.
     */
    fun showMarkUpAmount(): Boolean {
        if (!TextUtils.isEmpty(cost_amount) && rate != null && rate!! > cost_amount!!.toDouble()) {
            return true
        }
        return false
    }
}
