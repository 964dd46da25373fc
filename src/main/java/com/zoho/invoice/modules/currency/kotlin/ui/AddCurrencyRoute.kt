package com.zoho.invoice.modules.currency.kotlin.ui

/**
 * The currency form's route in the currency nav host ("AddCurrencyScreen?currency_id=…&is_clone=…"):
 * a new currency without [currencyId]; the currency [currencyId] when [isEdit] or [isClone], copied
 * into a new one when [isClone].
 */
fun AddCurrencyRoute(currencyId: String? = null, isEdit: Boolean = false, isClone: Boolean = false): String {
    val id = if (isEdit || isClone) currencyId.orEmpty() else ""
    return "AddCurrencyScreen?currency_id=$id&is_clone=$isClone"
}
