/*
 * Summary of an item for list display, built from a cursor row, an ItemDetails, a LineItem or
 * nothing, and mapped to JSON keys by Gson. The two canShow methods each combine a feature gate,
 * the item's sold or purchased flag and the presence of a formatted rate. So which constructor
 * filled the object decides what they return.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.FeatureGates
import java.io.Serializable

class ItemsList : Serializable {
    /**
     * When parsing, Gson reads either item_id or composite_item_id into this field, and it writes
     * the field under item_id.
     */
    @SerializedName(value = "item_id", alternate = ["composite_item_id"])
    var item_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("sku")
    var sku: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("stock_on_hand_formatted")
    var stock_on_hand_formatted: String? = null

    @SerializedName("is_combo_product")
    var is_combo_product = false

    @SerializedName("image_document_id")
    var image_document_id: String? = null

    @SerializedName("rate_formatted")
    var sales_rate_formatted: String? = null

    @SerializedName("purchase_rate_formatted")
    var purchase_rate_formatted: String? = null

    @SerializedName("can_be_sold")
    var can_be_sold = false

    @SerializedName("can_be_purchased")
    var can_be_purchased = false

    @SerializedName("track_inventory")
    var track_inventory = false

    @SerializedName("combo_type_formatted")
    var combo_type_formatted: String? = null

    @SerializedName("combo_type")
    var combo_type: String? = null

    /**
     * These have no SerializedName, so Gson uses the field names; only the LineItem constructor
     * assigns them, and itemRate stays null when priceDetails is absent.
     */
    var pricePreference: String? = null
    var itemRate: Double? = null

    /**
     * Several column names differ from the JSON keys: item_name, available_stock, sales_price and
     * purchase_price. Flags are stored as integers and only the value 1 counts as true, so 0 or 2
     * both give false.
     */
    constructor(cursor: Cursor) {
        item_id = cursor.getString(cursor.getColumnIndex("item_id"))
        name = cursor.getString(cursor.getColumnIndex("item_name"))
        sku = cursor.getString(cursor.getColumnIndex("sku"))
        unit = cursor.getString(cursor.getColumnIndex("unit"))
        status = cursor.getString(cursor.getColumnIndex("status"))
        stock_on_hand_formatted = cursor.getString(cursor.getColumnIndex("available_stock"))
        is_combo_product = cursor.getInt(cursor.getColumnIndex("is_combo_product")) == 1
        image_document_id = cursor.getString(cursor.getColumnIndex("image_document_id"))
        sales_rate_formatted = cursor.getString(cursor.getColumnIndex("sales_price"))
        purchase_rate_formatted = cursor.getString(cursor.getColumnIndex("purchase_price"))
        can_be_sold = cursor.getInt(cursor.getColumnIndex("can_be_sold")) == 1
        can_be_purchased = cursor.getInt(cursor.getColumnIndex("can_be_purchased")) == 1
        track_inventory = cursor.getInt(cursor.getColumnIndex("track_inventory")) == 1
        combo_type_formatted = cursor.getString(cursor.getColumnIndex("combo_type_formatted"))
        combo_type = cursor.getString(cursor.getColumnIndex("combo_type"))
    }

    constructor(details: ItemDetails) {
        item_id = details.item_id
        name = details.name
        sku = details.sku
        unit = details.unit
        status = details.status
        stock_on_hand_formatted = details.stock_on_hand_formatted
        is_combo_product = details.is_combo_product
        image_document_id = details.image_document_id
        sales_rate_formatted = details.rate_formatted
        purchase_rate_formatted = details.purchase_rate_formatted
        can_be_sold = details.can_be_sold
        can_be_purchased = details.can_be_purchased
        track_inventory = details.track_inventory
        combo_type_formatted = details.combo_type_formatted
        combo_type = details.combo_type
    }

    /**
     * Leaves every string null and every flag false.
     */
    constructor()

    /**
     * A null lineItem gives all-null fields. The flags stay false here, so canShowSalesRate and
     * canShowPurchaseRate return false for any object built from a line item, even when
     * sales_rate_formatted is set.
     */
    constructor(lineItem: LineItem?) {
        item_id = lineItem?.item_id
        name = lineItem?.name
        sku = lineItem?.sku
        unit = lineItem?.unit
        image_document_id = lineItem?.image_document_id
        sales_rate_formatted = lineItem?.rate_formatted
        pricePreference = lineItem?.pricePreference
        itemRate = lineItem?.priceDetails?.itemRate
    }

    /**
     * All three conditions must hold: for example, can_be_purchased true with
     * purchase_rate_formatted null or "" returns false, since TextUtils.isEmpty is true for both.
     */
    fun canShowPurchaseRate(): Boolean {
        return FeatureGates.isItemPurchaseInfoEnabled() && can_be_purchased && !TextUtils.isEmpty(
            purchase_rate_formatted
        )
    }

    fun canShowSalesRate(): Boolean {
        return FeatureGates.isItemSalesInfoEnabled() && can_be_sold && !TextUtils.isEmpty(
            sales_rate_formatted
        )
    }
}
