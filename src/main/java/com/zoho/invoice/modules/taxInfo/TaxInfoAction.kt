/*
 * Closed set of two actions: one carries three text details defaulting to empty, the other a
 * nullable address ID.
 */
package com.zoho.invoice.modules.taxInfo

sealed interface TaxInfoAction {
    data class UpdateDetails(
        val gstIn: String = "",
        val businessLegalName: String = "",
        val businessTradeName: String = "",
    ) : TaxInfoAction

    data class ReplaceShippingAddress(val addressID: String?) : TaxInfoAction
}
