/*
 * Holds one inventory item as Gson reads it from JSON, and turns it back into request payloads for
 * saving the item and for reordering its images. Stock data tied to a location lives in either
 * locations or warehouses. A process-wide flag cached in LocationIdHelper picks which list
 * getLocationList, setLocationList and constructItemJson use, so all three stay on the same list.
 * Attributes arrive as three flat id/name/option slots, and constructAttributesData must run
 * before constructItemJson for them to reach the payload, because only the attributes list is
 * serialized. The remaining methods format values and tax labels for display.
 */
package com.zoho.invoice.model.items

import android.content.Context
import android.text.TextUtils
import androidx.camera.core.impl.utils.a_2
import androidx.compose.animation.f
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.priceList.PriceBrackets
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import util.InvoiceFeatureAccess

/**
 * Gson builds instances through the implicit no-arg constructor, so every property initializer
 * below runs first. A key missing from the response leaves a Boolean false, a nullable field null
 * and pricing_scheme empty.
 */
@StabilityInferred(parameters = 0)
class ItemDetails : Serializable {

	@SerializedName("account_id")
	var account_id: String? = null

	/** The bank account an item's payments go to. */
	@SerializedName("bank_account_id")
	var bank_account_id: String? = null

	@SerializedName("account_name")
	var account_name: String? = null

	@SerializedName("actual_available_for_sale_stock_formatted")
	var actual_available_for_sale_stock_formatted: String? = null

	@SerializedName("actual_available_stock_formatted")
	var actual_available_stock_formatted: String? = null

	@SerializedName("actual_committed_stock_formatted")
	var actual_committed_stock_formatted: String? = null

	/**
	 * Sent back only when constructItemJson is called with isAliasNameEnabled.
	 */
	@SerializedName("alias_name")
	var aliasName: String? = null

	@SerializedName("allocation_mode")
	var allocation_mode: String? = null

	@SerializedName("asset_value")
	var asset_value: String? = null

	@SerializedName("asset_value_formatted")
	var asset_value_formatted: String? = null

	@SerializedName("attribute_id1")
	var attribute_id1: String? = null

	@SerializedName("attribute_id2")
	var attribute_id2: String? = null

	@SerializedName("attribute_id3")
	var attribute_id3: String? = null

	@SerializedName("attribute_name1")
	var attribute_name1: String? = null

	@SerializedName("attribute_name2")
	var attribute_name2: String? = null

	@SerializedName("attribute_name3")
	var attribute_name3: String? = null

	@SerializedName("attribute_option_name1")
	var attribute_option_name1: String? = null

	@SerializedName("attribute_option_name2")
	var attribute_option_name2: String? = null

	@SerializedName("attribute_option_name3")
	var attribute_option_name3: String? = null

	/**
	 * Has no SerializedName, so Gson matches it to a key spelled exactly attributes.
	 * constructAttributesData rebuilds it from the flat attribute slots, and constructItemJson
	 * writes it back into those slots.
	 */
	var attributes: ArrayList<Attribute>? = null

	@SerializedName("available_for_sale_stock_formatted")
	var available_for_sale_stock_formatted: String? = null

	@SerializedName("available_stock")
	var available_stock: String? = null

	@SerializedName("available_stock_formatted")
	var available_stock_formatted: String? = null

	@SerializedName("avatax_tax_code")
	var avatax_tax_code: String? = null

	@SerializedName("batches")
	var batches: ArrayList<BatchDetails>? = null

	@SerializedName("brand")
	var brand: String? = null

	@SerializedName("can_be_purchased")
	var can_be_purchased: Boolean = false

	@SerializedName("can_be_sold")
	var can_be_sold: Boolean = false

	@SerializedName("category_id")
	var category_id: String? = null

	@SerializedName("category_name")
	var category_name: String? = null

	@SerializedName("combo_type")
	var combo_type: String? = null

	@SerializedName("combo_type_formatted")
	var combo_type_formatted: String? = null

	@SerializedName("comments")
	var comments: ArrayList<CommentDetails>? = null

	@SerializedName("committed_stock_formatted")
	var committed_stock_formatted: String? = null

	@SerializedName("composite_component_items")
	var composite_component_items: ArrayList<LineItem>? = null

	@SerializedName("composite_service_items")
	var composite_service_items: ArrayList<LineItem>? = null

	@SerializedName("custom_fields")
	var custom_fields: ArrayList<CustomField>? = null

	@SerializedName("default_price_brackets")
	var default_price_brackets: ArrayList<PriceBrackets>? = null

	/**
	 * Either key fills this field on reading, so responses that use the shorter
	 * purchase_tax_exemption_code name still populate it.
	 */
	@SerializedName(value = "default_purchase_tax_exemption_code", alternate = ["purchase_tax_exemption_code"])
	var default_purchase_tax_exemption_code: String? = null

	@SerializedName(value = "default_purchase_tax_exemption_id", alternate = ["purchase_tax_exemption_id"])
	var default_purchase_tax_exemption_id: String? = null

