/*
 * Builds a predicate that matches autocomplete states for the customer name field whose updated
 * flag equals matchFlag.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import app.ewaybill.SubTypeHelper.AutoCompleteState

private fun CustomerNameMatcher(matchFlag: Boolean) = { state: AutoCompleteState ->
    state.isFieldUpdated == matchFlag && state.entity == "customer_name_field"
}
