package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception

/** The kind of records a tax automation exception banner is about (NONE for lists without one). */
enum class InvalidEntitiesType {
    NONE,
    CONTACT,
    ITEM,
    INVOICE,
    CREDIT_NOTE,
    SALES_ORDER,
    ESTIMATE,
    RECURRING_INVOICE,
}
