/*
 * Gson model of an organization's reverse charge settings: whether reverse charge is supported or
 * required, the item types it covers, and whether it is applied by default. It also carries its
 * info and label texts and a treatment and contact type.
 */
package com.zoho.invoice.model.organization.metaparams.internal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReverseChargeConfiguration : Serializable {

    @SerializedName("is_reverse_charge_supported")
    var isReverseChargeSupported: Boolean = false

    @SerializedName("is_reverse_charge_required")
    var isReverseChargeRequired: Boolean = false

    @SerializedName("supported_item_types")
    var supportedItemTypes: ArrayList<String>? = null

    @SerializedName("can_apply_by_default")
    var canApplyByDefault: Boolean = false

    @SerializedName("reverse_charge_info")
    var reverseChargeInfo: String? = null

    @SerializedName("reverse_charge_label")
    var reverseChargeLabel: String? = null

    @SerializedName("treatment")
    var treatment: String? = null

    @SerializedName("contact_type")
    var contactType: String? = null
}
