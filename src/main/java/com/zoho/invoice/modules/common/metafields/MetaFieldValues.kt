package com.zoho.invoice.modules.common.metafields

/**
 * The current value of each meta field of a form, keyed by field id; it answers the field rules'
 * lookups, so a field with no entry reads as null.
 */
class MetaFieldValues(val values: Map<String, String?>) : MetaFieldValueProvider {
    override fun resolveValue(field: String): String? = values[field]
}
