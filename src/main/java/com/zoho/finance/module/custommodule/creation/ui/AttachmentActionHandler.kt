/*
 * Turns attachment UI actions into opening, previewing, printing or downloading an attachment, and
 * is invoked from a suspending context. Attachment-details actions open the file through the
 * previewer when a local path or URI exists, and otherwise ask the view model to download it
 * behind the previewer's permission gate. PDF actions either print through PdfPrinter or open
 * through the previewer. Both launchers are passed through unchanged, so results come back to the
 * caller's activity-result handlers.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.finance.attachments.ui.AttachmentAction
import attachments.AttachmentPreviewer
import com.zoho.finance.core.util.PdfPrinter
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class AttachmentActionHandler(
    private val attachmentPreviewer: AttachmentPreviewer,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val previewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val viewModel: CustomFieldCreationViewModel,
) {
    suspend operator fun invoke(action: AttachmentAction) {
        // Any action that is neither an attachment-details action nor a PDF action is ignored.
        when (action) {
            is AttachmentAction.AttachmentDetailsAction -> {
                val attachment = action.attachment
                // Either a non-empty local path or a non-empty URI is enough to open the file; a
                // null counts the same as missing.
                if (attachment.fileLocalPath?.isNotEmpty() == true || attachment.uri?.isNotEmpty() == true) {
                    // Only this exact action string turns on preview mode; any other string opens
                    // the attachment with preview set to false.
                    val isPreview = action.action == "menu_preview_attachment"
                    attachmentPreviewer.openAttachment(
                        attachment.fileLocalPath ?: "", attachment.uri ?: "", isPreview, launcher, previewLauncher
                    )
                } else {
                    // Nothing local to open yet, so the attachment is fetched first
                    attachmentPreviewer.runAfterPermission { viewModel.downloadAttachment(attachment, action) }
                }
            }
            is AttachmentAction.PdfAction -> {
                // Printing is chosen only for this exact string, and it bypasses the previewer and
                // both launchers.
                if (action.action == "print_pdf") {
                    PdfPrinter.print(context, action.filePath, action.fileUrl)
                } else {
                    // Every other PDF action is opened, and it uses preview mode only for
                    // "preview_pdf".
                    attachmentPreviewer.openAttachment(
                        action.filePath,
                        action.fileUrl,
                        action.action == "preview_pdf",
                        launcher,
                        previewLauncher
                    )
                }
            }
            else -> Unit
        }
    }
}
