package cmfieldaction

import com.zoho.finance.core.custommodules.model.FieldValue

/** What the user did to one custom field of a form: set its value, or cleared it. */
sealed interface CustomFieldAction {
    val fieldId: String

    data class ValueChanged(override val fieldId: String, val value: FieldValue) : CustomFieldAction

    data class ValueCleared(override val fieldId: String) : CustomFieldAction
}
