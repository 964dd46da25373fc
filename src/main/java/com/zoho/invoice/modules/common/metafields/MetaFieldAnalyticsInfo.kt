package com.zoho.invoice.modules.common.metafields

/**
 * What the meta field analytics events say about a field: its category, key and type (sent as
 * "category", "field_key" and "field_type").
 */
class MetaFieldAnalyticsInfo(
    @JvmField val category: String?,
    @JvmField val fieldKey: String?,
    @JvmField val fieldType: String?,
)
