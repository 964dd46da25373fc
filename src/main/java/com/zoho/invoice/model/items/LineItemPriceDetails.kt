package com.zoho.invoice.model.items

import java.io.Serializable

/**
 * Holds price-related attributes for a line item, such as item rate,
 * batch sales rate, and batch label rate.
 */
data class LineItemPriceDetails(
    val itemRate: Double? = null,
    val batchSalesRate: Double? = null,
    val batchLabelRate: Double? = null
) : Serializable
