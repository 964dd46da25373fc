package com.zoho.finance.core.custommodules.model

/**
 * Kind of selection sheet opened for a field: a single-choice [DROPDOWN], a [MULTISELECT] option
 * list with a Done button, or one of the paged lookups (a module lookup, a popup lookup table or an
 * external-service lookup table).
 */
enum class FieldSelectionType {
    DROPDOWN,
    MULTISELECT,
    LOOKUP,
    POPUP_LOOKUP,
    EXTERNAL_LOOKUP
}
