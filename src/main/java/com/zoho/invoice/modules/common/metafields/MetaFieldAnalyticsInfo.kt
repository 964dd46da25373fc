package com.zoho.invoice.modules.common.metafields

/**
 * What the meta field analytics events say about a field: its category, key and type (sent as
 * "category", "field_key" and "field_type"), and the meta field it concerns (its namespace, key
 * and value), which together tell one field's events from another's.
 */
class MetaFieldAnalyticsInfo(
    @JvmField val category: String?,
    @JvmField val fieldKey: String?,
    @JvmField val fieldType: String?,
    @JvmField val namespace: String? = null,
    @JvmField val key: String? = null,
    @JvmField val value: String? = null,
)
