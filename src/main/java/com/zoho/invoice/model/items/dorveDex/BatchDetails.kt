/*
 * Holds one inventory batch record as Gson maps it from JSON; a batch can also be read from a
 * database cursor row or copied from another batch. setStorages and getStorages choose among three
 * storage lists using the module and type strings, so both must be called with matching arguments
 * to reach the same list. Quantities go to the in or out field according to the stock-out flag.
 * The id returned by getWarehouseLocationID depends on a flag cached process-wide in
 * LocationIdHelper. The custom-field check is cached per object until the custom field list is
 * replaced.
 */
package com.zoho.invoice.model.items.dorveDex

import android.database.Cursor
import androidx.camera.core.impl.utils.a_2
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import java.io.Serializable

@StabilityInferred(parameters = 0)
class BatchDetails: Serializable {
    @SerializedName("balance_picked_quantity")
    var balance_picked_quantity: Double? = null

    @SerializedName("counted_quantity")
    var counted_quantity: Double? = null

    @SerializedName("batch_in_number")
    var batch_in_number: String? = null

    @SerializedName("out_quantity")
    var out_quantity: Double? = null

    @SerializedName("lot_id")
    var lot_id: String? = null

    @SerializedName("storages")
    var storages: ArrayList<StorageDetails>? = null

    @SerializedName("batch_in_id")
    var batch_in_id: String? = null

    @SerializedName("in_quantity")
    var in_quantity: Double? = null

    @SerializedName("manufactured_date")
    var manufactured_date: String? = null

    @SerializedName("invoiced_quantity")
    var invoiced_quantity: Double? = null

    @SerializedName("batch_id")
    var batch_id: String? = null

    @SerializedName("manufactured_date_formatted")
    var manufactured_date_formatted: String? = null

    /**
     * Cached answer of hasDisplayableCustomFields, where null means not yet computed; only the
     * batch_custom_fields setter resets it.
     */
    private var mHasDisplayableCustomFields: Boolean? = null

    @SerializedName("expiry_date_formatted")
    var expiry_date_formatted: String? = null

    @SerializedName("balance_quantity")
    var balance_quantity: Double? = null

    @SerializedName("manufacturer_batch_number")
    var manufacturer_batch_number: String? = null

    @SerializedName("sales_rate")
    var sales_rate: String? = null

    @SerializedName("sales_rate_formatted")
    var sales_rate_formatted: String? = null

    @SerializedName("label_rate")
    var label_rate: String? = null

    @SerializedName("label_rate_formatted")
    var label_rate_formatted: String? = null

    /**
     * Private, and read only through getWarehouseLocationID, which returns it unless the location
     * flag is true.
     */
    @SerializedName("warehouse_id")
    private var warehouse_id: String? = null

    @SerializedName("external_batch_number")
    var external_batch_number: String? = null

    @SerializedName("to_storages")
    var to_storages: ArrayList<StorageDetails>? = null

    @SerializedName("item_id")
    var item_id: String? = null

    @SerializedName("manufacturer_date_formatted")
    var manufacturer_date_formatted: String? = null

    @SerializedName("batch_in_number_id")
    var batch_in_number_id: String? = null

    @SerializedName("can_edit_destination_batch")
    var can_edit_destination_batch: Boolean = false

    @SerializedName("returnable_quantity")
    var returnable_quantity: String? = null

    @SerializedName("expiry_date")
    var expiry_date: String? = null

    @SerializedName("batch_out_id")
    var batch_out_id: String? = null

    @SerializedName("from_storages")
    var from_storages: ArrayList<StorageDetails>? = null

    @SerializedName("manufacturer_date")
    var manufacturer_date: String? = null

    @SerializedName("balance_quantity_unit")
    var balance_quantity_unit: String? = null

    @SerializedName("location_id")
    private var location_id: String? = null

    @SerializedName("batch_custom_fields")
    var batch_custom_fields: ArrayList<CustomField>? = null
        set(value) {
            field = value
            // Invalidate the cached result of hasDisplayableCustomFields()
            mHasDisplayableCustomFields = null
        }

    @SerializedName("batch_number")
    var batch_number: String? = null

    var showRemoveStorageOption: Boolean = false

    var showDestRemoveStorageOption: Boolean = false

    constructor() {}

