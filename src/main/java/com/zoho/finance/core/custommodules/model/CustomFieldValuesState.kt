package com.zoho.finance.core.custommodules.model

/** The values entered in a custom-field form, keyed by field. */
data class CustomFieldValuesState(
    @JvmField val fieldValues: Map<String, FieldValue> = emptyMap()
)