	@SerializedName("default_purchase_unit_conversion_id")
	var default_purchase_unit_conversion_id: String? = null

	@SerializedName("default_sales_unit_conversion_id")
	var default_sales_unit_conversion_id: String? = null

	@SerializedName("description")
	var description: String? = null

	@SerializedName("documents")
	var documents: ArrayList<AttachmentDetails>? = null

	@SerializedName("ean")
	var ean: String? = null

	@SerializedName("ean_formatted")
	var ean_formatted: String? = null

	@SerializedName("einvoice_details")
	var einvoice_details: EInvoiceDetails? = null

	@SerializedName("group_name")
	var group_name: String? = null

	@SerializedName("hsn_or_sac")
	var hsn_or_sac: String? = null

	@SerializedName("image_document_id")
	var image_document_id: String? = null

	@SerializedName("initial_stock")
	var initial_stock: String? = null

	@SerializedName("initial_stock_formatted")
	var initial_stock_formatted: String? = null

	@SerializedName("initial_stock_rate")
	var initial_stock_rate: String? = null

	@SerializedName("intermediate_account_id")
	var intermediate_account_id: String? = null

	@SerializedName("intermediate_account_name")
	var intermediate_account_name: String? = null

	@SerializedName("inventory_account_id")
	var inventory_account_id: String? = null

	@SerializedName("inventory_account_name")
	var inventory_account_name: String? = null

	@SerializedName("inventory_valuation_method")
	var inventory_valuation_method: String? = null

	@SerializedName("inventory_valuation_method_formatted")
	var inventory_valuation_method_formatted: String? = null

	@SerializedName("is_reverse_charge_applicable")
	var isReverseChargeApplicable: Boolean = false

	@SerializedName("is_tax_calculation_on_label_price")
	var isTaxCalculationOnLabelPrice: Boolean = false

	@SerializedName("is_advanced_tracking_missing")
	var is_advanced_tracking_missing: Boolean = false

	@SerializedName("is_boxing_exist")
	var is_boxing_exist: Boolean = false

	@SerializedName("is_combo_product")
	var is_combo_product: Boolean = false

	@SerializedName("is_receivable")
	var is_receivable: Boolean = false

	@SerializedName("is_returnable")
	var is_returnable: Boolean = false

	@SerializedName("is_storage_location_enabled")
	var is_storage_location_enabled: Boolean = false

	@SerializedName("is_taxable")
	var is_taxable: Boolean = false

	@SerializedName("isbn")
	var isbn: String? = null

	/**
	 * Maps a node name to its code. setItemCodeValue never leaves it as an empty map, and
	 * constructItemJson sends it only when it is non-empty.
	 */
	@SerializedName("item_code")
	var itemCode: HashMap<String, String>? = null

	@SerializedName("item_classification_code")
	var item_classification_code: String? = null

	/**
	 * Responses for composite items carry the id under composite_item_id, which lands in this same
	 * field.
	 */
	@SerializedName(value = "item_id", alternate = ["composite_item_id"])
	var item_id: String? = null

	@SerializedName("item_tax_preferences")
	var item_tax_preferences: ArrayList<Tax>? = null

	@SerializedName("item_type")
	var item_type: String? = null

	@SerializedName("item_type_formatted")
	var item_type_formatted: String? = null

	@SerializedName("kit_quantity")
	var kit_quantity: String? = null

	@SerializedName("label_rate")
	var label_rate: String? = null

	@SerializedName("label_rate_formatted")
	var label_rate_formatted: String? = null

	@SerializedName("locations")
	var locations: ArrayList<LocationDetails>? = null

	@SerializedName("manufacturer")
	var manufacturer: String? = null

	@SerializedName("mapped_items")
	var mapped_items: ArrayList<LineItem>? = null

	@SerializedName("name")
	var name: String? = null

	var openingStockWarehouses: ArrayList<Warehouse>? = null

	@SerializedName("order")
	var order: Int = 0

	@SerializedName("origin_country_code")
	var origin_country_code: String? = null

	@SerializedName("package_details")
	var package_details: ItemPackageDetails? = null

	@SerializedName("package_unit_code")
	var package_unit_code: String? = null

	@SerializedName("part_number")
	var part_number: String? = null

	@SerializedName("price_brackets")
	var price_brackets: ArrayList<PriceBrackets>? = null

	@SerializedName("pricebook_discount")
	var pricebook_discount: String? = null

	@SerializedName("pricebook_margin")
	var pricebook_margin: PriceBookMargin? = null

	@SerializedName("pricebook_rate")
	var pricebook_rate: String? = null

	@SerializedName("product_tax_category")
	var productTaxCategory: ProductCategory? = null

	@SerializedName("product_type")
	var product_type: String? = null

	@SerializedName("purchase_account_id")
	var purchase_account_id: String? = null

	@SerializedName("purchase_account_name")
	var purchase_account_name: String? = null

