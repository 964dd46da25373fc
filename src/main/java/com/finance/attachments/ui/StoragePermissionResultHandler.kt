/*
 * Handles the result of a multi-permission request. On a full grant it routes to the follow-up
 * step stored earlier in the state's permissionRequestType; otherwise it shows a toast. Types 1 to
 * 4 map to the two callbacks, a repeated camera check or an error event, and any other value
 * dispatches ShowAttachClickOption.
 */
package com.finance.attachments.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R

internal class StoragePermissionResultHandler(
    private val context: Context,
    private val viewModel: AttachmentsState,
    private val onStorageGranted: (Int?) -> Unit,
    private val onStorageDenied: (Int?) -> Unit
) : (Map<String, @JvmSuppressWildcards Boolean>) -> Unit {
    override fun invoke(res: Map<String, Boolean>) {
        // An empty result map counts as granted, because all on no values is true.
        val granted = res.values.all { it == true }
        if (!granted) {
            Toast.makeText(context, context.getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
            return
        }
        // From API level R onward the write-storage check is skipped; below it, that permission
        // must also be granted on its own.
        if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            when (viewModel.permissionRequestType) {
                1 -> onStorageGranted(viewModel.requestCode)
                2 -> viewModel.onAction(AttachmentAction.CheckPermissionAndOpenCamera)
                3 -> onStorageDenied(viewModel.requestCode)
                4 -> viewModel.sendEvent(AttachmentEvent.ShowError)
                else -> viewModel.onAction(AttachmentAction.ShowAttachClickOption)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.camera_permission_not_granted), Toast.LENGTH_SHORT).show()
        }
    }
}
