package com.zoho.invoice.modules.common.metafields

/**
 * Kind of a meta field, by its "type" value: a label field names another field, a value field
 * holds the entered value. A missing or unknown type is read as VALUE by the builder.
 */
enum class MetaFieldType(val value: String) {
    LABEL("label"),
    VALUE("value");

    companion object {
        /** Null for a null or unknown type. */
        fun fromValue(value: String?): MetaFieldType? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
