package com.zoho.finance.core.custommodules.model

/** The value entered for one custom field, by kind of field. */
sealed class FieldValue {
    /** A single- or multi-line text, e-mail, phone or URL field. */
    data class TextValue(val text: String?) : FieldValue()

    /** A whole-number field, as typed. */
    data class NumberValue(val number: String?) : FieldValue()

    /** A decimal, amount or percent field, as typed. */
    data class DecimalValue(val decimal: String?) : FieldValue()

    /** A date: [date] as sent to the server, [displayDate] as shown. */
    data class DateValue(val date: String?, val displayDate: String?) : FieldValue()

    /** A date and time: [dateTime] ("date time") as sent to the server, date and time as shown. */
    data class DateTimeValue(val dateTime: String?, val displayDate: String?, val displayTime: String?) : FieldValue()

    /** A check box. */
    data class BooleanValue(val checked: Boolean) : FieldValue()

    /** A dropdown: the chosen option's id and value. */
    data class DropdownValue(val selectedId: String?, val selectedValue: String?) : FieldValue()

    /** A multiselect: the ids of the chosen options. */
    data class MultiSelectValue(val selectedIds: List<String>) : FieldValue()

    /** A lookup of another module's record: its id and the text shown. */
    data class LookupValue(val id: String?, val displayValue: String?) : FieldValue()

    /** A lookup of an external service's record: its id and the text shown. */
    data class ExternalLookupValue(val id: String?, val displayValue: String?) : FieldValue()

    /** An attachment or image field: the uploaded document's id (empty when none). */
    data class AttachmentValue(val documentId: String) : FieldValue()
}