	@SerializedName("purchase_description")
	var purchase_description: String? = null

	@SerializedName("purchase_rate")
	var purchase_rate: Double? = null

	@SerializedName("purchase_rate_formatted")
	var purchase_rate_formatted: String? = null

	@SerializedName("purchase_tax_id")
	var purchase_tax_id: String? = null

	@SerializedName("purchase_tax_name")
	var purchase_tax_name: String? = null

	@SerializedName("purchase_tax_percentage")
	var purchase_tax_percentage: Double? = null

	@SerializedName("purchase_tax_rule_id")
	var purchase_tax_rule_id: String? = null

	@SerializedName("purchase_tax_rule_name")
	var purchase_tax_rule_name: String? = null

	@SerializedName("purchase_tax_type")
	var purchase_tax_type: String? = null

	@SerializedName("rate")
	var rate: Double? = null

	@SerializedName("rate_formatted")
	var rate_formatted: String? = null

	@SerializedName("reorder_level")
	var reorder_level: String? = null

	@SerializedName("revenue_recognition_deferred_account_id")
	var revenue_recognition_deferred_account_id: String? = null

	@SerializedName("revenue_recognition_deferred_account_name")
	var revenue_recognition_deferred_account_name: String? = null

	@SerializedName("revenue_recognition_rule_id")
	var revenue_recognition_rule_id: String? = null

	@SerializedName("revenue_recognition_rule_name")
	var revenue_recognition_rule_name: String? = null

	/**
	 * The response key is recognition_type, and constructItemJson sends the value back under that
	 * same key.
	 */
	@SerializedName("recognition_type")
	var revenue_recognition_type: String? = null

	@SerializedName("sales_tax_rule_id")
	var sales_tax_rule_id: String? = null

	@SerializedName("sales_tax_rule_name")
	var sales_tax_rule_name: String? = null

	@SerializedName("sat_item_key_code")
	var sat_item_key_code: String? = null

	@SerializedName("serial_numbers")
	var serial_numbers: ArrayList<String>? = null

	@SerializedName("service_end_date")
	var service_end_date: String? = null

	@SerializedName("service_start_date")
	var service_start_date: String? = null

	@SerializedName("sku")
	var sku: String? = null

	@SerializedName("source_formatted")
	var source_formatted: String? = null

	@SerializedName("status")
	var status: String? = null

	@SerializedName("stock_on_hand")
	var stock_on_hand: String? = null

	@SerializedName("stock_on_hand_formatted")
	var stock_on_hand_formatted: String? = null

	@SerializedName("storages")
	var storages: ArrayList<StorageDetails>? = null

	@SerializedName("tags")
	var tags: ArrayList<SelectedReportingTag>? = null

	@SerializedName("tax_exemption_certificate_no")
	var taxExemptionCertificateNo: String? = null

	@SerializedName("tax_information")
	var taxInformation: TaxInformation? = null

	@SerializedName("tax_exemption_code")
	var tax_exemption_code: String? = null

	@SerializedName("tax_exemption_id")
	var tax_exemption_id: String? = null

	@SerializedName("tax_id")
	var tax_id: String? = null

	@SerializedName("tax_name")
	var tax_name: String? = null

	@SerializedName("tax_percentage")
	var tax_percentage: Double? = null

	@SerializedName("tax_treatment_code")
	var tax_treatment_code: String? = null

	@SerializedName("tax_treatment_code_formatted")
	var tax_treatment_code_formatted: String? = null

	@SerializedName("tax_type")
	var tax_type: String? = null

	@SerializedName("taxability_type")
	var taxabilityType: String? = null

	@SerializedName("track_batch_number")
	var track_batch_number: Boolean = false

	@SerializedName("track_inventory")
	var track_inventory: Boolean = false

	@SerializedName("track_serial_number")
	var track_serial_number: Boolean = false

	@SerializedName("unit")
	var unit: String? = null

	@SerializedName("unit_conversion_id")
	var unit_conversion_id: String? = null

	@SerializedName("unit_group_id")
	var unit_group_id: String? = null

	@SerializedName("unit_id")
	var unit_id: String? = null

	/**
	 * The key has no underscore between unit and key; constructItemJson writes it back under that
	 * spelling for Mexico.
	 */
	@SerializedName("unitkey_code")
	var unit_key_code: String? = null

	@SerializedName("upc")
	var upc: String? = null

	@SerializedName("upc_formatted")
	var upc_formatted: String? = null

	@SerializedName("vendor_id")
	var vendor_id: String? = null

	@SerializedName("vendor_name")
	var vendor_name: String? = null

	@SerializedName("warehouse_id")
	var warehouse_id: String? = null

	@SerializedName("warehouses")
	var warehouses: ArrayList<Warehouse>? = null

	/**
	 * Non-null with an empty default, unlike the other strings in this class.
	 */
	@SerializedName("pricing_scheme")
	var pricing_scheme: String = ""

