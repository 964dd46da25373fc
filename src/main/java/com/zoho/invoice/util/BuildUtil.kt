package com.zoho.invoice.util

/**
 * isBooks compares two different fixed literals, so it always returns false.
 */
object BuildUtil {

    // Compares this build's application id with the Books application id
    fun isBooks() = "com.zoho.erp.retail" == "com.zoho.books"

}
