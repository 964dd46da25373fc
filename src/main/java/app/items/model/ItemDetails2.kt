/*
 * Item record built from one database cursor row and also annotated for Gson, so the same fields
 * line up with JSON keys. The constructor reads the cursor's current row by column name and does
 * not move the cursor, so the caller must position it on the wanted row first.
 */
package app.items.model

import android.database.Cursor
import com.google.gson.annotations.SerializedName

/**
 * Open so subclasses can extend it; every column named in init must exist in the cursor passed in.
 */
open class ItemDetails2(cursor: Cursor) {

    @SerializedName("item_id")
    var item_id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("sku")
    var sku: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("upc")
    var upc: String? = null

    @SerializedName("isbn")
    var isbn: String? = null

    @SerializedName("ean")
    var ean: String? = null

    @SerializedName("image_document_id")
    var image_document_id: String? = null

    @SerializedName("track_serial_number")
    var track_serial_number: Boolean = false

    @SerializedName("track_batch_number")
    var track_batch_number: Boolean = false

    @SerializedName("is_storage_location_enabled")
    var is_storage_location_enabled: Boolean = false

    @SerializedName("track_inventory")
    var track_inventory: Boolean = false

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("unit_id")
    var unit_id: String? = null

    @SerializedName("is_combo_product")
    var is_combo_product: Boolean = false

    @SerializedName("unit_group_id")
    var unit_group_id: String? = null

    @SerializedName("default_sales_unit_conversion_id")
    var default_sales_unit_conversion_id: String? = null

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a named column is missing, so a
     * query that lacks any one of these columns makes construction fail.
     */
    init {
        this.item_id = cursor.getString(cursor.getColumnIndexOrThrow("item_id"))
        // The name comes from the item_name column, not from a column called name.
        this.name = cursor.getString(cursor.getColumnIndexOrThrow("item_name"))
        this.sku = cursor.getString(cursor.getColumnIndexOrThrow("sku"))
        this.upc = cursor.getString(cursor.getColumnIndexOrThrow("upc"))
        this.isbn = cursor.getString(cursor.getColumnIndexOrThrow("isbn"))
        this.ean = cursor.getString(cursor.getColumnIndexOrThrow("ean"))
        this.image_document_id = cursor.getString(cursor.getColumnIndexOrThrow("image_document_id"))
        // Tracking flags are stored as integers and only exactly 1 counts as true; for example, 0
        // or 2 gives false. The column names differ from the field names.
        this.track_serial_number = cursor.getInt(cursor.getColumnIndexOrThrow("is_serial_tracked")) == 1
        this.track_batch_number = cursor.getInt(cursor.getColumnIndexOrThrow("is_batch_tracked")) == 1
        this.unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"))
        this.unit_id = cursor.getString(cursor.getColumnIndexOrThrow("unit_id"))
        this.unit_group_id = cursor.getString(cursor.getColumnIndexOrThrow("unit_group_id"))
        this.default_sales_unit_conversion_id =
            cursor.getString(cursor.getColumnIndexOrThrow("default_sales_unit_conversion_id"))
    }
}
