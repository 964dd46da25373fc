package customfields

import com.zoho.finance.core.custommodules.model.FieldOption

/** What a custom field asks its screen to do when the user acts on it. */
sealed interface CustomFieldInteraction {
    /** Open the option sheet of a dropdown field: its [options], the value chosen now ([selectedValue]), the options' [style] and whether they show colour codes. */
    data class ShowDropdown(
        val params: FieldEditorParams,
        val options: List<FieldOption>,
        val selectedValue: String?,
        val style: String?,
        val isColorCodeSupported: Boolean?,
    ) : CustomFieldInteraction

    /** Open the date and time picker of a date-time field, at its current [dateTime] (null when unset). */
    data class ShowTime(
        val params: FieldEditorParams,
        val options: List<FieldOption>,
        val dateTime: String?,
    ) : CustomFieldInteraction

    /** The search of a lookup field was submitted. */
    data object OnSearchTriggered : CustomFieldInteraction
}
