package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemTaxDetails : Serializable {
    @SerializedName("tax_authorities")
    var tax_authorities: String? = null

    @SerializedName("shipping_charge_tax_name")
    var shippingChargeTaxName: String? = null

    @SerializedName("shipping_charge_tax_id")
    var shippingChargeTaxId: String? = null

    @SerializedName("shipping_charge_tax_exemption_code")
    var shippingChargeTaxExemptionCode: String? = null
}