	/**
	 * Returns a shallow copy, so adding or removing entries in the result does not change the
	 * item, though the entries themselves are shared. The copy compiles because both
	 * LocationDetails and Warehouse are WarehouseLocation. A null flag counts as false, so
	 * warehouses is used in that case.
	 */
	fun getLocationList(): ArrayList<WarehouseLocation>? {
		// The locations flag is resolved once and cached
		if (LocationIdHelper.cachedLocationEnabled == null) {
			LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
		}
		if (LocationIdHelper.cachedLocationEnabled ?: false) {
			return this.locations?.let { ArrayList<WarehouseLocation>(it) }
		}
		return warehouses?.let { ArrayList<WarehouseLocation>(it) }
	}

	/**
	 * Inverse of getLocationList: each entry is cast to the concrete type of the list the flag
	 * selects. Every entry must be a LocationDetails when locations are enabled and a Warehouse
	 * otherwise, or the cast throws ClassCastException. Passing null clears the selected list and
	 * leaves the other one untouched.
	 */
	fun setLocationList(locations: ArrayList<WarehouseLocation>?) {
		if (LocationIdHelper.cachedLocationEnabled == null) {
			LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
		}
		if (LocationIdHelper.cachedLocationEnabled ?: false) {
			this.locations =
				locations?.map { it as LocationDetails }?.toCollection(ArrayList())
		} else {
			this.warehouses =
				locations?.map { it as Warehouse }?.toCollection(ArrayList())
		}
	}

	/**
	 * Builds "length unit x width unit x height" from package_details, then passes the builder, a
	 * space and the unit to f.d. A number is added only when StringUtils.isValidNumber accepts it,
	 * but the separators and units are always added. So with length L, an invalid width, height H
	 * and unit cm, the text reads "L cm x  cm x H" before that last call. With no package_details
	 * the result is an empty string.
	 */
	val dimensions: String
		get() {
			val dimensionsStr = StringBuilder()
			val pkgDetails = package_details
			pkgDetails?.let {
				if (StringUtils.isValidNumber(it.length, false)) {
					dimensionsStr.append(StringUtils.formatValue(it.length))
				}
				dimensionsStr.append(" ${it.dimension_unit} x ")
				if (StringUtils.isValidNumber(it.width, false)) {
					dimensionsStr.append(StringUtils.formatValue(it.width))
				}
				dimensionsStr.append(" ${it.dimension_unit} x ")
				if (StringUtils.isValidNumber(it.height, false)) {
					dimensionsStr.append(StringUtils.formatValue(it.height))
				}
				f.d(dimensionsStr, " ", it.dimension_unit)
			}
			return dimensionsStr.toString()
		}

	/**
	 * True only for the exact combo_type value item_grouping; null or any other value gives false.
	 */
	val isItemGrouping: Boolean
		get() = combo_type == "item_grouping"

	/**
	 * Always replaces attributes with a new list, so earlier edits to that list are lost. A slot
	 * is kept only when its name is non-empty, and kept slots are packed to the front. With name1
	 * empty and name2 Size, the Size attribute lands at index 0, and constructItemJson later sends
	 * it as attribute_name1. An empty id or option does not drop a slot.
	 */
	fun constructAttributesData() {
		attributes = ArrayList(3)
		val attributeConfigs = arrayOf(
			Triple(attribute_id1, attribute_name1, attribute_option_name1),
			Triple(attribute_id2, attribute_name2, attribute_option_name2),
			Triple(attribute_id3, attribute_name3, attribute_option_name3)
		)

		attributeConfigs.forEachIndexed { _, (id, name, option) ->
			if (!name.isNullOrEmpty()) {
				val attribute = Attribute()
				attribute.id = id
				attribute.name = name
				attribute.selected_option_name = option
				attributes?.add(attribute)
			}
		}
	}

