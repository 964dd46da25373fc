package com.zoho.invoice.util

/** Checks on the lists screens hold. */
object DataUtil {

    /** The list is there and has at least one entry. */
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
