/*
 * Binds the server's custom view response, with one EntityFilters property per module key plus a
 * list for custom module records. Gson matches each property to its key through @SerializedName,
 * so a module the response omits stays null. Each property must keep a distinct key, because Gson
 * refuses a class in which two fields claim the same JSON name.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The custom views (filters and sortable columns) the server defines for each module. */
class CustomViewInfo : Serializable {
    /**
     * Modules are separate properties rather than a map, so code that picks a module's filters
     * must name that module's property.
     */
    @SerializedName("approval")
    var approval: EntityFilters? = null

    @SerializedName("bill")
    var bill: EntityFilters? = null

    @SerializedName("bundle")
    var bundle: EntityFilters? = null

    @SerializedName("cash_in")
    var cash_in: EntityFilters? = null

    @SerializedName("creditnote")
    var creditnote: EntityFilters? = null

    @SerializedName("customer")
    var customer: EntityFilters? = null

    @SerializedName("customer_payment")
    var customer_payment: EntityFilters? = null

    @SerializedName("estimate")
    var estimate: EntityFilters? = null

    @SerializedName("expense")
    var expense: EntityFilters? = null

    @SerializedName("inventory_adjustment")
    var inventory_adjustment: EntityFilters? = null

    @SerializedName("inventorycount")
    var inventorycount: EntityFilters? = null

    @SerializedName("invoice")
    var invoice: EntityFilters? = null

    @SerializedName("item")
    var item: EntityFilters? = null

    @SerializedName("journal")
    var journal: EntityFilters? = null

    @SerializedName("payment_links")
    var payment_links: EntityFilters? = null

    @SerializedName("picklist")
    var picklist: EntityFilters? = null

    @SerializedName("procurement_approval_requests")
    var procurement_approval_requests: EntityFilters? = null

    @SerializedName("product")
    var product: EntityFilters? = null

    @SerializedName("project")
    var project: EntityFilters? = null

    @SerializedName("purchase_receive")
    var purchase_receive: EntityFilters? = null

    @SerializedName("purchase_request")
    var purchase_request: EntityFilters? = null

    @SerializedName("purchaseorder")
    var purchaseorder: EntityFilters? = null

    @SerializedName("recurring_invoice")
    var recurring_invoice: EntityFilters? = null

    @SerializedName("retainer_invoice")
    var retainer_invoice: EntityFilters? = null

    @SerializedName("sales_receipt")
    var sales_receipt: EntityFilters? = null

    @SerializedName("salesorder")
    var salesorder: EntityFilters? = null

    @SerializedName("salesreturn")
    var salesreturn: EntityFilters? = null

    @SerializedName("shipment_order")
    var shipment_order: EntityFilters? = null

    @SerializedName("subscriptions")
    var subscriptions: EntityFilters? = null

    @SerializedName("timesheet")
    var timesheet: EntityFilters? = null

    @SerializedName("transfer_order")
    var transfer_order: EntityFilters? = null

    @SerializedName("vendor")
    var vendor: EntityFilters? = null

    @SerializedName("vendor_credit")
    var vendor_credit: EntityFilters? = null

    @SerializedName("vendor_payment")
    var vendor_payment: EntityFilters? = null

    /**
     * The property raltatra is bound to the deliverychallan key, and the key, not the property
     * name, decides what Gson reads.
     */
    @SerializedName("deliverychallan")
    var raltatra: EntityFilters? = null

    /**
     * package is a Kotlin keyword, so the package key is bound to a property named packageFilter.
     */
    @SerializedName("package")
    var packageFilter: EntityFilters? = null

    /** The filters of each custom module record. */
    @SerializedName("cm_record_filters")
    var cmRecordFilters: ArrayList<CMRecordFilter>? = null

    /**
     * Declared as a nested class, not an inner one, so an instance holds no reference to a
     * CustomViewInfo. Gson can create it on its own, and Java serialization writes it without the
     * outer object. Each entry pairs one cmRecord value with its filters.
     */
    class CMRecordFilter : Serializable {
        @SerializedName("filter")
        var filter: EntityFilters? = null

        @SerializedName("cm_record")
        var cmRecord: String? = null
    }
}
