package com.zoho.invoice.modules.common.list.customization

import java.io.Serializable

/**
 * One column a list row can show: its label (key), the field it shows (value), and the slot of
 * the row it is placed in (position, e.g. "first_secondary_data"; blank when not shown).
 */
data class EntityListColumn(
    val key: String?,
    val value: String?,
    val position: String?,
) : Serializable

/** The columns of the list being customized; null until they are loaded. */
data class ListCustomizationUiState(
    val columns: List<EntityListColumn>? = null,
)
