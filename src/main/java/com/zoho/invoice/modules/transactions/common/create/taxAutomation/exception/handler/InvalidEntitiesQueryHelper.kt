/*
 * Turns an InvalidEntitiesType into the single "entity" query parameter that names its module
 * path. For example, ITEM gives {entity=items} and CREDIT_NOTE gives {entity=creditnotes}.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType

/** The query of a list's records whose tax details are missing: the module they belong to. */
class InvalidEntitiesQueryHelper(private val invalidEntitiesType: InvalidEntitiesType) {

    fun getQueryParams(): HashMap<String, String> {
        // This `when` is an expression over the enum, so it must cover every constant, and a new
        // type will not compile until it gets a branch here.
        val entity = when (invalidEntitiesType) {
            InvalidEntitiesType.CONTACT -> "contacts"
            InvalidEntitiesType.ITEM -> "items"
            InvalidEntitiesType.INVOICE -> "invoices"
            InvalidEntitiesType.CREDIT_NOTE -> "creditnotes"
            InvalidEntitiesType.SALES_ORDER -> "salesorders"
            InvalidEntitiesType.ESTIMATE -> "estimates"
            InvalidEntitiesType.RECURRING_INVOICE -> "recurringinvoices"
            InvalidEntitiesType.NONE -> ""
        }
        // Each call builds a new map, so a caller can add params to it without changing what later
        // calls return.
        return hashMapOf("entity" to entity)
    }
}
