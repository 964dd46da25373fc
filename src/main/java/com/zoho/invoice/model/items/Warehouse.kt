/*
 * Implements WarehouseLocation over Gson-filled warehouse fields. The interface's location id and
 * name map onto warehouse_id and warehouse_name, and its stock, flag and list accessors read and
 * write private fields directly. Fields without SerializedName still go through Gson under their
 * own Kotlin names. Extra warehouse data such as the primary flag, status, permission, parent,
 * receiving storage and tax number sits in public properties outside the interface.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import java.io.Serializable

/** A warehouse of the organization, and an item's stock there. */
class Warehouse : Serializable, WarehouseLocation {
    @SerializedName("warehouse_id")
    var warehouse_id: String? = null

    @SerializedName("warehouse_name")
    var warehouse_name: String? = null

    /**
     * The location id is warehouse_id itself, so setLocationId and a direct write to warehouse_id
     * change the same value.
     */
    override fun getLocationId(): String? = warehouse_id

    override fun setLocationId(locationId: String?) {
        warehouse_id = locationId
    }

    override fun getLocationName(): String? = warehouse_name

    override fun setLocationName(locationName: String?) {
        warehouse_name = locationName
    }

    /**
     * Private and reached only through the interface accessors; false when the key is absent.
     */
    @SerializedName("is_storage_location_enabled")
    private var storageLocationEnabled: Boolean = false

    /**
     * Has no setter, so it is read from the response and never changed through this class.
     */
    @SerializedName("is_user_default_line_item_location")
    private var userDefaultLineItemLocation: Boolean = false

    /**
     * The stock figures arrive as text under three keys, read through
     * getLocationActualAvailableStockFormatted, getLocationAvailableStock and
     * getLocationActualAvailableStock, and none of them has a setter.
     */
    @SerializedName("location_actual_available_stock_formatted")
    private var actualAvailableStockFormatted: String? = null

    @SerializedName("location_available_stock")
    private var availableStock: String? = null

    @SerializedName("location_actual_available_stock")
    private var actualAvailableStock: String? = null

    /**
     * initial_stock and initial_stock_rate are kept as text and have setters, so values entered
     * for the item can be written back here.
     */
    @SerializedName("initial_stock")
    private var initialStock: String? = null

    @SerializedName("initial_stock_rate")
    private var initialStockRate: String? = null

    /**
     * With no SerializedName, these three fields go through Gson under their Kotlin names:
     * batches, storages and serialNumbers.
     */
    private var batches: ArrayList<BatchDetails>? = null
    private var storages: ArrayList<StorageDetails>? = null
    private var serialNumbers: ArrayList<String>? = null

    override fun isStorageLocationEnabled(): Boolean = storageLocationEnabled

    override fun setStorageLocationEnabled(storageLocationEnabled: Boolean) {
        this.storageLocationEnabled = storageLocationEnabled
    }

    override fun isUserDefaultLineItemLocation(): Boolean = userDefaultLineItemLocation

    override fun getLocationActualAvailableStockFormatted(): String? = actualAvailableStockFormatted

    override fun getLocationAvailableStock(): String? = availableStock

    override fun getLocationActualAvailableStock(): String? = actualAvailableStock

    override fun getInitialStock(): String? = initialStock

    override fun setInitialStock(initialStock: String?) {
        this.initialStock = initialStock
    }

    override fun getInitialStockRate(): String? = initialStockRate

    override fun setInitialStockRate(initialStockRate: String?) {
        this.initialStockRate = initialStockRate
    }

    override fun getBatches(): ArrayList<BatchDetails>? = batches

    /**
     * Stores the given list itself, so later changes to that list show up here.
     */
    override fun setBatches(batches: ArrayList<BatchDetails>?) {
        this.batches = batches
    }

    override fun getStorages(): ArrayList<StorageDetails>? = storages

    override fun setStorages(storages: ArrayList<StorageDetails>?) {
        this.storages = storages
    }

    override fun getSerialNumbers(): ArrayList<String>? = serialNumbers

    override fun setSerialNumbers(serialNumbers: ArrayList<String>?) {
        this.serialNumbers = serialNumbers
    }

    /**
     * False when the key is absent.
     */
    @SerializedName("is_primary")
    var is_primary: Boolean = false

    @SerializedName("status")
    var status: String? = null

    /**
     * A nullable Boolean, so a missing is_permitted_warehouse stays null, which is distinct from
     * false.
     */
    @SerializedName("is_permitted_warehouse")
    var is_permitted_warehouse: Boolean? = null

    /**
     * The annotation ties the Kotlin name parentID to the JSON key parent_id.
     */
    @SerializedName("parent_id")
    var parentID: String? = null

    @SerializedName("default_receiving_storage_id")
    var default_receiving_storage_id: String? = null

    @SerializedName("tax_reg_no")
    var tax_reg_no: String? = null
}
