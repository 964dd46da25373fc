package com.zoho.finance.core.custommodules.model

/**
 * One choice of a selection sheet: its [id], the [name] shown and, where the option stands for a
 * field (a search criterion), the field's [value].
 */
data class FieldOption(
    val id: String,
    val name: String,
    val value: String?
)
