package customtable.model

import com.zoho.finance.core.custommodules.viewmodel.FieldContext

/**
 * The field a selection sheet (a lookup) is opened for: its id, API name and label, the related
 * module's display name and the field's placeholder, and where the field sits ([fieldContext]: the
 * form's own fields, or a table row's).
 */
data class FieldSelectionParams(
    val fieldId: String,
    val fieldApiName: String,
    val fieldLabel: String,
    val relatedEntityFormatted: String?,
    val placeholder: String?,
    val fieldContext: FieldContext = FieldContext.REGULAR,
)
