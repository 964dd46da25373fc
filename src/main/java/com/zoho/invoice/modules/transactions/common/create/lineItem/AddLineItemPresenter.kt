package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.google.gson.Gson

/**
 * Holds the line item being added or edited and the options it was opened with. The line item
 * comes in the arguments under "line_item"; without it a new, empty line is edited.
 */
class AddLineItemPresenter : BasePresenter<AddLineItemFragment>(), ApiResponseListener {

    var lineItem: LineItem? = null
    var moduleName: String? = null
    var selectedTaxId: String? = null

    /** The product tax category picked for the line (its item's category, when saved on the item). */
    var selectedProductTaxCategory: com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory? = null

    /** The transaction's type the line belongs to (as the opening screen passes it); its reporting tags show only with one. */
    var transactionType: String? = null

    /**
     * Set when the line's unit changed after batches or storages were picked for it: their
     * quantities are in the old unit and are to be checked again.
     */
    var inventoryUpdatePending = false

    /** The stored values of the organization's item code (HSN/SAC and the like) the line can take. */
    @Suppress("UNCHECKED_CAST")
    val classificationCodes: ArrayList<com.zoho.invoice.model.items.ItemClassificationCodeValue>?
        get() = mDataBaseAccessor.getObjectArrayFromDB("item_code_values") as? ArrayList<com.zoho.invoice.model.items.ItemClassificationCodeValue>

    /** Whether the line's module is on the sales side (purchase orders, bills and vendor credits are not). */
    val isSales: Boolean
        get() = moduleName != "purchase_order" && moduleName != "bills" && moduleName != "vendor_credits"

    /** The discount accounts of the line's side (purchase modules use the purchase accounts); read off the main thread. */
    val discountAccountSource: Lazy<com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler> = lazy {
        com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler(mSharedPreference, mDataBaseAccessor, isSales)
            .apply { discountAccountId = lineItem?.discountAccountID }
    }

    fun initialize(arguments: Bundle?) {
        lineItem = arguments?.getSerializable("line_item") as? LineItem ?: LineItem()
        moduleName = arguments?.getString("entity")
        selectedTaxId = lineItem?.tax_id
        transactionType = arguments?.getString("transaction_type")
        isCustomerSelected = arguments?.getBoolean("is_customer_selected", false) ?: false
        isCustomerTaxable = arguments?.getBoolean("is_customer_taxable", true) ?: true
    }

    /**
     * Whether the form had a customer picked, and whether that customer is taxable, when the
     * editor opened; the tax picker asks for a customer (and a taxable one) first in the editions
     * that tax by customer.
     */
    var isCustomerSelected = false
    var isCustomerTaxable = true

    fun getVersion(): Version = AppUtils.getVersion(mSharedPreference)

    /** Units can be converted only when the organisation uses unit conversion and the line has an item. */
    fun isUnitConversionApplicable(): Boolean =
        PreferenceUtil.isUnitConversionEnabled(mSharedPreference) && !lineItem?.item_id.isNullOrEmpty()

    /** The warehouses or locations the line's item is stocked in. */
    fun getWarehouseLocations(): ArrayList<WarehouseLocation>? = lineItem?.getLocations()?.let { ArrayList(it) }

    /**
     * The line's unit conversion (its base unit, unit group and chosen conversion), from the
     * stored conversions; null when none matches.
     */
    fun getUnitConversion(): UnitConversions? {
        val item = lineItem ?: return null
        val unitConversionHashMap = HashMap<String, Any?>()
        unitConversionHashMap["unit_id"] = item.base_unit_id
        unitConversionHashMap["unit_group_id"] = item.unit_group_id
        unitConversionHashMap["unit_conversion_id"] = item.unit_conversion_id
        return mDataBaseAccessor.getObjectFromDB("item_unit_conversions", null, null, null, null, unitConversionHashMap) as? UnitConversions
    }

    /** The price list the line is priced from; empty when the line takes the item's own rate. */
    fun getPriceBookId(): String? = lineItem?.pricebook_id

