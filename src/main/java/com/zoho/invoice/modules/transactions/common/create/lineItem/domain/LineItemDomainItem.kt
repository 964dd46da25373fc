package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import com.zoho.invoice.model.items.LineItem

/**
 * One line of the transaction as handed to the line item view: the item id, its quantity (the
 * presenter defaults it to 1.0), the description, the line's order, and the line item itself.
 */
data class LineItemDomainItem(
    val itemId: String?,
    val quantity: Double,
    val description: String?,
    val itemOrder: String,
    val lineItem: LineItem
)
