package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.Address

/**
 * The transaction-level state the line items are shown with, built by the presenter each time
 * the lines are handed to the view. onSelectItemClicked forwards an item selection request to the
 * view, and initializeLineItem fills a line's collections before it is edited.
 */
data class LineItemDomainChange(
    val priceBookId: String?,
    val stockOn: String?,
    val isMultiDatePriceList: Boolean,
    val applyingForDate: String?,
    val isMexico: Boolean,
    val version: Version,
    val isIncludeTaxAutomated: Boolean,
    val isCreditNoteTransaction: Boolean,
    val taxTreatment: String?,
    val isTaxAutomationSupported: Boolean,
    val isValidForRC: Boolean,
    val defaultRc: Boolean,
    val shouldShowWarehouseLocation: Boolean,
    val destinationAddress: Address?,
    val taxMode: String?,
    val discountAccountName: String?,
    val isBulkCreate: Boolean,
    val onSelectItemClicked: (Int) -> Unit,
    val hasDestinationOfSupplyError: Boolean,
    val taxSelectionFromPricePrecision: String?,
    val initializeLineItem: (LineItem) -> Unit
)
