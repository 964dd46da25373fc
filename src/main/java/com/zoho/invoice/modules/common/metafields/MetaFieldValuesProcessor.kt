package com.zoho.invoice.modules.common.metafields

/** Builds the [MetaFieldValues] of a form from its field values keyed by field key. */
class MetaFieldValuesProcessor {
    fun process(values: Map<String, String?>): MetaFieldValues = MetaFieldValues(values)
}
