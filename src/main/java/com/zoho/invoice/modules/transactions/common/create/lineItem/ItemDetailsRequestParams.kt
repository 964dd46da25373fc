/*
 * Groups the price book, tax, date, version, reverse charge and address values into one immutable
 * value. As a data class it gets structural equality, copy and component functions, so two
 * parameter sets with equal fields compare equal.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.Address

data class ItemDetailsRequestParams(
    val priceBookId: String?,
    val taxRuleParams: String?,
    val isMultipleDatePriceList: Boolean,
    val transactionDate: String?,
    val isMexicanTaxRegistered: Boolean,
    val version: Version,
    val isTaxRuleEnabled: Boolean,
    val isTaxRegistered: Boolean,
    val taxTreatment: String?,
    val isTaxAutomationSupported: Boolean,
    val isReverseChargeSupported: Boolean,
    val isReverseChargeApplied: Boolean,
    val isSelectedItemTypeSupportedForRCM: Boolean,
    val address: Address?
)
