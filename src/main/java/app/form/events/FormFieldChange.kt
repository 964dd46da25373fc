/*
 * Defines the events a form emits when a field's value changes, with one subclass for each field
 * kind, each keyed by fieldApiName. A handler can match exhaustively with when over the sealed
 * type. Numeric kinds carry raw text, date kinds carry nullable raw and formatted strings, lookups
 * carry an id and a name, and dropdowns carry option objects. @Immutable lets Compose treat
 * instances as stable, so it can skip recomposition when an event compares equal.
 */
package app.form.events

import androidx.compose.runtime.Immutable
import customtable.model.DropdownOption

/**
 * Sealed class representing different types of form field value changes.
 */
@Immutable
sealed class FormFieldChange {

    @Immutable
    data class OnTextFieldChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()

    /**
     * Numeric kinds carry the value as the entered string, so parsing and validating partial input
     * such as "1." is left to the receiver.
     */
    @Immutable
    data class OnNumberFieldChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()

    @Immutable
    data class OnDecimalFieldChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()

    @Immutable
    data class OnAmountFieldChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()

    @Immutable
    data class OnPercentFieldChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()

    /**
     * Both values are nullable, so a cleared date can be expressed with nulls. The formatted
     * string travels beside the raw one.
     */
    @Immutable
    data class OnDateChanged(
        val fieldApiName: String,
        val date: String?,
        val dateFormatted: String?
    ) : FormFieldChange()

    @Immutable
    data class OnTimeChanged(
        val fieldApiName: String,
        val time: String?
    ) : FormFieldChange()

    @Immutable
    data class OnDateTimeChanged(
        val fieldApiName: String,
        val dateTime: String?,
        val dateTimeFormatted: String?
    ) : FormFieldChange()

    @Immutable
    data class OnCheckboxChanged(
        val fieldApiName: String,
        val isChecked: Boolean
    ) : FormFieldChange()

    @Immutable
    data class OnLookupChanged(
        val fieldApiName: String,
        val selectedId: String?,
        val selectedName: String?
    ) : FormFieldChange()

    /**
     * Same shape as OnLookupChanged. As a separate type, it lets a handler treat external lookups
     * differently.
     */
    @Immutable
    data class OnExternalLookupChanged(
        val fieldApiName: String,
        val selectedId: String?,
        val selectedName: String?
    ) : FormFieldChange()

    @Immutable
    data class OnDropdownChanged(
        val fieldApiName: String,
        val selectedOption: DropdownOption?
    ) : FormFieldChange()

    /**
     * An empty list means no options are selected. Unlike OnDropdownChanged, there is no null
     * case.
     */
    @Immutable
    data class OnMultiSelectChanged(
        val fieldApiName: String,
        val selectedOptions: List<DropdownOption>
    ) : FormFieldChange()

    @Immutable
    data class OnAggregateFieldValueChanged(
        val fieldApiName: String,
        val value: String
    ) : FormFieldChange()
}
