package com.zoho.invoice.common

/**
 * A HashMap that can also be searched by value, for the code-to-name tables whose names are
 * looked up in reverse.
 */
class CustomHashMap<K, V> : HashMap<K, V>() {
    /** The first key mapped to value, or null when no key maps to it. */
    fun getKey(value: V?): K? = entries.firstOrNull { it.value == value }?.key
}