	/**
	 * Builds the save request and returns a map holding the JSON text under json, the local file
	 * paths of documents under docPath, and the constant image under keyToUploadDocument. Each
	 * flag argument adds or drops a group of keys; none of them changes a value. org.json's put
	 * removes the key when the value is null, so any null field here is left out of the payload
	 * rather than sent as JSON null.
	 */
	fun constructItemJson(
		version: Version, isTaxConfigured: Boolean, isSerialNumberEnabled: Boolean,
		isBatchTrackingEnabled: Boolean, isAvalaraEnabled: Boolean,
		isCompositeItem: Boolean, isItemLevelOpeningStock: Boolean, isTaxRulesEnabled: Boolean, isItemCategoryEnabled: Boolean,
		isStorageLocationEnabled: Boolean, isKenyaEtimsEnabled: Boolean = false, canShowRevenueRecognition: Boolean = false,
		isMrpEnabled: Boolean, canDecoupleItemType: Boolean = false,
		isTaxAutomationEnabled: Boolean, isKitItemSupported: Boolean, isPhysicalValuationEnabled: Boolean,
		canCalculateTaxOnMrp: Boolean, isItemCodeSupported: Boolean = false,
		canShowUnitConversion: Boolean, isAliasNameEnabled: Boolean = false,
		taxCategoryNodeValue: String, hasSellingPriceFieldAccess: Boolean = true,
		hasPurchasePriceFieldAccess: Boolean = true
	): HashMap<String, Any> {
		val itemJson = JSONObject()
		itemJson.put("name", name)
		itemJson.put("inventory_valuation_method", inventory_valuation_method)
		itemJson.put("product_type", product_type)
		itemJson.put("sku", sku)
		if (isAliasNameEnabled) {
			itemJson.put("alias_name", aliasName)
		}

		itemJson.put("unit", this.unit)
		// unit_id goes out only with unit conversion shown, while the plain unit text is always
		// sent.
		if (canShowUnitConversion)
			itemJson.put("unit_id", unit_id)

		if (isItemCategoryEnabled)
			itemJson.put("category_id", category_id)
		itemJson.put("manufacturer", manufacturer)
		itemJson.put("brand", brand)
		itemJson.put("upc", upc)
		itemJson.put("part_number", part_number)
		itemJson.put("ean", ean)
		itemJson.put("isbn", isbn)

		// With decoupled item types, the three capability flags replace item_type, so the request
		// carries one form or the other, never both.
		if(canDecoupleItemType) {
			itemJson.put("can_be_sold", this.can_be_sold)
			itemJson.put("can_be_purchased", this.can_be_purchased)
			itemJson.put("track_inventory", this.track_inventory)
		} else {
			itemJson.put("item_type", item_type)
		}

		// Without selling-price field access, the rate key is left out entirely rather than sent
		// as null or zero.
		if (hasSellingPriceFieldAccess) {
			itemJson.put("rate", rate)
		}

		if (isMrpEnabled) {
			itemJson.put("label_rate", label_rate)
		}
		itemJson.put("account_id", account_id)
		itemJson.put("description", description)
		if (isPhysicalValuationEnabled)
			itemJson.put("intermediate_account_id", intermediate_account_id)
		if ("com.zoho.erp.retail" != "com.zoho.zsm") {
			itemJson.put("inventory_account_id", inventory_account_id)
			itemJson.put("reorder_level", reorder_level)
			itemJson.put("vendor_id", vendor_id)
			itemJson.put("is_returnable", is_returnable)
			if (hasPurchasePriceFieldAccess) {
				itemJson.put("purchase_rate", purchase_rate)
			}
			itemJson.put("purchase_account_id", purchase_account_id)
			itemJson.put("purchase_description", purchase_description)
		}
		// Gated by a named feature lookup instead of by a parameter like the flags around it.
		if (InvoiceFeatureAccess.isFeatureEnabled("purchase_receives"))
			itemJson.put("is_receivable", is_receivable)
		if (isSerialNumberEnabled)
			itemJson.put("track_serial_number", track_serial_number)
		if (isBatchTrackingEnabled)
			itemJson.put("track_batch_number", track_batch_number)

		if (isStorageLocationEnabled)
			itemJson.put("is_storage_location_enabled", is_storage_location_enabled)

		val requestJsonUtil = InventoryRequestJson

		// Item-level opening stock sends a single stock figure and rate on the item itself, with
		// serials and batches at the top level. The else branch instead builds one entry per
		// location.
		if (isItemLevelOpeningStock) {

			itemJson.put("initial_stock", initial_stock)
			itemJson.put("initial_stock_rate", initial_stock_rate)

			// Serial numbers are sent only when the organisation setting and the item's own
			// tracking flag are both on; otherwise serialJson is null and the key is dropped. With
			// tracking on but no serials, an empty array is still sent.
			val hasSerial = (isSerialNumberEnabled && track_serial_number)
			val serialList = serial_numbers
			val serialJson = if (hasSerial) JSONArray().apply {
				if (StringUtils.isNotEmptyList(serialList)) {
					for (serial in serialList!!) {
						put(serial)
					}
				}
			} else null
			itemJson.put("serial_numbers", serialJson)

			val hasBatch = (isBatchTrackingEnabled && track_batch_number)
			val batchList = batches
			// Each batch reuses InventoryRequestJson's JSON form and adds batch_in_id and
			// in_quantity on top of it.
			val batchesJson = if (hasBatch) JSONArray().apply {
				if (StringUtils.isNotEmptyList(batchList)) {
					for (b in batchList!!) {
						val bj = requestJsonUtil.batchDetailsToJson(b)
						bj.put("batch_in_id", b.batch_in_id)
						bj.put("in_quantity", b.in_quantity)
						put(bj)
					}
				}
			} else null
			itemJson.put("batches", batchesJson)
		} else {
			val warehousesJson = JSONArray()
			var whList: MutableList<WarehouseLocation>? = getLocationList()
			// Only locations with a non-empty initialStock become entries; the rest are dropped
			// before the loop.
			whList = whList?.filter { StringUtils.isNotEmpty(it.initialStock) }?.toMutableList()
			if (!whList.isNullOrEmpty()) {
				for (selWh in whList) {
					val whJson = JSONObject()
					whJson.put(LocationIdHelper.getLocationOrWarehouseIdKey(), selWh.getLocationId())
					whJson.put("initial_stock", selWh.initialStock)
					whJson.put("initial_stock_rate", selWh.initialStockRate)
					// Storage details apply only when both this location and the item enable
					// storage.
					val isStorageEnabled = (selWh.isStorageLocationEnabled && is_storage_location_enabled)

					// Batch tracking wins over serial tracking, so an item with both flags sends
					// batches and no serial list. Serial numbers go inside storage entries when
					// storage applies, and directly on the location otherwise.
					if (isBatchTrackingEnabled && track_batch_number) {
						requestJsonUtil.putBatchDetails(whJson, selWh.batches, "items", isStorageEnabled)
					} else if (isSerialNumberEnabled && track_serial_number) {
						if (isStorageEnabled) {
							requestJsonUtil.putStorageDetails(whJson, selWh.storages, "items", shouldAddSerialNumbers = true)
						} else {
							requestJsonUtil.putSerialNumbers(whJson, selWh.serialNumbers, "items", null)
						}
					} else if (isStorageEnabled) {
						requestJsonUtil.putStorageDetails(whJson, selWh.storages, "items")
					}
					warehousesJson.put(whJson)
				}
			} else {
				// When no location has stock, one placeholder entry with empty stock strings is
				// sent for the first location. With no locations at all its id is null, so the id
				// key is dropped and only the empty stock fields remain.
				val whJson = JSONObject()
				whJson.put(LocationIdHelper.getLocationOrWarehouseIdKey(), getLocationList()?.getOrNull(0)?.getLocationId())
				whJson.put("initial_stock", "")
				whJson.put("initial_stock_rate", "")
				warehousesJson.put(whJson)
			}

			// The array goes under the key that matches the list getLocationList read, so the list
			// and its key always agree.
			if (LocationIdHelper.cachedLocationEnabled == null) {
				LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
			}
			itemJson.put(if (LocationIdHelper.cachedLocationEnabled ?: false) "locations" else "warehouses",
				warehousesJson)
		}

		// Only the first three attributes map to flat keys; any further ones get the null pair and
		// are skipped.
		if (!attributes.isNullOrEmpty()) {
			attributes?.forEachIndexed { index, attribute ->
				val (nameKey, optionKey) = when (index) {
					0 -> "attribute_name1" to "attribute_option_name1"
					1 -> "attribute_name2" to "attribute_option_name2"
					2 -> "attribute_name3" to "attribute_option_name3"
					else -> null to null
				}
				nameKey?.let { itemJson.put(it, attribute.name) }
				optionKey?.let { itemJson.put(it, attribute.selected_option_name) }
			}
		}

		if ("com.zoho.erp.retail" != "com.zoho.procurement") {
			// Package details go out as a nested object with the units and four measures; no key
			// is sent when package_details is null.
			package_details?.let { details ->
				val packageDetailsJson = JSONObject()
				packageDetailsJson.put("dimension_unit", details.dimension_unit)
				packageDetailsJson.put("weight_unit", details.weight_unit)
				packageDetailsJson.put("length", details.length)
				packageDetailsJson.put("width", details.width)
				packageDetailsJson.put("height", details.height)
				packageDetailsJson.put("weight", details.weight)
				itemJson.put("package_details", packageDetailsJson)
			}
		} else {
			itemJson.remove("inventory_account_id")
			itemJson.remove("initial_stock")
			itemJson.remove("initial_stock_rate")
		}

		custom_fields?.let { fields ->
			itemJson.put("custom_fields", requestJsonUtil.customFieldsToJson(fields))
		}

		// Component items are written first and service items after them, all into one
		// mapped_items array, each with only line_item_id, item_id and quantity. The array is sent
		// even when both lists are null, as an empty array.
		if (isCompositeItem) {
			val mappedItems = JSONArray()
			composite_component_items?.let { updateLineItemJsonObj(mappedItems, it) }
			composite_service_items?.let { updateLineItemJsonObj(mappedItems, it) }
			if (isKitItemSupported) itemJson.put("combo_type", combo_type)
			itemJson.put("mapped_items", mappedItems)
		}

		// Only with eTIMS enabled are the origin country, package unit and classification codes
		// added.
		if (isKenyaEtimsEnabled) {
			itemJson.put("origin_country_code", origin_country_code)
			itemJson.put("package_unit_code", package_unit_code)
			itemJson.put("item_classification_code", item_classification_code)
		}

		if (isItemCodeSupported) {
			itemCode?.takeIf { it.isNotEmpty() }?.let { itemCodeMap ->
				val codeJson = JSONObject()
				for ((key, value) in itemCodeMap)
					codeJson.put(key, value)
				itemJson.put("item_code", codeJson)
			}
		}

		// A null recognition type drops the recognition_type key but still falls to the else
		// branch, which sends the rule id and the deferred account id.
		if (canShowRevenueRecognition) {
			val recognitionType = this.revenue_recognition_type
			itemJson.put("recognition_type", recognitionType)
			
			when (recognitionType) {
				"manual" -> {
					itemJson.put("revenue_recognition_deferred_account_id", revenue_recognition_deferred_account_id)
				}
				"exclude" -> {
					// do not add any fields in case of exclude
				}
				else -> { // Selecting a revenue recognition rule
					itemJson.put("revenue_recognition_rule_id", revenue_recognition_rule_id)
					itemJson.put("revenue_recognition_deferred_account_id", revenue_recognition_deferred_account_id)
				}
			}
		}

		// Only the branch for the given version runs, and versions not listed add no tax keys
		// here.
		if (isTaxConfigured) {
			when (version) {
				Version.australia -> {
					if (isAvalaraEnabled) {
						itemJson.put("avatax_tax_code", avatax_tax_code)
					} else {
						itemJson.put("is_taxable", is_taxable)
						itemJson.put("tax_exemption_code", tax_exemption_code)
					}
				}
				// The branches are tried in order: Avalara, then tax rules, then the plain taxable
				// flag. Tax rules apply only to Canada, so a US item with tax rules on and
				// automation off gets is_taxable and tax_exemption_code instead. With automation
				// on and Avalara off, no branch adds anything.
				Version.canada, Version.us -> {
					if (isAvalaraEnabled) {
						itemJson.put("avatax_tax_code", avatax_tax_code)
					} else if (isTaxRulesEnabled && version == Version.canada && !isTaxAutomationEnabled) {
						itemJson.put("sales_tax_rule_id", sales_tax_rule_id)
						itemJson.put("purchase_tax_rule_id", purchase_tax_rule_id)
					} else if (!isTaxAutomationEnabled) {
						itemJson.put("is_taxable", is_taxable)
						itemJson.put("tax_exemption_code", tax_exemption_code)
					}
				}
				// These versions send only the sales tax id here; purchase tax fields for some of
				// them follow below.
				Version.global, Version.global_moss, Version.uk, Version.eu, Version.uae,
				Version.saudiarabia, Version.bahrain, Version.oman, Version.germany -> {
					itemJson.put("tax_id", tax_id)
				}
				Version.mx -> {
					itemJson.put("sat_item_key_code", sat_item_key_code)
					itemJson.put("unitkey_code", unit_key_code)
					itemJson.put("sales_tax_rule_id", sales_tax_rule_id)
					itemJson.put("purchase_tax_rule_id", purchase_tax_rule_id)
				}
				Version.kenya, Version.southafrica -> {
					itemJson.put("hsn_or_sac", hsn_or_sac)
					itemJson.put("sales_tax_rule_id", sales_tax_rule_id)
					itemJson.put("purchase_tax_rule_id", purchase_tax_rule_id)
				}
				Version.india -> {
					itemJson.put("hsn_or_sac", hsn_or_sac)
					itemJson.put("is_taxable", is_taxable)
					itemJson.put("taxability_type", taxabilityType)

                    // Per-tax preferences are sent only for a taxable item whose taxability type
                    // is none. Every other case, including a taxable item with another type, sends
                    // the exemption code instead.
                    if (is_taxable && taxabilityType == "none"){
                        item_tax_preferences?.let{ preferences ->
                            val taxPreferencesArray = JSONArray()
                            for (preference in preferences) {
                                val preferenceJson = JSONObject()
                                preferenceJson.put("tax_id", preference.tax_id)
                                preferenceJson.put("tax_specification", preference.tax_specification)
                                taxPreferencesArray.put(preferenceJson)
                            }
                            itemJson.put("item_tax_preferences", taxPreferencesArray)
                        }
                    }else {
                        itemJson.put("tax_exemption_code", tax_exemption_code)
                    }

					if (canCalculateTaxOnMrp) {
						itemJson.put("is_tax_calculation_on_label_price", isTaxCalculationOnLabelPrice)
					}
				}
				else -> {}
			}
		}

		// Runs outside the isTaxConfigured check, so these three versions always carry the
		// purchase tax id and both rule ids.
		if (version == Version.global || version == Version.global_moss || version == Version.germany) {
			itemJson.put("purchase_tax_id", purchase_tax_id)
			itemJson.put("sales_tax_rule_id", sales_tax_rule_id)
			itemJson.put("purchase_tax_rule_id", purchase_tax_rule_id)
		}

		if (isTaxAutomationEnabled) {
			// With productTaxCategory null the key is dropped; otherwise the category builds its
			// own JSON for taxCategoryNodeValue.
			itemJson.put("product_tax_category", productTaxCategory?.constructJsonForProductCategory(taxCategoryNodeValue))
		}

		val attachDocumentMap = HashMap<String, Any>()
		attachDocumentMap["json"] = itemJson.toString()
		// Only documents with a non-empty local path are listed, and a null documents list gives
		// an empty list.
		attachDocumentMap["docPath"] = (documents ?: arrayListOf())
			.filter { !TextUtils.isEmpty(it.fileLocalPath) }
			.map { it.fileLocalPath }
			.toMutableList()
		attachDocumentMap["keyToUploadDocument"] = "image"
		return attachDocumentMap
	}

