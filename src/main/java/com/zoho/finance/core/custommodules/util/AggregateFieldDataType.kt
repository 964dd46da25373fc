package com.zoho.finance.core.custommodules.util

/**
 * How an aggregate field's value is got ([key] is its "aggregate_type"): typed in by the user
 * (CUSTOM) or computed by a formula (FORMULA). Other kinds are shown as read-only values.
 */
enum class AggregateFieldDataType(val key: String) {
    CUSTOM("custom"),
    FORMULA("formula");

    companion object {
        /** The kind named by [key]; null for any other kind. */
        fun fromKey(key: String?): AggregateFieldDataType? = entries.firstOrNull { it.key == key }
    }
}
