package com.zoho.invoice.modules.common.metafields

/**
 * The values a form holds for its meta (custom) fields, by field name, handed to the screen with
 * the field groups it shows; rules read a field's value through [MetaFieldValueProvider].
 */
class MetaFieldValues(val values: Map<String, String?>) : MetaFieldValueProvider {
    override fun resolveValue(field: String): String? = values[field]
}
