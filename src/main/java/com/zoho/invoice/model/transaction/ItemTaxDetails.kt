/*
 * Holds the tax details resolved for a transaction, parsed by Gson. These are the tax authorities,
 * the tax applied to the shipping charge, the default taxes with their exemption codes and ids,
 * the per-line item taxes, and whether the tax fetch worked.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import java.io.Serializable

class ItemTaxDetails : Serializable {
    @SerializedName("tax_authorities")
    var tax_authorities: ArrayList<TaxAuthority>? = null

    @SerializedName("shipping_charge_tax_name")
    var shippingChargeTaxName: String? = null

    @SerializedName("shipping_charge_tax_id")
    var shippingChargeTaxId: String? = null

    @SerializedName("shipping_charge_tax_exemption_code")
    var shippingChargeTaxExemptionCode: String? = null

    @SerializedName("shipping_charge_sac_code")
    var shippingChargeSacCode: String? = null

    /**
     * The default_purchase_* fields repeat the default_tax_* set (id, exemption code, exemption
     * id, name, percentage) on the purchase side, so a change to one set usually needs the same
     * change in the other.
     */
    @SerializedName("default_purchase_tax_id")
    var default_purchase_tax_id: String? = null

    @SerializedName("default_purchase_tax_exemption_code")
    var default_purchase_tax_exemption_code: String? = null

    @SerializedName("default_tax_type")
    var default_tax_type: String? = null

    /**
     * A boxed Double, so a missing percentage stays null and can be told apart from a real 0.0.
     */
    @SerializedName("default_tax_percentage")
    var default_tax_percentage: Double? = null

    @SerializedName("default_tax_id")
    var default_tax_id: String? = null

    @SerializedName("default_tax_exemption_code")
    var default_tax_exemption_code: String? = null

    /** The tax details worked out for each line item, matched to the lines by item id or order. */
    @SerializedName("item_taxes")
    var item_taxes: ArrayList<ItemDetails>? = null

    /**
     * Reads false both when the fetch failed and when the key is absent. Any error text comes as a
     * single string in taxFetchErrorMessages.
     */
    @SerializedName("is_tax_fetch_success")
    var isTaxFetchSuccess: Boolean = false

    @SerializedName("tax_fetch_error_messages")
    var taxFetchErrorMessages: String? = null

    @SerializedName("default_purchase_tax_exemption_id")
    var default_purchase_tax_exemption_id: String? = null

    @SerializedName("default_purchase_tax_name")
    var default_purchase_tax_name: String? = null

    @SerializedName("default_purchase_tax_percentage")
    var default_purchase_tax_percentage: Double? = null

    @SerializedName("default_tax_exemption_id")
    var default_tax_exemption_id: String? = null

    @SerializedName("default_tax_name")
    var default_tax_name: String? = null
}
