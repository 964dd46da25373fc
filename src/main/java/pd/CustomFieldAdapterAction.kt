package pd

import customtable.model.CustomFieldItem

/** What the custom field sections report to their screen. */
sealed interface CustomFieldAdapterAction {
    /** The user typed [newValue] into an editable aggregate field. */
    data class AggregateFieldValueChanged(
        val field: CustomFieldItem,
        val newValue: String,
    ) : CustomFieldAdapterAction
}
