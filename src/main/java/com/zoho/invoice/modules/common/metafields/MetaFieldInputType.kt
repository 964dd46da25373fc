package com.zoho.invoice.modules.common.metafields

/** How a meta field is edited: free text, or a dropdown when the field has options. */
enum class MetaFieldInputType {
    TEXT,
    DROPDOWN
}
