package com.zoho.finance.core.custommodules.util

import com.zoho.finance.core.custommodules.model.FieldValue

/**
 * The text a field's value shows as: the typed text or number, the shown date (and time), the
 * chosen option's or record's text. Null when there is no value, or for kinds with no text of
 * their own (a check box, a multiselect, an attachment).
 */
fun formatValue(value: FieldValue?): String? = when (value) {
    is FieldValue.TextValue -> value.text
    is FieldValue.NumberValue -> value.number
    is FieldValue.DecimalValue -> value.decimal
    is FieldValue.DateValue -> value.displayDate
    is FieldValue.DateTimeValue -> listOfNotNull(value.displayDate, value.displayTime)
        .filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { null }
    is FieldValue.DropdownValue -> value.selectedValue
    is FieldValue.LookupValue -> value.displayValue
    is FieldValue.ExternalLookupValue -> value.displayValue
    is FieldValue.BooleanValue, is FieldValue.MultiSelectValue, is FieldValue.AttachmentValue, null -> null
}