	/**
	 * Appends to the array passed in, so the two calls in constructItemJson collect components and
	 * services in one array.
	 */
	private fun updateLineItemJsonObj(itemArr: JSONArray, list: ArrayList<LineItem>) {
		for (li in list) {
			val json = JSONObject()
			json.put("line_item_id", li.line_item_id)
			json.put("item_id", li.item_id)
			json.put("quantity", li.quantity)
			itemArr.put(json)
		}
	}

	/**
	 * Builds a request that moves the image at imagePosition to order 0. imagePosition must be a
	 * valid index into documents, or the lookup throws. The first document takes the chosen one's
	 * old position and the others keep their index. With three documents and imagePosition 2,
	 * document 2 gets 0, document 0 gets 2 and document 1 stays at 1. When documents is null the
	 * returned map is empty.
	 */
	fun constructReorderJson(imagePosition: Int): HashMap<String, Any> {
		val itemJsonObj = JSONObject()
		val attachDocumentMap = HashMap<String, Any>()

		documents?.let { docs ->
			val docsJsonArr = JSONArray()
			val docJson = JSONObject()
			docJson.put("document_id", docs[imagePosition].documentID)
			docJson.put("order", 0)
			docsJsonArr.put(docJson)
			for ((i, doc) in docs.withIndex()) {
				// Documents with an empty id are skipped, and so is the chosen one, since it was
				// already written first.
				if (!TextUtils.isEmpty(doc.documentID) && i != imagePosition) {
					val docJSON = JSONObject()
					docJSON.put("document_id", doc.documentID)
					if (i == 0) {
						docJSON.put("order", imagePosition)
					} else docJSON.put("order", i)
					docsJsonArr.put(docJSON)
				}
			}
			itemJsonObj.put("documents", docsJsonArr)
			attachDocumentMap["json"] = itemJsonObj.toString()
			attachDocumentMap["image_position"] = imagePosition
		}
		return attachDocumentMap
	}

