/*
 * Builds the argument Bundles for the batch, storage-location and serial-number selection screens
 * of a line item. createSelectionBundle picks the lists and the "action" string for a request
 * kind. It calls createBundle for the keys every request shares, then addUnitConversionExtras for
 * the unit fields. When item is null, each list and flag is read from params instead.
 */
package app.einvoice

import android.os.Bundle
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * A null balanceQty becomes 0.0. The unit-conversion object is added only when the unit-conversion
 * setting is on and item has a non-empty unit_conversion_id.
 */
fun createBundle(item: LineItem?, balanceQty: Double?, module: String, txnMode: String?, warehouseId: String?, warehouseName: String?, isFromBarcode: Boolean, params: HashMap<String, Any?>): Bundle {
	val bundle = Bundle()
	bundle.putString("module", module)
	bundle.putString("warehouse_id", warehouseId)
	bundle.putString("warehouse", warehouseName)
	bundle.putDouble("total_quantity_required", balanceQty ?: 0.0)
	bundle.putBoolean("isFromBarcode", isFromBarcode)
	val isUnitConversionEnabled = PreferenceUtil.isEnabled(PreferenceUtil.getSettings(InvoiceUtil.getAppContext()))
	if (isUnitConversionEnabled && item != null && StringUtils.isNotEmpty(item.unit_conversion_id)) {
		val unitConversions = UnitConversions(item)
		bundle.putSerializable("unit_conversion_obj", unitConversions)
	}
	// Without an item, params["item_details"] is used, and a value that is not an ItemsList is
	// stored as null.
	if (item == null) {
		val itemsList = params["item_details"]
		bundle.putSerializable("item_details", itemsList as? ItemsList)
	} else {
		val itemsList = ItemsList(item)
		bundle.putSerializable("item_details", itemsList)
	}
	if (StringUtils.isNotEmpty(txnMode)) {
		bundle.putString("type", txnMode)
	}
	// Preferred bin keys are set only for the picklist module with a non-empty
	// preferred_storage_id, which cannot hold when item is null.
	if (module == "picklist" && StringUtils.isNotEmpty(item?.preferred_storage_id)) {
		bundle.putString("preferred_bin_id", item?.preferred_storage_id)
		bundle.putString("preferred_bin_name", item?.preferred_storage_name)
	}
	// Params are copied last, so a key here overwrites one written above; for example, params
	// {"module": "x"} replaces the module argument. Only Int, Boolean, String, Double, Float and
	// Long values are copied, so lists such as "batches" and null values are skipped and the
	// caller puts them itself.
	for (key in params.keys) {
		when (val value = params[key]) {
			is Int -> bundle.putInt(key, value)
			is Boolean -> bundle.putBoolean(key, value)
			is String -> bundle.putString(key, value)
			is Double -> bundle.putDouble(key, value)
			is Float -> bundle.putFloat(key, value)
			is Long -> bundle.putLong(key, value)
		}
	}
	return bundle
}


