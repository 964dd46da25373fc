package com.finance.attachments.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AttachmentUtils
import components.BottomSheetState2

/**
 * The add-attachment sheet of a form's attachments: when the attachments ask for their add
 * options ([AttachmentAction.ShowAttachClickOption]) the sheet offers the device's files; the
 * files picked (no more than the room left under the state's limit, of its allowed MIME types)
 * join the list and go to [onAttachmentsSelected]. [onAttachmentDeleted] is told of attachments
 * taken off the list.
 */
@Composable
fun AttachmentPickerBottomSheet(
    bottomSheetState: BottomSheetState2,
    attachmentsState: AttachmentsState,
    onAttachmentsSelected: (List<AttachmentDetails>) -> Unit,
    onAttachmentDeleted: (AttachmentDetails) -> Unit
) {
    val context = LocalContext.current
    val onSelected = rememberUpdatedState(onAttachmentsSelected)
    val onDeleted = rememberUpdatedState(onAttachmentDeleted)
    val limitMessage = stringResource(R.string.zb_attachment_limit_exceeded, attachmentsState.maxCount.toString(), "")

    val documentLauncher = rememberAttachmentDocumentLauncher(attachmentsState, limitMessage)

    LaunchedEffect(attachmentsState) {
        attachmentsState.onUploadAttachment = { onSelected.value(it) }
        attachmentsState.onDeleteAttachment = { onDeleted.value(it) }
        attachmentsState.onAction = { action ->
            if (action is AttachmentAction.ShowAttachClickOption) {
                if (attachmentsState.isAtLimit) {
                    Toast.makeText(context, limitMessage, Toast.LENGTH_SHORT).show()
                } else {
                    bottomSheetState.show(content = {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = stringResource(R.string.file_from_device),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        bottomSheetState.dismiss()
                                        documentLauncher.launch(attachmentsState.allowedMimeTypes.toTypedArray())
                                    }
                                    .padding(dimensionResource(R.dimen.zf_core_15dp))
                            )
                        }
                    })
                }
            }
        }
    }
}

/**
 * The device's document picker for [attachmentsState]: the files picked (no more than the room
 * left under its limit; [limitMessage] is shown when more were picked) join its list and go to its
 * owner's [AttachmentsState.onUploadAttachment]. Launched with the MIME types to offer.
 */
@Composable
fun rememberAttachmentDocumentLauncher(
    attachmentsState: AttachmentsState,
    limitMessage: String
): ManagedActivityResultLauncher<Array<String>, List<Uri>> {
    val context = LocalContext.current
    return rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
        val room = attachmentsState.maxCount - attachmentsState.items.size
        if (uris.size > room) Toast.makeText(context, limitMessage, Toast.LENGTH_SHORT).show()
        val picked = uris.take(room.coerceAtLeast(0)).map { uri ->
            AttachmentDetails().apply {
                this.uri = uri.toString()
                documentName = AttachmentUtils.getFileName(context, uri)
                fileType = AttachmentUtils.getFileType(documentName)
            }
        }
        if (picked.isNotEmpty()) {
            attachmentsState.appendAll(ArrayList(picked))
            attachmentsState.onUploadAttachment?.invoke(picked)
        }
    }

}
