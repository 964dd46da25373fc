/*
 * Builds a line item's tax snapshot: the secondary constructor derives the display name, tax
 * category and taxability from a LineItem through the companion helpers, while the rate and tax
 * name come from the caller.
 */
package com.zoho.invoice.model.items

import com.zoho.invoice.util.StringUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * Represents tax information associated with a line item,
 * including tax eligibility, tax rate, and exemption details.
 */
data class LineItemTaxInfo(
    val name: String?,
    val taxCategoryName: String?,
    val taxCategoryCode: String?,
    val isTaxable: Boolean = true,
    val itemTaxRate: BigDecimal? = null,
    val itemTaxName: String? = null,
    val taxExemptionCertificateNo: String? = null
) : Serializable {

    /**
     * nodeValue picks which category text fills taxCategoryName; the exemption certificate number
     * is copied straight from the item.
     */
    constructor(
        lineItem: LineItem,
        nodeValue: String,
        itemTaxRate: BigDecimal?,
        itemTaxName: String?
    ) : this(
        name = resolveDisplayName(lineItem),
        taxCategoryName = resolveTaxCategoryName(lineItem, nodeValue),
        taxCategoryCode = resolveTaxCategoryCode(lineItem),
        isTaxable = isItemTaxable(lineItem),
        itemTaxRate = itemTaxRate,
        itemTaxName = itemTaxName,
        taxExemptionCertificateNo = lineItem.taxExemptionCertificateNo
    )

    companion object {

        // Uses the item name, or the description when StringUtils.isNotEmpty rejects the name.
        private fun resolveDisplayName(lineItem: LineItem): String? =
            if (StringUtils.isNotEmpty(lineItem.name)) lineItem.name else lineItem.description

        private fun resolveTaxCategoryName(lineItem: LineItem, nodeValue: String): String? {
            val productTaxCategory = lineItem.productTaxCategory
            // Only the exact value "tax_category_name" gives the category name; any other value
            // gives its description, and a missing category gives null.
            return if (nodeValue == "tax_category_name") {
                productTaxCategory?.name
            } else {
                productTaxCategory?.description
            }
        }

        private fun resolveTaxCategoryCode(lineItem: LineItem): String? =
            lineItem.productTaxCategory?.code

        // Taxable only when a tax is set and no exemption is applied
        private fun isItemTaxable(lineItem: LineItem): Boolean {
            val hasTaxId = StringUtils.isNotEmpty(lineItem.tax_id)
            // A null or blank exemption id counts as none, so an item with a tax id and a blank
            // exemption stays taxable.
            val hasExemption = lineItem.tax_exemption_id?.isNotBlank() == true
            return hasTaxId && !hasExemption
        }
    }
}
