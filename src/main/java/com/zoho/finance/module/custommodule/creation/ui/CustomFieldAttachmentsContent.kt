package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.AttachmentsState
import com.finance.attachments.ui.HandleAttachmentsLauncher
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import components.BottomSheetState2

/**
 * An attachment or image field of the form: the attached file's name (a tap opens the field's
 * attachments preview through the model's attachment navigation), or, while the field has room,
 * an upload button opening the add options (the camera screen, the device's files of the field's MIME
 * types); what they take in goes to the field state's owner. Any open sheet is closed first.
 */
@Composable
fun CustomFieldAttachmentsContent(
    attachmentsState: AttachmentsState,
    bottomSheetState: BottomSheetState2,
    model: CustomFieldCreationViewModel
) {
    // The add options (the camera screen, files); what they take in goes to the field state's owner.
    HandleAttachmentsLauncher(bottomSheetState, attachmentsState, {}, {})
    attachmentsState.onAttachmentsChanged = { attachmentsState.onUploadAttachment?.invoke(it) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val attached = attachmentsState.items.firstOrNull()
        if (attached != null) {
            TextButton(onClick = {
                attachmentsState.selectedIndex = 0
                attachmentsState.selectedItem.value = attached
                model.updateAttachmentNavigationState(CMAttachmentNavigationState.FieldAttachments)
            }) {
                Text(attached.documentName ?: "")
            }
        }
        if (!attachmentsState.isAtLimit) {
            TextButton(onClick = {
                bottomSheetState.dismiss()
                attachmentsState.onAddButtonClick()
            }) {
                Text(stringResource(R.string.zb_upload_attachments))
            }
        }
    }
}
