/*
 * When invoked, hands the given attachment state and the field's API name to the view model, then
 * switches its attachment navigation to the field-attachments screen, with the state and id set
 * before navigation changes.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2

internal class AttachmentFieldSaveAction(
    private val viewModel: CustomFieldCreationViewModel,
    private val attachmentsState: AttachmentsState,
    private val field: CustomField2,
) : Function0<Unit> {
    override fun invoke() {
        // A field without an API name is recorded with an empty id.
        val fieldId = field.apiName ?: ""
        viewModel.fieldAttachmentState.value = attachmentsState
        viewModel.attachmentFieldId = fieldId
        viewModel.updateAttachmentNavigationState(CMAttachmentNavigationState.FieldAttachments)
    }
}
