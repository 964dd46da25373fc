package com.zoho.finance.core.custommodules.viewmodel

/**
 * Where a field being edited sits: among the form's own fields ([REGULAR]) or in a row of a
 * table field ([TABLE]). A change event carries it so the view model updates the right values.
 */
enum class FieldContext {
    REGULAR,
    TABLE
}
