package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.util.PreferenceUtil

/**
 * Holds the line item being added or edited and the options it was opened with. The line item
 * comes in the arguments under "line_item"; without it a new, empty line is edited.
 */
class AddLineItemPresenter : BasePresenter<AddLineItemFragment>() {

    var lineItem: LineItem? = null
    var moduleName: String? = null
    var selectedTaxId: String? = null

    fun initialize(arguments: Bundle?) {
        lineItem = arguments?.getSerializable("line_item") as? LineItem ?: LineItem()
        moduleName = arguments?.getString("entity")
        selectedTaxId = lineItem?.tax_id
    }

    /** Units can be converted only when the organisation uses unit conversion and the line has an item. */
    fun isUnitConversionApplicable(): Boolean =
        PreferenceUtil.isUnitConversionEnabled(mSharedPreference) && !lineItem?.item_id.isNullOrEmpty()

    /** The warehouses or locations the line's item is stocked in. */
    fun getWarehouseLocations(): ArrayList<WarehouseLocation>? = lineItem?.getLocations()?.let { ArrayList(it) }

    /** The name of [item]'s warehouse or location [locationId] (null when the item is not stocked there). */
    fun getLocationName(item: LineItem?, locationId: String?): String? =
        item?.getLocations()?.firstOrNull { it.locationId == locationId }?.locationName
}
