/*
 * Holds item-related organization settings that Gson reads from JSON, with each property bound to
 * its snake_case key through @SerializedName. Because every property has an initializer, flags
 * that are absent from the payload stay false, and the remaining properties stay null.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ItemMeta {
    @SerializedName("can_show_product_code_for_goods")
    var canShowProductCodeForGoods = false

    @SerializedName("can_show_product_code_for_services")
    var canShowProductCodeForServices = false

    @SerializedName("is_kit_item_supported")
    var is_kit_item_supported = false

    @SerializedName("is_composite_item_grouping_supported")
    val isCompositeItemGroupingSupported = false

    /**
     * This is null when the key is missing, so callers need a fallback valuation method.
     */
    @SerializedName("default_inventory_valuation_method")
    var defaultInventoryValuationMethod: String? = null

    @SerializedName("is_non_mandatory_custom_fields_required_retail")
    val isNonMandatoryCustomFieldsRequiredRetail = false

    @SerializedName("is_physical_valuation_enabled")
    var isPhysicalValuationEnabled = false

    @SerializedName("is_adjustment_lineitem_account_enabled")
    var isAdjustmentLineItemAccountEnabled = false

    @SerializedName("is_uqc_supported")
    var isUqcSupported = false

    @SerializedName("can_allow_new_batch_in_transfer_order")
    val can_allow_new_batch_in_transfer_order = false

    /**
     * This stays null rather than becoming an empty list when the key is absent, so null-check it
     * before iterating.
     */
    @SerializedName("item_code")
    var itemCode: ArrayList<ItemCode>? = null
}
