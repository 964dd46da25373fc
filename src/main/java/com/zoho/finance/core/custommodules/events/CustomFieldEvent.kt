package com.zoho.finance.core.custommodules.events

import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import customtable.model.DropdownOption

/** A change made to one custom field of a form; [fieldId] is the key of the field changed. */
sealed class CustomFieldEvent {
    abstract val fieldId: String

    /** Text typed into a text, number, decimal, amount or percent field of [type]. */
    data class TextChanged(override val fieldId: String, val type: CustomFieldDataType?, val value: String) : CustomFieldEvent()

    /** A date picked: [date] as sent to the server, [displayDate] as shown. */
    data class DateSelected(override val fieldId: String, val date: String, val displayDate: String) : CustomFieldEvent()

    /** A date and a time picked for a date-time field. */
    data class DateTimeSelected(override val fieldId: String, val date: String, val time: String) : CustomFieldEvent()

    /** The date part of a date-time field cleared. */
    data class ClearDate(override val fieldId: String) : CustomFieldEvent()

    /** The time part of a date-time field cleared. */
    data class ClearTime(override val fieldId: String) : CustomFieldEvent()

    /** The whole value of the field cleared. */
    data class ClearValue(override val fieldId: String) : CustomFieldEvent()

    /** A check box ticked or unticked. */
    data class CheckedChanged(override val fieldId: String, val checked: Boolean) : CustomFieldEvent()

    /** One option chosen in a dropdown. */
    data class OptionSelected(override val fieldId: String, val option: DropdownOption) : CustomFieldEvent()

    /** The options chosen in a multiselect. */
    data class OptionsSelected(override val fieldId: String, val options: List<DropdownOption>) : CustomFieldEvent()
}
