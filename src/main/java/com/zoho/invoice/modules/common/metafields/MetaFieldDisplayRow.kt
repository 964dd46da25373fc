/*
 * Pairs a label with its value text for one display row.
 */
package com.zoho.invoice.modules.common.metafields

data class MetaFieldDisplayRow(val label: String, val value: String)
