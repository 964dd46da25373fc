/*
 * Holds everything one input needs: its key, type, texts, input kind, choice options, saved value
 * and mandatory flag.
 */
package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.model.organization.metaparams.MetaFieldOption

data class MetaFieldInputModel(
    val fieldKey: String,
    val fieldType: MetaFieldType,
    val label: String?,
    val hint: String?,
    val helpText: String?,
    val inputType: MetaFieldInputType,
    val options: List<MetaFieldOption>,
    val savedValue: String,
    val isMandatory: Boolean
)
