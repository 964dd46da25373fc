package com.finance.attachments.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.photopicker.PhotoPickerHandler
import com.finance.attachments.ui.photopicker.rememberUCropLauncher
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.PermissionHelper
import components.BottomSheetState2
import app.preview.PreviewState
import coil.LoadAsyncImage
import java.io.File

/**
 * Draws one attachment as an image or a fallback icon, in one of three branches. The first is an
 * item with an empty fileUrl, shown from its local file. The second is an https url whose item was
 * passed in and is marked as an image type. The third covers every other url, matched by
 * extension. Load failures are reported through a short Toast.
 */
@Composable
fun AttachmentImageLoader(
    modifier: Modifier,
    attachmentPreviewState: AttachmentsState,
    attachmentItem: AttachmentUIState?,
    scale: ContentScale = ContentScale.Fit,
    placeholderColor: Color
) {
    // An explicitly passed item wins. Otherwise the state's current selection is shown, and that
    // may be null.
    val item = attachmentItem ?: attachmentPreviewState.selectedItem.value
    val context = LocalContext.current
    // Only a non-null, empty fileUrl takes this branch. A null item or a null fileUrl falls
    // through to the last branch.
    if (item?.fileUrl?.isEmpty() == true) {
        // No remote url: fall back to the local file, if there is one
        if (item.filePath.isNullOrEmpty()) {
            // There is neither a remote url nor a local path, so the generic icon is shown.
            Image(painterResource(R.drawable.attachment_pdf_icon), contentDescription = null, modifier, contentScale = scale)
        } else {
            // The extension is read from a file Uri of the path, so "/data/Receipt.PNG" yields
            // "PNG". It is then matched without regard to case.
            val fileNameSplit = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(item.filePath)).toString())
            when {
                fileNameSplit.equals("jpg", ignoreCase = true) ||
                        fileNameSplit.equals("gif", ignoreCase = true) ||
                        fileNameSplit.equals("png", ignoreCase = true) ||
                        fileNameSplit.equals("jpeg", ignoreCase = true) ||
                        fileNameSplit.equals("bmp", ignoreCase = true) -> {
                    // The image is loaded from item.uri, not from filePath, and without the auth
                    // flag used for remote urls.
                    LoadAsyncImage(
                        url = "${item.uri}",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = scale,
                        progressIndicatorSize = R.dimen.zf_size_30dp,
                        progressIndicatorColor = placeholderColor
                    ) { errorMessage ->
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {
                    // Local files with any other extension get the same icon as a missing file.
                    Image(painterResource(R.drawable.attachment_pdf_icon), contentDescription = null, modifier, contentScale = scale)
                }
            }
        }
    } else if (item?.fileUrl?.startsWith("https://") == true && attachmentItem != null &&
        attachmentItem.fileTypeResourceId == R.drawable.ic_file_type_image
    ) {
        // This branch is reached only when attachmentItem was passed in. An item taken from
        // selectedItem alone never gets here, even if it is an https image. Such an item goes to
        // the extension check below.
        LoadAsyncImage(
            url = "${item.fileUrl}",
            modifier = Modifier.fillMaxSize(),
            contentScale = scale,
            withAuth = true,
            progressIndicatorSize = R.dimen.zf_size_30dp,
            progressIndicatorColor = placeholderColor
        ) { errorMessage ->
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    } else {
        // A null fileUrl becomes an empty string. It then yields no extension, so nothing is
        // drawn.
        val fileUrl = item?.fileUrl ?: ""
        // The when below has no else branch. A url whose extension is not one of the five image
        // types draws nothing at all, not even the icon.
        val fileNameSplit = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(fileUrl)).toString())
        when {
            fileNameSplit.equals("jpg", ignoreCase = true) ||
                    fileNameSplit.equals("gif", ignoreCase = true) ||
                    fileNameSplit.equals("png", ignoreCase = true) ||
                    fileNameSplit.equals("jpeg", ignoreCase = true) ||
                    fileNameSplit.equals("bmp", ignoreCase = true) -> {
                LoadAsyncImage(
                    url = item?.fileUrl ?: "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = scale,
                    withAuth = true,
                    progressIndicatorSize = R.dimen.zf_size_30dp,
                    progressIndicatorColor = placeholderColor
                ) { errorMessage ->
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/**
 * Connects the attachment state to the system launchers. On each recomposition it acts on the
 * pending uploadState event. It also reinstalls onAction and onFileSaved, so those callbacks
 * always capture the current launchers and lambdas.
 */
@Composable
fun HandleAttachmentsLauncher(
    state: BottomSheetState2,
    attachmentsState: AttachmentsState,
    previewDocument: (Int) -> Unit,
    downloadDocument: (Int) -> Unit
) {
    val uploadState = attachmentsState.uploadState
    // currentUploadState.value is the state holder, and .value on that is the current
    // AttachmentEvent.
    val currentUploadState = rememberUpdatedState(uploadState)


    val context = LocalContext.current
    val mimeTypes = attachmentsState.allowedMimeTypes

    // The returned handler opens the document picker for the allowed MIME types. Whatever the user
    // chooses goes to onFilesSelected.
    val requestDocuments = PhotoPickerHandler(mimeTypes) { photos ->
        attachmentsState.onFilesSelected(photos)
    }

    val startActivityForCameraResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            attachmentsState.onCameraResult(context, result)
        }

    // ShowError here works as the open picker signal, set by the options sheet or after storage
    // access is granted. The state is reset right after pickFile. Because of that, the next
    // recomposition does not call pickFile again.
    if (currentUploadState.value.value == AttachmentEvent.ShowError) {
        pickFile(attachmentsState, {}, { requestDocuments() })
        uploadState.value = AttachmentEvent.AttachmentsReadyState
    } else if (currentUploadState.value.value == AttachmentEvent.RequestCameraPermission) {
        // maxDocCount passes the remaining free slots, so maxCount 5 with 2 items gives 3. A null
        // item list counts as 0.
        val intent = Intent(context, ZFCameraViewManagerActivity::class.java)
        intent.putExtra(
            "maxDocCount",
            attachmentsState.maxCount - (attachmentsState.items?.size ?: 0)
        )
        intent.putExtra("file_type", "*/*")
        intent.putExtra("attachmentFolderName", attachmentsState.sourceName)
        startActivityForCameraResult.launch(intent)
        // Resetting to AttachmentsReadyState makes the camera launch happen once for each
        // RequestCameraPermission event.
        uploadState.value = AttachmentEvent.AttachmentsReadyState
    }
    // Reads the permission result against pendingRequest. The same grant result can therefore lead
    // to preview or to download, depending on which permission was asked for.
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val request = attachmentsState.pendingRequest

        // For Single, the permission counts only if the result map holds true for it, and a
        // missing key counts as denied. For Multiple, every granted key counts.
        val grantedNames: List<String> = when (request) {
            is PermissionRequest.Single -> {
                // Single permission was requested
                val isGranted = permissions[request.permission] ?: false
                if (isGranted) listOf(request.permission) else emptyList()
            }

            is PermissionRequest.Multiple -> {
                // Multiple permissions were requested
                permissions
                    .filter { it.value }   // keep only granted ones
                    .keys
                    .toList()
            }

            null -> emptyList()        // nothing pending
        }

        // Media image grants open the preview, and a storage grant starts the download. Both use
        // selectedIndex when something is selected, and otherwise use index 0.
        grantedNames.forEach { name ->
            if (name == Manifest.permission.READ_MEDIA_IMAGES || name == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) {
                previewDocument(if (attachmentsState.selectedItem.value != null) attachmentsState.selectedIndex else 0)
            } else if (name == Manifest.permission.READ_EXTERNAL_STORAGE) {
                downloadDocument(if (attachmentsState.selectedItem.value != null) attachmentsState.selectedIndex else 0)
            }
        }
    }
    // Used by the StoragePermission action. Once access is granted, it re-enters the flow recorded
    // in lastSelectedIndex.
    val openDocumentsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val selectedPermission = when (val request = attachmentsState.pendingRequest) {
            is PermissionRequest.Single -> request.permission

            is PermissionRequest.Multiple -> {
                // Only the first requested name is looked at, and it is mapped to a permission
                // through PermissionHelper.
                val name = request.permissions.firstOrNull()
                if (name != null) {
                    PermissionHelper.getPermissionFromName(name, context)
                } else {
                    null
                }
            }
            else -> null
        }

        // all() is true on an empty result map, so in that case only a non-null selectedPermission
        // stops the re-entry.
        if (selectedPermission != null && permissions.values.all { it }) {
            // A READ_MEDIA_IMAGES grant ends here, without reopening the picker or the camera.
            if (selectedPermission == Manifest.permission.READ_MEDIA_IMAGES) return@rememberLauncherForActivityResult
            // Re-enter the picker or camera flow now that access is granted
            when (attachmentsState.lastSelectedIndex) {
                // 4 is recorded for Gallery or File, and it reopens the picker through the
                // ShowError branch above.
                4 -> attachmentsState.uploadState.value = AttachmentEvent.ShowError
                // 6 is recorded for Camera, and it relaunches the camera flow.
                6 -> attachmentsState.uploadState.value = AttachmentEvent.RequestCameraPermission
            }
        }
    }
    // Null indexes from the handler are mapped to 0 before they reach previewDocument or
    // downloadDocument.
    val actionHandler = AttachmentActionHandler(
        attachmentsState, state, context, { previewDocument(it ?: 0) }, { downloadDocument(it ?: 0) }, openDocumentsLauncher, permissionsLauncher
    )
    attachmentsState.onAction = { action ->
        when (action) {
            is AttachmentAction.StoragePermission -> {
                // The permission list is read from the "permissions" entry of the action's map,
                // and it must be an Array. Any other shape gives an empty request.
                attachmentsState.pendingRequest = PermissionRequest.Multiple((action.hashMap?.get("permissions") as? Array<*>)?.map { it.toString() } ?: emptyList())
                openDocumentsLauncher.launch(attachmentsState.pendingRequest?.permissions?.toTypedArray() ?: emptyArray())
            }
            is AttachmentAction.ShowOptionsSheet -> {
                attachmentsState.setBottomSheetData(
                    onItemSelected = { item ->
                        state.expand()
                        if (item == "Gallery" || item == "File" || item == "Camera") {
                            // These codes are the ones openDocumentsLauncher switches on after a
                            // grant. Gallery and File share 4.
                            attachmentsState.lastSelectedIndex = when (item) {
                                "Gallery" -> 4
                                "File" -> 4
                                "Camera" -> 6
                                else -> 0
                            }
                            // Setting the event triggers the camera or picker branch near the top
                            // on the next recomposition.
                            attachmentsState.uploadState.value = if (item == "Camera") {
                                AttachmentEvent.RequestCameraPermission
                            } else {
                                AttachmentEvent.ShowError
                            }
                        } else {
                            when (item) {
                                previewText -> previewDocument(action.id)
                                localDownload -> {
                                    // Without storage permission, a Single request is recorded
                                    // first. permissionsLauncher then sees READ_EXTERNAL_STORAGE
                                    // granted and calls downloadDocument.
                                    if (PermissionHelper.hasStoragePermission(context)) {
                                        downloadDocument(action.id)
                                    } else {
                                        attachmentsState.pendingRequest = PermissionRequest.Single(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        permissionsLauncher.launch(
                                            attachmentsState.pendingRequest?.permissions?.toTypedArray() ?: emptyArray()
                                        )
                                    }
                                }
                                delete -> {
                                    attachmentsState.onDelete?.invoke(action.id)
                                    state.expand()
                                }
                            }
                            // The sheet is hidden only for these item choices. The add choices
                            // leave its visibility unchanged.
                            attachmentsState.isBottomSheetVisible.value = false
                        }
                    },
                    items = emptyList(),
                    bottomSheetList = action.bottomSheetList, "Cancel"
                )
                // The sheet data has to be set before the sheet is expanded, so the sheet shows
                // the new list.
                state.expand()
            }
            is AttachmentAction.LaunchCameraPermission -> {
                attachmentsState.uploadState.value = AttachmentEvent.RequestCameraPermission
            }
            // The add options (camera or file), the camera's permission checks and the attachment's download or preview.
            else -> actionHandler(action)
        }
    }

    // Crop results go to onCropResult. onFileSaved routes each saved file through this crop
    // launcher, starting from index 0.
    val cropLauncherState = rememberUCropLauncher { croppedUri, fileName ->
        attachmentsState.onCropResult(croppedUri, fileName)
    }
    val cropRequest = PickerResultLambda(cropLauncherState, 0)
    attachmentsState.onFileSaved = { sourceUri, fileName, options -> cropRequest(sourceUri, fileName, options) }
}

/**
 * This is composable, so it runs when it is composed, not when it is called from an event. With
 * storage access it starts the picker and shows how many files may still be added. Without access
 * it records flow 4 and asks for permission through onAction. The grant then sets ShowError, and
 * this runs again.
 */
@Composable
fun pickFile(attachmentsState: AttachmentsState, onDismiss: () -> Unit, onRequestPermission: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, onDismiss runs once each time this enters composition.
    LaunchedEffect(Unit) {
        onDismiss()
    }
    if (PermissionHelper.hasStoragePermission(context)) {
        // isExternalActivityOpened is set only when a BaseAppDelegate instance exists.
        BaseAppDelegate.instance?.let {
            it.onExternalActivityStarted()
            PreviewState.isExternalActivityOpened = true
        }
        // In HandleAttachmentsLauncher this callback is requestDocuments, so the picker is opened
        // here.
        onRequestPermission()
        // The count shown is maxCount minus the current items, so 5 and 2 gives 3.
        Toast.makeText(
            context,
            stringResource(R.string.zf_select_attachment_maximum, attachmentsState.maxCount - attachmentsState.items.size),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        attachmentsState.lastSelectedIndex = 4
        // The config for 0 is sent as a StoragePermission action. That reaches the
        // StoragePermission branch of onAction, which launches openDocumentsLauncher.
        val permissionName = PermissionHelper.getPermissionConfig(0, context)
        attachmentsState.onAction(AttachmentAction.StoragePermission(permissionName))
    }
}