    /**
     * Reads the cursor's current row, so the cursor must already be positioned. With isStockCount
     * true, the default, only batch_number and counted_quantity are read and every other field
     * stays null. getColumnIndexOrThrow throws IllegalArgumentException when a named column is
     * absent.
     */
    constructor(cursor: Cursor, isStockCount:Boolean = true) {
        if (isStockCount) {
            batch_number = cursor.getString(cursor.getColumnIndexOrThrow("batch_number"))
            counted_quantity = cursor.getDouble(cursor.getColumnIndexOrThrow("counted_quantity"))
            return
        }

        batch_id = cursor.getString(cursor
                .getColumnIndexOrThrow("batch_id"))

        batch_in_id = cursor.getString(cursor
                .getColumnIndexOrThrow("batch_in_id"))

        batch_number = cursor.getString(cursor
                .getColumnIndexOrThrow("batch_number"))

        // The manufactured_date and expiry_date columns are stored in the formatted fields, and
        // the raw date fields stay null.
        manufactured_date_formatted = cursor.getString(cursor
                .getColumnIndexOrThrow("manufactured_date"))

        expiry_date_formatted = cursor.getString(cursor
                .getColumnIndexOrThrow("expiry_date"))

        // No isNull check is made here, unlike the rate columns below, so balance_quantity takes
        // whatever getDouble returns for a SQL NULL.
        balance_quantity = cursor.getDouble(cursor
                .getColumnIndexOrThrow("balance_quantity"))

        // Each rate column is checked with isNull first so that a SQL NULL stays null.
        val col = cursor.getColumnIndexOrThrow("batch_sales_rate")
        sales_rate = if (cursor.isNull(col)) null else cursor.getString(col)

        val column2 = cursor.getColumnIndexOrThrow("batch_sales_rate_formatted")
        sales_rate_formatted = if (cursor.isNull(column2)) null else cursor.getString(column2)

        val column3 = cursor.getColumnIndexOrThrow("batch_label_rate")
        label_rate = if (cursor.isNull(column3)) null else cursor.getString(column3)

        val column4 = cursor.getColumnIndexOrThrow("batch_label_rate_formatted")
        label_rate_formatted = if (cursor.isNull(column4)) null else cursor.getString(column4)
    }


    /**
     * Copies only the fields listed; ids such as batch_in_id, in_quantity and all three storage
     * lists start null. batch_custom_fields is assigned by reference, so both objects share one
     * list.
     */
    constructor(details: BatchDetails) {
        this.batch_id = details.batch_id
        this.batch_number = details.batch_number
        this.external_batch_number = details.external_batch_number
        this.expiry_date_formatted = details.expiry_date_formatted
        this.manufacturer_date_formatted = details.manufacturer_date_formatted
        this.returnable_quantity = details.returnable_quantity
        this.balance_quantity_unit = details.balance_quantity_unit
        this.out_quantity = details.out_quantity
        this.batch_custom_fields = details.batch_custom_fields
        this.sales_rate = details.sales_rate
        this.sales_rate_formatted = details.sales_rate_formatted
        this.label_rate = details.label_rate
        this.label_rate_formatted = details.label_rate_formatted
    }


    /**
     * For module "transfer_orders" or "moveorders", type "source_warehouse" or "source_storage"
     * writes from_storages and any other type writes to_storages. Every other module writes
     * storages, whatever the type.
     */
    fun setStorages(module: String, type:String, storages: ArrayList<StorageDetails>?) {
        if (module == "transfer_orders" || module == "moveorders") {
            if (type == "source_warehouse" || type == "source_storage") {
                from_storages = storages
            } else {
                to_storages = storages
            }
        } else {
            this.storages = storages
        }
    }

    /**
     * Mirrors setStorages. For example, module "moveorders" with type "destination_storage"
     * returns to_storages, and a null module returns storages.
     */
    fun getStorages(module: String?, type:String?): ArrayList<StorageDetails>? {
        return if (module == "transfer_orders" || module == "moveorders") {
            if (type == "source_warehouse" || type == "source_storage") {
                from_storages
            } else {
                to_storages
            }
        } else {
            storages
        }
    }

    /**
     * Round-trips through JSON with the shared Gson instance, so the result gets its own lists
     * instead of sharing them as the copy constructor does. Gson sets fields by reflection, so the
     * batch_custom_fields setter does not run while parsing.
     */
    fun deepClone(): BatchDetails {
        return BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(this), BatchDetails::class.java)
    }

    fun getQuantity(isStockOut: Boolean): Double? {
        return if (isStockOut) {
            out_quantity
        } else {
            in_quantity
        }
    }

    /** Sets the out quantity for a stock out, otherwise the in quantity (the one getQuantity reads). */
    fun setQuantity(quantity: Double?, isStockOut: Boolean) {
        if (isStockOut) {
            out_quantity = quantity
        } else {
            in_quantity = quantity
        }
    }

    /**
     * On the first call from any object, the flag is computed by a_2.c and kept in
     * LocationIdHelper.cachedLocationEnabled, which SerialNumberDetails shares. Only true selects
     * location_id.
     */
    fun getWarehouseLocationID(): String? {
        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
        }
        return if (LocationIdHelper.cachedLocationEnabled == true) {
            location_id
        } else {
            warehouse_id
        }
    }

    /**
     * When the list is null or empty, the result is false. Editing entries inside the existing
     * list leaves a stale cached value; only assigning a new list resets it.
     */
    fun hasDisplayableCustomFields(): Boolean {
        if (mHasDisplayableCustomFields != null) {
            return mHasDisplayableCustomFields!!
        }

        val customFields = this.batch_custom_fields

        val result = customFields
            ?.any { isCustomFieldDisplayable(it) } ?: false

        mHasDisplayableCustomFields = result

        return result
    }

    /**
     * A field counts only when it has a non-empty label and some value: a non-empty value other
     * than the literal "[]", or a non-empty ms_value or mslValues. For example, label "Grade" with
     * value "[]" and both lists empty gives false, while value "A" gives true.
     */
    fun isCustomFieldDisplayable(customField: CustomField): Boolean {
        val hasValue = (StringUtils.isNotEmpty(customField.value) && customField.value != "[]") ||
                !customField.ms_value.isNullOrEmpty() || !customField.mslValues.isNullOrEmpty()

        return StringUtils.isNotEmpty(customField.label) && hasValue
    }
}
