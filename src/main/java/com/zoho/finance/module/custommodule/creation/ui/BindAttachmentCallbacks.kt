/*
 * Wires an AttachmentsState's change and reset callbacks into the creation view model, so
 * attachment edits and resets reach the model.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

private fun bindAttachmentCallbacks(
    attachmentState: AttachmentsState,
    model: CustomFieldCreationViewModel
) {
    attachmentState.onAttachmentsChanged = { model.onAttachmentsChanged(it) }
    attachmentState.onReset = { model.resetAttachmentBufferKey() }
}
