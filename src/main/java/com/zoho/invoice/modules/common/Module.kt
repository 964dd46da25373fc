package com.zoho.invoice.modules.common

/**
 * The transaction modules a record can belong to, by the names (enum constant names) the server
 * sends as an entity type; the reporting tag handler maps each to its entity name.
 */
enum class Module {
    INVOICE,
    CHALLANS,
    SALES_ORDER,
    PACKING_SLIP,
    VENDOR_CREDIT,
    PAYMENT_RECEIPT,
    PAYMENT_MADE,
    BILL,
    PURCHASE_ORDER,
    ESTIMATE,
    RETAINER_INVOICE,
    SALES_RETURNS,
    RECEIVE_PAYMENT,
    PURCHASE_RECEIVE,
    CREDIT_NOTES,
    GENERIC_EXPENSE_CUSTOMER_PAYMENTS,
    GENERIC_EXPENSE_PURCHASE_RECEIVES,
}
