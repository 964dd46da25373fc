/*
 * Holds the progress-invoicing figures for one quote line item as read by Gson; @field places each
 * annotation on the backing field, where Gson looks for it.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * originalInvoicedAmount has no annotation, so Gson maps it under its own property name.
 */
data class ProgressInvoiceDetails(

	@field:SerializedName("balance_amount")
	var balanceAmount: Double? = null,

	@field:SerializedName("invoice_quantity")
	var invoiceQuantity: Double? = null,

	@field:SerializedName("quote_item_total")
	var quoteItemTotal: Double? = null,

	@field:SerializedName("quote_line_itemid")
	var quoteLineItemId: String? = null,

	@field:SerializedName("quote_item_total_formatted")
	var quoteItemTotalFormatted: String? = null,

	@field:SerializedName("invoiced_value")
	var invoicedValue: String? = null,

	@field:SerializedName("invoice_type")
	var invoicedType: String? = null,

	@field:SerializedName("quote_qty")
	var quoteQty: Double? = null,

	var originalInvoicedAmount: String? = null

) : Serializable
