package downloadhandler

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import attachments.AttachmentPreviewer
import com.zoho.finance.module.custommodule.creation.viewmodel.AttachmentMenuAction
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.util.PermissionHelper

/**
 * Opens or downloads an attachment chosen from the attachment menu. Without storage permission the
 * action is kept and [requestPermissions] asks for it; the action runs once every permission is
 * granted.
 */
@Stable
class DownloadAttachmentHandlerState {

    /** Launches the system permission prompt; set by the screen that owns the launcher. */
    var requestPermissions: (Array<String>) -> Unit = {}

    // The action waiting for the permission result; only the latest one is kept.
    private var pendingAction: (() -> Unit)? = null

    // Path of the file last opened in preview mode, cleared when the preview returns.
    private var previewedPath: String? = null

    fun handle(
        action: AttachmentMenuAction,
        onDownload: ActivityResultLauncher<Intent>,
        onPreview: ActivityResultLauncher<Intent>,
        context: Context,
        model: CustomFieldCreationViewModel,
    ) {
        val attachment = action.attachment
        val run = {
            if (attachment.fileLocalPath.isNullOrEmpty() && attachment.uri.isNullOrEmpty()) {
                // Nothing local yet: the view model fetches it and sends the action again.
                model.downloadAttachment(attachment, action.action)
            } else {
                val isPreview = action.action == "menu_preview_attachment"
                if (isPreview) previewedPath = attachment.fileLocalPath
                AttachmentPreviewer(context).openAttachment(
                    attachment.fileLocalPath, attachment.uri, isPreview, onDownload, onPreview
                )
            }
        }
        if (PermissionHelper.hasStoragePermission(context)) {
            pendingAction = null
            run()
        } else {
            pendingAction = run
            requestPermissions(PermissionHelper.getPermissions(0))
        }
    }

    fun onPermissionResult(result: Map<String, Boolean>, context: Context, permissionNotGrantedMessage: String) {
        val action = pendingAction
        pendingAction = null
        if (result.isNotEmpty() && result.values.all { it }) {
            action?.invoke()
        } else {
            Toast.makeText(context, permissionNotGrantedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun onPreview(result: ActivityResult) {
        previewedPath = null
    }
}

@Composable
fun rememberDownloadAttachmentHandlerState(): DownloadAttachmentHandlerState =
    remember { DownloadAttachmentHandlerState() }
