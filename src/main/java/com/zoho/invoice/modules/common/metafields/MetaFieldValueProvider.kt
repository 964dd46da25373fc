package com.zoho.invoice.modules.common.metafields

/**
 * Gives a meta field rule the current value of the field it compares against (by field name);
 * null when the form has no value for it.
 */
fun interface MetaFieldValueProvider {
    fun resolveValue(field: String): String?
}
