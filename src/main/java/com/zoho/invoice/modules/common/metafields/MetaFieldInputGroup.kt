/*
 * Groups input fields under one label, with help text, a mandatory flag and a visibility key.
 */
package com.zoho.invoice.modules.common.metafields

data class MetaFieldInputGroup(
    val label: String?,
    val helpText: String?,
    val isMandatory: Boolean,
    val visibilityKey: String,
    val fields: List<MetaFieldInputModel>
)
