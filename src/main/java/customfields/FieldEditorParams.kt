package customfields

/** The field an editor (dropdown sheet, date/time picker) is opened for: its id, api name, label and placeholder. */
data class FieldEditorParams(
    val fieldId: String,
    val fieldApiName: String,
    val fieldLabel: String,
    val placeholder: String? = null,
)
