package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.res.Resources
import com.zoho.erp.retail.R

/**
 * The shipping party's tax details edited in the shipping-party tax sheet: its GSTIN, legal and
 * trade names, and what was derived from the GSTIN (place of supply, taxpayer type). Blank
 * values mean "not given".
 */
data class ShippingPartyInformationUI @JvmOverloads constructor(
    val gstIN: String = "",
    val businessLegalName: String = "",
    val businessTradeName: String = "",
    val placeOfSupply: String? = null,
    val taxpayerType: String? = null,
    val sourceOfSupply: String? = null,
)

/**
 * The party as an unregistered business: the GSTIN becomes the unregistered-person mark and the
 * values derived from a real GSTIN are cleared.
 */
fun applyUseUnregisterBusinessData(
    shippingPartyInfo: ShippingPartyInformationUI,
    resources: Resources,
): ShippingPartyInformationUI = shippingPartyInfo.copy(
    gstIN = resources.getString(R.string.zb_urp),
    businessLegalName = "",
    businessTradeName = "",
    placeOfSupply = "",
    taxpayerType = "",
)
