/*
 * Routes each attachment action to a side effect: a bottom sheet, a permission request, a toast or
 * an event on the state object. The storage and camera checks never request permissions directly.
 * They store a permissionRequestType on the state and dispatch a StoragePermission action through
 * viewModel.onAction, and that action's branch shows a sheet built from a config map.
 * StoragePermissionResultHandler later reads the same permissionRequestType to choose what runs
 * once permissions come back, so the type must be set before the StoragePermission action is
 * dispatched.
 */
package com.finance.attachments.ui

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.util.PermissionHelper
import components.BottomSheetState2

/**
 * Handles each [AttachmentAction] dispatched from the attachments list.
 */
internal class AttachmentActionHandler(
    private val viewModel: AttachmentsState,
    private val sheetHost: BottomSheetState2,
    private val context: Context,
    private val onCameraAllowed: (Int?) -> Unit,
    private val onCameraDenied: (Int?) -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    private val requestLauncher: ManagedActivityResultLauncher<*, *>
) : (AttachmentAction) -> Unit {
    override fun invoke(action: AttachmentAction) {
        // Actions that match none of the listed branches fall to the final branch and are ignored.
        when (action) {
            is AttachmentAction.StoragePermission -> {
                // The config map is read by the keys title, description, permissions and
                // request_code; a missing title or description, or one that is not a String,
                // becomes null.
                val title = action.hashMap?.get("title") as? String
                val message = action.hashMap?.get("description") as? String
                @Suppress("UNCHECKED_CAST")
                val permissions = action.hashMap?.get("permissions") as Array<String>
                val reqCode = action.hashMap?.get("request_code")
                // Read from the state at dispatch time and passed to the sheet content along with
                // the config values and both launchers.
                val permReq = viewModel.permissionRequestType
                // Back press is not supported on this sheet, and sheetHost is passed into the
                // content itself.
                sheetHost.show(
                    shouldSupportBackPress = false,
                    content =
                        composableLambdaInstance(
                            1570689409,
                            true,
                            StoragePermissionThroughContent(
                                title,
                                permReq,
                                message,
                                sheetHost,
                                reqCode,
                                permissionLauncher,
                                permissions,
                                requestLauncher
                            )
                        ) as @Composable () -> Unit
                )
            }

            // Without a camera feature the menu is not shown and an error event is sent instead.
            AttachmentAction.ShowAttachClickOption ->
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    viewModel.onAction(AttachmentAction.MenuOptions)
                } else {
                    viewModel.sendEvent(AttachmentEvent.ShowError)
                }

            is AttachmentAction.CheckStoragePermissionAndDownloadPreviewAttachment -> {
                // A null isPreview counts as false.
                val isPreview = action.isPreview == true
                val available = AttachmentsState.isStorageAvailable(context)
                // When storage is not available this action does nothing at all and sends no error
                // event, unlike the camera branch.
                if (available) {
                    if (PermissionHelper.hasStoragePermission(context)) {
                        // With permission already held, a callback runs at once with the state's
                        // requestCode: preview goes to onCameraAllowed, the other case to
                        // onCameraDenied.
                        if (isPreview) onCameraAllowed(viewModel.requestCode) else onCameraDenied(viewModel.requestCode)
                    } else {
                        // Type 3 for preview and 1 otherwise; after a full grant,
                        // StoragePermissionResultHandler maps 1 to onStorageGranted and 3 to
                        // onStorageDenied, both with the state's requestCode.
                        viewModel.permissionRequestType = if (isPreview) 3 else 1
                        viewModel.onAction(
                            AttachmentAction.StoragePermission(
                                PermissionHelper.getPermissionConfig(
                                    0,
                                    context
                                )
                            )
                        )
                    }
                }
            }

            AttachmentAction.CheckPermissionAndOpenCamera -> {
                if (AttachmentsState.isStorageAvailable(context)) {
                    // The limit check comes first, so at the limit no permission is requested; the
                    // toast uses the state's own context and formats maxCount into the message.
                    if (viewModel.isAtLimit) {
                        val stateContext = viewModel.context
                        Toast.makeText(stateContext, stateContext.getString(R.string.zf_attach_maximum, viewModel.maxCount), Toast.LENGTH_SHORT).show()
                    } else if (PermissionHelper.hasStoragePermission(context) &&
                        (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED)
                    ) {
                        // Reached only when storage and camera permission are both already
                        // granted, and then it only sends this event.
                        viewModel.sendEvent(AttachmentEvent.RequestCameraPermission)
                    } else {
                        // Type 2 makes the result handler dispatch CheckPermissionAndOpenCamera
                        // again after a full grant.
                        viewModel.permissionRequestType = 2
                        viewModel.onAction(
                            AttachmentAction.StoragePermission(
                                PermissionHelper.getPermissionConfig(
                                    4,
                                    context
                                )
                            )
                        )
                    }
                } else {
                    viewModel.sendEvent(AttachmentEvent.ShowError)
                }
            }

            // Shows the menu sheet; like the permission sheet it disables back press and passes
            // the state and sheetHost into its content.
            AttachmentAction.MenuOptions ->
                sheetHost.show(
                    shouldSupportBackPress = false,
                    content =
                        composableLambdaInstance(
                            1052199495,
                            true,
                            androidx.compose.foundation.lazy.grid.b_2(1, viewModel, sheetHost)
                        ) as @Composable () -> Unit
                )
            else -> Unit
        }
    }
}
