/*
 * Points the attachment state's change, reset and error callbacks at the matching view-model
 * methods, so attachment activity reaches the detail view model; calling it again replaces earlier
 * handlers.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

fun BindAttachmentCallbacks(attachmentState: AttachmentsState, viewModel: CustomModuleDetailViewModel) {
    attachmentState.onAttachmentsChanged = viewModel::onAttachmentsUpdated
    attachmentState.onReset = viewModel::onAttachmentStateReset
    attachmentState.onError = viewModel::onAttachmentError
}
