package cmfieldui

import com.zoho.finance.core.custommodules.model.FieldValue

/** The text a field's value reads as in a form or a table row; null for no value. */
fun FieldValue.displayText(): String? = when (this) {
    is FieldValue.TextValue -> text
    is FieldValue.NumberValue -> number
    is FieldValue.DecimalValue -> decimal
    is FieldValue.DateValue -> displayDate ?: date
    is FieldValue.DateTimeValue -> listOfNotNull(displayDate, displayTime).joinToString(" ").ifEmpty { dateTime }
    is FieldValue.BooleanValue -> null
    is FieldValue.DropdownValue -> selectedValue
    is FieldValue.MultiSelectValue -> selectedIds.joinToString(", ").ifEmpty { null }
    is FieldValue.LookupValue -> displayValue
    is FieldValue.ExternalLookupValue -> displayValue
    is FieldValue.AttachmentValue -> documentId.ifEmpty { null }
}
