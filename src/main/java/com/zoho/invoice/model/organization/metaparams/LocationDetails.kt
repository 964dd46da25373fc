/*
 * Carries one location as Gson reads it and exposes it through the WarehouseLocation interface,
 * whose getters and setters map onto the same fields. The public snake case properties are read
 * and written directly. The private fields behind the is_ functions, and those whose interface
 * getters have no setter, hold only what Gson read. Stock quantities and rates are strings, not
 * numbers, and come in both a display-formatted form and a raw form.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import java.io.Serializable

/** A location (branch or warehouse location) of the organization, and an item's stock there. */
class LocationDetails : Serializable, WarehouseLocation {
    @SerializedName("location_id")
    var location_id: String? = null

    @SerializedName("location_name")
    var location_name: String? = null

    /**
     * This flag is distinct from userDefaultLineItemLocation further down, which comes from its
     * own key.
     */
    @SerializedName("is_user_default_location")
    var is_user_default_location: Boolean = false

    @SerializedName("tax_settings_id")
    var tax_settings_id: String? = null

    @SerializedName("parent_location_id")
    var parent_location_id: String? = null

    /** The kind of location, e.g. a business (branch) or a warehouse. */
    @SerializedName("type")
    var type: String? = null

    /** "active" or "inactive". */
    @SerializedName("status")
    var status: String? = null

    /** The item's stock available at this location, formatted for display. */
    @SerializedName("location_available_stock_formatted")
    var location_available_stock_formatted: String? = null

    @SerializedName("default_receiving_storage_id")
    var default_receiving_storage_id: String? = null

    @SerializedName("default_retail_pricebook_id")
    var default_retail_pricebook_id: String? = null

    @SerializedName("address")
    var address: LocationAddress? = null

    /**
     * The field is private, with only the is_ function below to read it, so outside code cannot
     * change it after parsing. An absent key leaves it false.
     */
    @SerializedName("is_location_active")
    private var locationActive: Boolean = false

    @SerializedName("is_einvoice_connected")
    private var einvoiceConnected: Boolean = false

    @SerializedName("is_permitted_location")
    private var permittedLocation: Boolean = false

    fun is_location_active(): Boolean = locationActive

    fun is_einvoice_connected(): Boolean = einvoiceConnected

    fun is_permitted_location(): Boolean = permittedLocation

    /**
     * The interface getter and setter work on location_id itself, so a value set through either
     * side is seen by the other, and the name below works the same way.
     */
    override fun getLocationId(): String? = location_id

    override fun setLocationId(locationId: String?) {
        location_id = locationId
    }

    override fun getLocationName(): String? = location_name

    override fun setLocationName(locationName: String?) {
        location_name = locationName
    }

    @SerializedName("is_storage_location_enabled")
    private var storageLocationEnabled: Boolean = false

    @SerializedName("is_user_default_line_item_location")
    private var userDefaultLineItemLocation: Boolean = false

    /**
     * The formatted string is for display. The raw values below come from separate keys and are
     * stored as sent, so none is derived from another.
     */
    @SerializedName("location_actual_available_stock_formatted")
    private var actualAvailableStockFormatted: String? = null

    @SerializedName("location_available_stock")
    private var availableStock: String? = null

    @SerializedName("location_actual_available_stock")
    private var actualAvailableStock: String? = null

    @SerializedName("location_stock_on_hand")
    var locationStockOnHand: String? = null

    /**
     * Unlike the other stock values, initial stock and its rate have interface setters, so callers
     * can write them as well as read them.
     */
    @SerializedName("initial_stock")
    private var initialStock: String? = null

    @SerializedName("initial_stock_rate")
    private var initialStockRate: String? = null

    private var batches: ArrayList<BatchDetails>? = null
    private var storages: ArrayList<StorageDetails>? = null
    private var serialNumbers: ArrayList<String>? = null

    override fun isStorageLocationEnabled(): Boolean = storageLocationEnabled

    override fun setStorageLocationEnabled(storageLocationEnabled: Boolean) {
        this.storageLocationEnabled = storageLocationEnabled
    }

    /**
     * This flag is read-only through the interface. With no setter here, it holds what Gson read,
     * or false.
     */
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

    /** The postal address of a location. */
    class LocationAddress : Serializable {
        @SerializedName("state_code")
        var stateCode: String? = null

        @SerializedName("state")
        var state: String? = null

        @SerializedName("country")
        var country: String? = null

        @SerializedName("street_address1")
        var streetOne: String? = null

        @SerializedName("street_address2")
        var streetTwo: String? = null

        @SerializedName("city")
        var city: String? = null

        /**
         * The zip is kept as a string, so leading zeros in a postal code are preserved.
         */
        @SerializedName("zip")
        var zip: String? = null

        @SerializedName("phone")
        var phone: String? = null
    }
}
