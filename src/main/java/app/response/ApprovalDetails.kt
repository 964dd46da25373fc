package app.response

/**
 * The actions of a custom-module table row form (CustomFieldTableRowContent3): [onSave] stores the
 * row being edited into its table and closes the form, [onCancel] leaves the form without saving.
 */
class ApprovalDetails(
    val onSave: () -> Unit,
    val onCancel: () -> Unit,
) {
    companion object {
        /** Saves the row of [details] (the row form's save button). */
        @JvmStatic
        fun createValue(details: ApprovalDetails): Any {
            details.onSave()
            return Unit
        }
    }
}
