package com.finance.attachments.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import components.ActionButtonRow
import components.BottomSheetState2

/**
 * The attachments' permission sheet (AttachmentAction.StoragePermission), drawn by
 * [ActionButtonRow]: why the permission is needed ([title], [message]) with the picture of the
 * permission set [requestCode] names (PermissionHelper's config type; without one, the camera set
 * when the camera flow asked, [permissionRequestType] 2, else storage). Allow closes the sheet and
 * asks for [permissions] through the launcher [PermissionLauncherAction] picks for [requestCode];
 * Cancel only closes the sheet (back does not: the sheet is shown without back-press support).
 */
internal class StoragePermissionThroughContent(
    private val title: String?,
    private val permissionRequestType: Int?,
    private val message: String?,
    private val sheetHost: BottomSheetState2,
    private val requestCode: Any?,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    private val permissions: Array<String>,
    private val requestLauncher: ManagedActivityResultLauncher<*, *>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        ActionButtonRow.Content(
            modifier = null,
            title = title.orEmpty(),
            permissionType = requestCode as? Int ?: if (permissionRequestType == 2) 4 else 0,
            description = message.orEmpty(),
            onAllow = PermissionLauncherAction(
                sheetHost,
                requestCode,
                permissionLauncher,
                permissions,
                requestLauncher as ManagedActivityResultLauncher<Array<String>, *>
            ),
            onCancel = { sheetHost.dismiss() }
        )
    }
}
