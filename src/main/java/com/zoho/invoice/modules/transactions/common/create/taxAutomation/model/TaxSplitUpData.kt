package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import com.zoho.invoice.model.items.LineItemTaxInfo
import com.zoho.invoice.model.settings.misc.Address

/**
 * What the tax split-up sheet shows for a transaction: the contact, the address taxes were
 * worked out for, the per-item taxes, and which of those sections to show.
 */
data class TaxSplitUpData(
    val contactData: TaxSplitContactData?,
    val addressData: TaxSplitAddressData?,
    val itemData: TaxSplitItemData?,
    /** Sales go from the organization to the contact, purchases the other way round. */
    val isSalesTransaction: Boolean,
    val preferences: TaxSplitUpPreferences?,
    val module: String?,
    val contactId: String?,
)

data class TaxSplitContactData(val contactName: String?)

/** The contact's billing or shipping address the taxes were calculated for. */
data class TaxSplitAddressData(val address: Address?)

/**
 * The line items with their tax notes, the taxes applied (tax id to Tax), the total and the
 * transaction number shown in the sheet's header.
 */
data class TaxSplitItemData(
    val lineItemTaxInfos: List<LineItemTaxInfo>?,
    val taxes: Map<String, Any?>?,
    val totalAmount: String?,
    val transactionNumber: String?,
)
