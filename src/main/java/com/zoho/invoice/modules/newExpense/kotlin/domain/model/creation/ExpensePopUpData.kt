/*
 * Serializable set of values deciding whether and which expense pop-up appears. By default there
 * is no pop-up and every other field is null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import java.io.Serializable

data class ExpensePopUpData(
    val canShowPopUp: Boolean = false,
    val popUpType: String? = null,
    val defaultTaxId: String? = null,
    val defaultTaxNameFormatted: String? = null,
    val selectedVendorId: String? = null,
    val taxRatesUpdatedSource: String? = null,
): Serializable
