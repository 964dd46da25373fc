package com.zoho.finance.core.ui.components

/**
 * A selectable chip item with its id and name.
 */
 data class SelectableChipItem(
     val id: String,
     val name: String
 )
