package response

/**
 * What the additional-parameters dialog of a custom module's details screen asks its view model to
 * do; each is handed to CustomModuleDetailsViewModel.onAction.
 */
sealed interface ResponseActions {
    /** The date picker of the timestamp parameter [fieldId] closed: pick its time next. */
    data class SelectField(val fieldId: String) : ResponseActions

    /** The text parameter [fieldKey] now reads [value]. */
    data class FieldChangedEvent(val fieldKey: String, val value: String) : ResponseActions

    /** The list parameter [id] now holds [items]. */
    data class UpdatedItemsEvent(val id: String, val items: List<*>) : ResponseActions

    /**
     * The date of the timestamp parameter [fieldKey] was set: [apiDate] is what is sent,
     * [displayDate] what the field shows.
     */
    data class DeleteConfidence(val fieldKey: String, val apiDate: String, val displayDate: String) : ResponseActions
}
