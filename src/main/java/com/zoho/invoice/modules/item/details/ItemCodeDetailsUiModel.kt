/*
 * Holds one labelled value for display, with two optional descriptive texts.
 */
package com.zoho.invoice.modules.item.details

data class ItemCodeDetailsUiModel(
    val label: String,
    val value: String,
    val description: String?,
    val infoDescription: String?,
)
