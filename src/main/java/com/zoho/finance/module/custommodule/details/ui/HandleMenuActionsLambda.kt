/*
 * Turns each CustomModuleDetailEvent into a UI side effect: showing bottom-sheet content, printing
 * or opening a file, clearing the attachment list, or calling the edit and clone callbacks with
 * the current record. Because it is a suspend function object, it can only be invoked from a
 * coroutine. Each listed event type has its own when branch. Work that needs a permission is
 * wrapped as a callback and handed to the AttachmentPreviewer's runAfterPermission instead of
 * being run directly.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material.j1_2
import androidx.compose.runtime.Composable
import attachments.AttachmentPreviewer
import components.BottomSheetState2
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.core.util.PdfPrinter
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailEvent
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * Launchers, states and callbacks are captured at construction and reused for every event.
 * canDelete is only forwarded into the content shown for DeleteRecord.
 */
@Suppress("UNCHECKED_CAST")
internal class HandleMenuActionsLambda(
    private val state: BottomSheetState2,
    private val attachmentState: AttachmentsState,
    private val downloadAttachmentHandlerState: AttachmentPreviewer,
    private val onEditClicked: (String, String, String) -> Unit,
    private val customModuleDetailViewModel: CustomModuleDetailViewModel,
    private val onCloneClicked: (String, String, String) -> Unit,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val previewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val canDelete: Boolean
) : suspend (CustomModuleDetailEvent) -> Unit {

    /**
     * ShowContent and DeleteRecord share one BottomSheetState2, each showing it with false as the
     * first argument but with different composable content.
     */
    override suspend fun invoke(event: CustomModuleDetailEvent) {
        when (event) {
            is CustomModuleDetailEvent.ShowContent -> {
                state.show(false, f0_2(2, customModuleDetailViewModel, state) as @Composable () -> Unit)
            }
            is CustomModuleDetailEvent.MenuAction -> {
                // Only the exact string "print_pdf" prints; every other action type goes to the
                // previewer.
                when (event.actionType) {
                    "print_pdf" -> {
                        PdfPrinter.print(context, event.target, event.secondary)
                    }
                    else -> {
                        // Only preview_pdf and menu_preview_attachment count as previews. Any
                        // other non-print action type, including an unrecognised string, opens
                        // with isPreview false.
                        val isPreview =
                            event.actionType == "preview_pdf" || event.actionType == "menu_preview_attachment"
                        downloadAttachmentHandlerState.openAttachment(
                            event.target,
                            event.secondary,
                            isPreview,
                            launcher,
                            previewLauncher
                        )
                    }
                }
            }
            is CustomModuleDetailEvent.DownloadAttachment -> {
                // The callback captures the event and the view model, so it runs with this event's
                // data whenever the previewer calls it.
                downloadAttachmentHandlerState.runAfterPermission(
                    j1_2(4, event, customModuleDetailViewModel)
                )
            }
            is CustomModuleDetailEvent.LoadAttachments -> {
                downloadAttachmentHandlerState.runAfterPermission(
                    PreviewPdfAction(customModuleDetailViewModel, 1) as () -> Unit
                )
            }
            is CustomModuleDetailEvent.ClearAttachments -> {
                // The shared AttachmentsState list is cleared in place, with no permission step
                // and no view-model call.
                attachmentState.items.clear()
            }
            is CustomModuleDetailEvent.ReloadData -> {
                downloadAttachmentHandlerState.runAfterPermission(
                    DownloadPdfAction(customModuleDetailViewModel, 1) as () -> Unit
                )
            }
            is CustomModuleDetailEvent.RefreshAttachments -> {
                downloadAttachmentHandlerState.runAfterPermission(
                    PrintPdfAction(customModuleDetailViewModel, 1) as () -> Unit
                )
            }
            is CustomModuleDetailEvent.EditRecord -> {
                // A null record id or name is passed as an empty string, and the module name is
                // passed as returned.
                onEditClicked(
                    customModuleDetailViewModel.moduleName(),
                    customModuleDetailViewModel.recordId() ?: "",
                    customModuleDetailViewModel.recordName() ?: ""
                )
            }
            is CustomModuleDetailEvent.CloneRecord -> {
                // Clone receives the same three values in the same order as edit: module name,
                // record id, record name.
                onCloneClicked(
                    customModuleDetailViewModel.moduleName(),
                    customModuleDetailViewModel.recordId() ?: "",
                    customModuleDetailViewModel.recordName() ?: ""
                )
            }
            // The details screen itself opens the form for a new record.
            is CustomModuleDetailEvent.CreateRecord -> Unit
            is CustomModuleDetailEvent.DeleteRecord -> {
                // The sheet content captures the view model, canDelete and the sheet state itself.
                state.show(false, ScreenContentLambda(0, customModuleDetailViewModel, canDelete, state) as @Composable () -> Unit)
            }

        }
    }
}