	/**
	 * Shows "-" when there is no category, or when its display value for the language code stored
	 * in preferences is blank.
	 */
	fun getFormattedTaxCategoryValue(context: Context): String {
		return productTaxCategory?.getDisplayValue(PreferenceUtil.getLanguageCode(PreferenceUtil.getPreferences(context)))
			?.takeIf { it.isNotBlank() } ?: "-"
	}

	/**
	 * Null or empty input gives an empty string without reaching the formatter.
	 */
	fun getFormattedValue(value: String?): String {
		return if (DensityUtils.isNotEmpty(value)) {
			StringUtils.formatValue(value)
		} else ""
	}

	/**
	 * Only product_type goods gets the HSN label; null and every other value get the SAC label.
	 */
	fun getHSNFieldName(context: Context): String {
		return context.getString(
			if (product_type == "goods") R.string.hsn_code else R.string.sac_code
		)
	}

	/**
	 * A blank node name returns null without looking in the map.
	 */
	fun getItemCodeValue(valueNode: String?): String? {
		return if (valueNode.isNullOrBlank()) {
			null
		} else {
			itemCode?.get(valueNode)
		}
	}

	/**
	 * Creates the map on first use and sets itemCode back to null when the last code is removed,
	 * so this method never leaves an empty map. A blank value removes the node rather than storing
	 * it.
	 */
	fun setItemCodeValue(valueNode: String?, value: String?) {
		if (valueNode.isNullOrBlank()) return
		
		val codeMap = itemCode ?: HashMap()
		
		if (value.isNullOrBlank()) {
			codeMap.remove(valueNode)
		} else {
			codeMap[valueNode] = value
		}
		
		itemCode = if (codeMap.isEmpty()) null else codeMap
	}

    /**
     * The order of the branches matters. A taxable item with any type other than out_of_scope or
     * non_gst_supply, null included, reads as taxable. A taxable out_of_scope item falls through
     * to the fourth branch, and taxable non_gst_supply gets its own label. A non-taxable item
     * reads as non-taxable only for type none, and as tax exempt for every other type.
     */
    fun getTaxPreferenceText(context: Context): String {
        return when {
            is_taxable && taxabilityType != "out_of_scope" && taxabilityType != "non_gst_supply" -> {
                context.getString(R.string.taxable)
            }
            !is_taxable && taxabilityType == "none" -> {
                context.getString(R.string.non_taxable)
            }
            is_taxable && taxabilityType == "non_gst_supply" -> {
                context.getString(R.string.non_gst_supply)
            }
            is_taxable -> {
                context.getString(R.string.outof_scope)
            }
            else -> {
                context.getString(R.string.tax_exempt)
            }
        }
    }
}