fun createSelectionBundle(requestAction: String, item: LineItem?, balanceQuantity: Double?, module: String, itemWarehouseName: String? = null, itemWarehouseId: String? = null, isFromBarcode: Boolean = false,
						  params: HashMap<String, Any?>): Bundle {
	// Explicit warehouse arguments win; the item's warehouse location name and ID are used only
	// when those arguments are null.
	val warehouseName = itemWarehouseName ?: item?.warehouseLocationName
	val itemWarehouseId = itemWarehouseId ?: item?.warehouseLocationID
	// action is the empty string for every request, so createBundle writes no "type" key from
	// here.
	val action = ""
	when (requestAction) {
		"batches" -> {
			val isAdvancedTrackingEnabled = TrackingHelper.isAdvancedTrackingOptional()
			val isOutgoingStorage = TrackingHelper.isOutgoingStorage(module, action)
			// With no item the flag comes from params, and "== true" turns a missing or
			// non-Boolean value into false.
			val isStorageLocationEnabled = (if (item == null) {
				params["is_storage_location_enabled"] as? Boolean
			} else {
				TrackingHelper.isStorageLocationApplicable(item, module, itemWarehouseId)
			}) == true
			val bundle = createBundle(item, balanceQuantity, module, action, itemWarehouseId, warehouseName, isFromBarcode, params)
			val batches = when {
				item == null -> params["batches"] as? ArrayList<*>
				module == "inventory_adjustments"
						&& action == "is_positive_adjustment" -> item.batches
				module == "inventory_adjustments"
						&& action != "is_positive_adjustment" -> item.selectedBatches
				else -> item.batches
			}
			if (StringUtils.hasItems(batches)) {
				bundle.putSerializable("batches", batches)
			}
			addUnitConversionExtras(bundle, item, params)
			// Outgoing modules get a "select_batch" action and the others an "add_batch" action;
			// each has a "with_storage" form chosen by isStorageLocationEnabled.
			if (isOutgoingStorage) {
				if (module == "packages" && StringUtils.isNotEmpty(item?.picklist_item_id)) {

					if (StringUtils.isNotEmpty(item?.unit) && item != null) {
						// Each picked batch's balance_quantity_unit is set to the item's unit on
						// the item's own objects before they go into the bundle.
						item.picklist_batches?.forEach {
							it.balance_quantity_unit = item.unit
						}
					}
					bundle.putSerializable("picked_batches", item?.picklist_batches)
					bundle.putBoolean("is_picked_tracking_details_selection", true)
				}
				if (isStorageLocationEnabled) {
					bundle.putString("action", "select_batch_with_storage_request")
				} else {
					bundle.putString("action", "select_batch_request")
				}
			} else {
				val returnBatches = item?.returnable_batches
				// Returnable batches restrict the screen only for sales_return_receive and
				// credit_notes, and only when canRestrictNewBatchInReturn holds and the list has
				// items.
				if ((module == "sales_return_receive" || module == "credit_notes")
						&& TrackingHelper.canRestrictNewBatchInReturn && StringUtils.hasItems(returnBatches)) {

					if (StringUtils.isNotEmpty(item?.unit) && item != null) {
						item.returnable_batches?.forEach {
							it.balance_quantity_unit = item.unit
						}
					}
					bundle.putSerializable("returnable_batches", item?.returnable_batches)
					bundle.putBoolean("is_return_new_batch_restricted", true)
				}
				if (isStorageLocationEnabled) {
					bundle.putString("action", "add_batch_with_storage_request")
				} else {
					bundle.putString("action", "add_batch_request")
				}
			}
			return bundle
		}
		"storages" -> {
			val bundle = createBundle(item, balanceQuantity, module, action, itemWarehouseId, warehouseName, isFromBarcode, params)
			val storageList = if (item == null) {
				params["storages"] as? ArrayList<*>
			} else {
				TrackingHelper.getStorageDetailsList(item, module, action, false)
			}
			if (StringUtils.hasItems(storageList)) {
				bundle.putSerializable("storages", storageList)
			}
			addUnitConversionExtras(bundle, item, params)
			bundle.putString("action", "storage_quantity_selection_request")
			return bundle
		}

		"serial_numbers" -> {
			val isAdvancedTrackingEnabled = TrackingHelper.isAdvancedTrackingOptional()
			val isOutgoingStorage = TrackingHelper.isOutgoingStorage(module, action)
			val isStorageLocationEnabled = (if (item == null) {
				params["is_storage_location_enabled"] as? Boolean
			} else {
				TrackingHelper.isStorageLocationApplicable(item, module, itemWarehouseId)
			}) == true
			val isSerialNumberReturnValidationEnabled = TrackingHelper.isSerialNumberReturnValidationEnabled
			val bundle = createBundle(item, balanceQuantity, module, action, itemWarehouseId, warehouseName, isFromBarcode, params)
			val serialNumbers = when {
				item == null -> params["serial_numbers"] as? ArrayList<*>
				module == "inventory_adjustments"
						&& action == "is_positive_adjustment" -> item.serial_numbers
				module == "inventory_adjustments"
						&& action != "is_positive_adjustment" -> item.selectedSerialNumbers
				else -> item.serial_numbers
			}
			if (StringUtils.hasItems(serialNumbers)) {
				bundle.putSerializable("serial_numbers", serialNumbers)
			}
			// Storages are added and the flag is written as true only when storage location
			// applies; when it does not, the flag can still arrive through params copied by
			// createBundle.
			if (isStorageLocationEnabled) {
				val storages = if (item == null) {
					params["storages"] as? ArrayList<*>
				} else {
					TrackingHelper.getStorageDetailsList(item, module, action, false)
				}
				if (StringUtils.hasItems(storages)) {
					bundle.putSerializable("storages", storages)
				}
				bundle.putBoolean("is_storage_location_enabled", true)
			}
			if (isOutgoingStorage) {
				// In packages, a picklisted item limits the choice to its picked serial numbers,
				// with restricted mode "picked".
				if (module == "packages" && StringUtils.isNotEmpty(item?.picklist_item_id)) {
					bundle.putSerializable("restricted_serial_numbers", item?.picklist_serial_numbers)
					bundle.putString("restricted_serial_mode", "picked")
				}
				bundle.putString("action", "select_serial_number_request")
			} else {
				val returnSerialNumbers = item?.returnable_serial_numbers
				val restrictReturnSerialNumbers = (module == "sales_return_receive" || module == "credit_notes")
						&& isSerialNumberReturnValidationEnabled && returnSerialNumbers != null
				if (restrictReturnSerialNumbers) {
					bundle.putSerializable("restricted_serial_numbers", item?.returnable_serial_numbers)
					bundle.putString("restricted_serial_mode", "returnable")
				}
				// Storage location takes precedence over the restriction. For example, storage off
				// with restriction off gives "add_serial_number_with_out_storage_request", storage
				// off with restriction on gives "select_serial_number_request", and storage on
				// gives "add_serial_number_request" either way.
				val request = when {
					isStorageLocationEnabled -> "add_serial_number_request"
					!restrictReturnSerialNumbers -> "add_serial_number_with_out_storage_request"
					else -> "select_serial_number_request"
				}
				bundle.putString("action", request)
			}
			return bundle
		}
	}
	// Any other requestAction returns an empty Bundle.
	return Bundle()
}

fun addUnitConversionExtras(bundle: Bundle, item: LineItem?, params: HashMap<String, Any?>?) {
	val settings = PreferenceUtil.getSettings(InvoiceUtil.getAppContext())
	// Nothing is added while the unit-conversion setting is off.
	if (PreferenceUtil.isEnabled(settings)) {
		if (StringUtils.isNotEmpty(item?.unit_conversion_id)) {
			bundle.putString("unit_conversion_id", item?.unit_conversion_id)
		}
		val isUnitModified = params!!["is_unit_modified"]
		// An absent key adds nothing, and a present value that is not a Boolean is written as
		// false.
		if (isUnitModified != null) {
			bundle.putBoolean("is_unit_modified", isUnitModified as? Boolean ?: false)
		}
	}
}
