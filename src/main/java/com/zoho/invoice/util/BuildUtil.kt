package com.zoho.invoice.util

/**
 * Which product this build is, from its application id. Each flag compares this build's fixed
 * application id with one product's id, so in this build only isRetail is true.
 */
object BuildUtil {

    private const val APPLICATION_ID = "com.zoho.erp.retail"

    // Compares this build's application id with the Books application id
    val isBooks: Boolean get() = APPLICATION_ID == "com.zoho.books"

    /** The Books app itself (the same id as [isBooks]). */
    val isBooksApp: Boolean get() = isBooks

    val isInvoice: Boolean get() = APPLICATION_ID == "com.zoho.invoice"
    val isZsm: Boolean get() = APPLICATION_ID == "com.zoho.zsm"
    val isInventory: Boolean get() = APPLICATION_ID == "com.zoho.inventory"
    val isProcurement: Boolean get() = APPLICATION_ID == "com.zoho.procurement"
    val isCommerce: Boolean get() = APPLICATION_ID == "com.zoho.commerce"
    val isVikraSeller: Boolean get() = APPLICATION_ID == "com.zoho.vikra.seller"
    val isRetail: Boolean get() = APPLICATION_ID == "com.zoho.erp.retail"
}