    /**
     * Asks for the item's rate in the line's price list (items/pricebookrate, with the item, the
     * price list and the line's unit conversion); the answer becomes the line's price-list rate and
     * the rate shown. In the background the request shows no progress and is not cancelled with
     * the screen's foreground requests.
     */
    fun loadPriceBookRate(inBackground: Boolean) {
        val item = lineItem ?: return
        val itemId = item.item_id ?: return
        val params = StringBuilder("&pricebook_id=").append(getPriceBookId().orEmpty())
            .append("&item_ids=").append(itemId)
            .append("&sales_or_purchase_type=sales&formatneeded=true")
        if (!item.unit_conversion_id.isNullOrEmpty()) {
            params.append("&unit_conversion_id=").append(item.unit_conversion_id)
        }
        mAPIRequestController.sendGETRequest(
            PRICE_BOOK_RATE_REQUEST,
            additionalParams = params.toString(),
            requestTag = if (inBackground) "BACKGROUND_REQUEST" else ApiRequestHelper.FOREGROUND_REQUEST,
            module = "items/pricebookrate",
        )
    }

    /** [item] (or, for null, the edited line) is batch tracked and the organization tracks batches. */
    fun isBatchTrackingEnabled(item: LineItem?): Boolean =
        AppUtils.canTrackBatches(mSharedPreference) && (item ?: lineItem)?.track_batch_number == true

    /** [item] (or, for null, the edited line) is stocked by storage location and the organization uses them. */
    fun isStorageTrackingEnabled(item: LineItem?): Boolean =
        AppUtils.isStorageLocationEnabled(mSharedPreference) && (item ?: lineItem)?.is_storage_location_enabled == true

    /** The line already carries picked batches, serial numbers or storages. */
    fun hasInventoryDetails(): Boolean =
        StringUtils.hasItems(lineItem?.batches) || StringUtils.hasItems(lineItem?.serial_numbers) || StringUtils.hasItems(lineItem?.storages)

    /** Asks for the picked item's details (items/<id>); its rate, tax and unit go on the line. */
    fun loadItemDetails(itemId: String?) {
        if (itemId.isNullOrEmpty()) return
        mAPIRequestController.sendGETRequest(ITEM_DETAILS_REQUEST, entityId = itemId, module = "items")
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == ITEM_DETAILS_REQUEST) {
            val json = (response as? ResponseHolder)?.jsonString ?: return
            val item = org.json.JSONObject(json).optJSONObject("item") ?: return
            val line = lineItem ?: return
            line.rate = item.optDouble("rate", 0.0)
            line.tax_id = item.optString("tax_id").ifEmpty { null }
            line.unit = item.optString("unit").ifEmpty { null }
            mView?.showLineValues(line)
            return
        }
        if (requestCode == PRICE_BOOK_RATE_REQUEST) {
            val json = (response as? ResponseHolder)?.jsonString ?: return
            val rate = Gson().fromJson(json, ItemPriceLists::class.java)?.items
                ?.firstOrNull { it.item_id == lineItem?.item_id }?.pricebook_rate ?: return
            lineItem?.mPriceBookRate = rate
            mView?.let { it.setRateText(it.formatAmount(StringUtils.parseDouble(rate), false)) }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val message = (response as? ResponseHolder)?.message
        if (requestCode == PRICE_BOOK_RATE_REQUEST && !message.isNullOrBlank()) {
            mView?.let { DialogUtils.showErrorDialog(it.mActivity, "", message) }
        }
    }

    private companion object {
        /** The price-list rate request; its answer comes back here. */
        const val PRICE_BOOK_RATE_REQUEST = 611

        /** The picked item's details; its answer comes back here. */
        const val ITEM_DETAILS_REQUEST = 612
    }

    /** The name of [item]'s warehouse or location [locationId] (null when the item is not stocked there). */
    fun getLocationName(item: LineItem?, locationId: String?): String? =
        item?.getLocations()?.firstOrNull { it.locationId == locationId }?.locationName
}
