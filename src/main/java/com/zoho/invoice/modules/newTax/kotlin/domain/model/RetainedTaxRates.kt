package com.zoho.invoice.modules.newTax.kotlin.domain.model

import java.io.Serializable

/**
 * The expense's tax choices handed to a new line item (under "retain_tax_rate") so that it starts
 * with the same tax, reverse charge tax and exemption.
 */
data class RetainedTaxRates(
    val taxId: String? = null,
    val taxName: String? = null,
    val reverseChargeTaxId: String? = null,
    val reverseChargeTaxName: String? = null,
    val taxExemptionId: String? = null,
    val taxExemptionCode: String? = null,
) : Serializable
