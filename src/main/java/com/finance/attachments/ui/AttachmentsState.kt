package com.finance.attachments.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.animation.k
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import model.AttachmentsInput
import java.io.File

/* ─────────────────────────────────────────────────────────────
 * State
 * ───────────────────────────────────────────────────────────── */

class AttachmentsState(
    initial: AttachmentsInput?,
    val maxCount: Int = 3,
    val entityId: String,
    val moduleName: String,
    var initialSelledtedIndex: Int = 0,
    val sourceName: String,
    val allowConversionDocuments: Boolean,
    val isDetails: Boolean,
    val isEdit: Boolean,
    val context: Context,
    val apiBasePath: String = "api/v3/",
    val signedPath: String = ""
) {


/* ─────────────────────────────────────────────────────────────
 * Callbacks
 * ───────────────────────────────────────────────────────────── */

    var onFileSaved: ((String, Uri?, Int) -> Unit)? = null

    var onReset: (() -> Unit)? = null

    /** Called with the new value each time the attachments section's toggle is flipped. */
    var onToggle: (Boolean) -> Unit = {}

    /** Whether the attachments section's toggle is on. */
    val toggleState = mutableStateOf(false)

    var onAttachmentsChanged: ((ArrayList<AttachmentDetails>) -> Unit)?=null

    var activeIndex: Int = -1

    var allowedMimeTypes: List<String> = listOf("*/*")

    val uploadState = mutableStateOf<AttachmentEvent>(AttachmentEvent.AttachmentsReadyState)

    @JvmField var onAction: (AttachmentAction) -> Unit = {}

    /** Hands newly picked attachments to their owner (a form's record or field), to be uploaded with it. */
    var onUploadAttachment: ((List<AttachmentDetails>) -> Unit)? = null

    /** Tells the owner an attachment was taken off the list. */
    var onDeleteAttachment: ((AttachmentDetails) -> Unit)? = null

    /** The permission asked for last; the launcher's result callback reads it back. */
    var pendingRequest: PermissionRequest? = null

    /** The source chosen last in the options sheet (4: gallery or file, 6: camera), resumed once access is granted. */
    var lastSelectedIndex: Int = 0

    /** Whether several files may be picked at once; a single picked image then goes through [handleSelection]. */
    var allowMultiple: Boolean = false

    /**
     * Puts a copy of the picked image at [localPath] into the device's Pictures collection, named
     * after [uri]. Nothing is saved for an empty path, a missing file or a file that is not an image.
     */
    fun saveImageToGallery(localPath: String?, uri: String?) {
        if (localPath.isNullOrEmpty() || !AttachmentUtils.isImage(AttachmentUtils.getFileType(localPath))) return
        val file = File(localPath)
        if (!file.exists()) return
        val name = if (uri.isNullOrEmpty()) file.name else AttachmentUtils.getFileName(context, Uri.parse(uri))
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "image/*")
        }
        val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        context.contentResolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    /** Deletes the attachment whose options sheet chose delete. */
    var onDelete: ((Int) -> Unit)? = null

    /** The preview's download button. */
    var onDownload: (() -> Unit)? = null

    /** Whether the options sheet is shown, its entries, and what a chosen entry does. */
    val isBottomSheetVisible = mutableStateOf(false)

    val bottomSheetList = mutableStateListOf<String>()

    var cancelText: String = ""

    var onBottomSheetItemSelected: (String) -> Unit = {}

    /** Fills the options sheet: [items] then [bottomSheetList], closed by [cancelText]; a chosen entry goes to [onItemSelected]. */
    fun setBottomSheetData(
        onItemSelected: (String) -> Unit,
        items: List<String>,
        bottomSheetList: List<String>,
        cancelText: String
    ) {
        onBottomSheetItemSelected = onItemSelected
        this.bottomSheetList.clear()
        this.bottomSheetList.addAll(items)
        this.bottomSheetList.addAll(bottomSheetList)
        this.cancelText = cancelText
        isBottomSheetVisible.value = true
    }

    /** Files picked from the device: those that fit under [maxCount] join the list and go to the listener. */
    fun onFilesSelected(uris: List<Uri>) {
        val room = maxCount - items.size
        val picked = uris.take(room.coerceAtLeast(0)).map { uri ->
            AttachmentDetails().apply {
                this.uri = uri.toString()
                documentName = AttachmentUtils.getFileName(context, uri)
                fileType = AttachmentUtils.getFileType(documentName)
            }
        }
        if (picked.isNotEmpty()) handleSelection(ArrayList(picked), null, null)
    }

    /** The camera screen's result: on RESULT_OK its "multiple_attachments" list is taken in. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun onCameraResult(context: Context, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val list = result.data?.getSerializableExtra("multiple_attachments") as? ArrayList<AttachmentDetails>
        if (list.isNullOrEmpty()) {
            Toast.makeText(context, context.getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        } else {
            handleSelection(list, null, null)
        }
    }

    /** A cropped image (written to [croppedUri]) joins the list and goes to the listener. */
    fun onCropResult(croppedUri: Uri, requestCode: Int) {
        val path = croppedUri.path
        appendAll(buildOutput(croppedUri, path))
        onAttachmentsChanged?.invoke(buildOutput(croppedUri, path))
    }

/* ─────────────────────────────────────────────────────────────
 * UI items
 * ───────────────────────────────────────────────────────────── */

    val items = mutableStateListOf<AttachmentUIState>().apply {
        // Items start from the initial input. A null input or null item list gives an empty list.
        initial?.attachments?.filterIsInstance<AttachmentDetails>()?.forEach { add(it.toItem()) }
    }

    val isEnabled = mutableStateOf(isDetails)

    /**
     * getOrNull turns an out-of-range initial index into no selection instead of throwing.
     */
    val selectedItem = mutableStateOf<AttachmentUIState?>(items.getOrNull(initialSelledtedIndex))

    /** Position of the selected item in [items]; starts at the initial selection. */
    var selectedIndex by mutableIntStateOf(initialSelledtedIndex)

    var onError: (String) -> Unit = {}

    /** The info tooltip's text; a screen sets its own, else the standard "attachment required" text. */
    var tooltipMessageStandard: String = context.getString(R.string.zf_attachment_required)

    /** Set by the owner screen when the preview offers the attachment-description checkbox. */
    var readOnly: Boolean = false

    /** The preview's attachment-description checkbox; the row and the box flip it. */
    val isAllowed = mutableStateOf(false)

    val listState = LazyListState()

    /* ─────────────────────────────────────────────────────────────
 * Storage
 * ───────────────────────────────────────────────────────────── */

    var extLocalUrl: String? = null

    fun getOUrl(
        imgLocalUrl: String?,
        imgUri: String?
    ) {

        val sharedPref = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // Only image files are compressed. Other types pass through untouched.
        if (AttachmentUtils.isImage(AttachmentUtils.getFileType(imgLocalUrl))) {
            try {
                AttachmentUtils.compressImage(
                    context,
                    sharedPref.getInt("image_resolution", 30),
                    imgLocalUrl,
                    imgUri
                )
            } catch (e: Exception) {
                // A compression failure is recorded as non-fatal only when the app instance exists
                // and reporting is enabled. Processing continues either way.
                BaseAppDelegate.instance?.let { app ->
                    if (app.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * The output file is named after the source and lives in the app pictures directory. Any
     * existing file with that name is replaced by an empty one.
     */
    fun createOutputUri(imgUri: Uri?): Uri {

        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val outImage = File(dir, AttachmentUtils.getFileName(context, imgUri))

        if (outImage.exists()) outImage.delete()
        outImage.createNewFile()

        return Uri.fromFile(outImage)
    }


/* ─────────────────────────────────────────────────────────────
 * Derived state
 * ───────────────────────────────────────────────────────────── */

    val isAtLimit: Boolean
        get() = items.size >= maxCount

    /**
     * What a storage permission answer goes on to do: 1 download and 3 preview (both with
     * [requestCode]), 2 opens the camera, 4 shows an error; any other value shows the attach options.
     */
    var permissionRequestType: Int = 0

    /** The request code of the attachment action waiting on a permission, handed to its callback. */
    var requestCode: Int? = null

    /**
     * The add button of the preview bar: at the limit only the maximum toast shows; otherwise the
     * tap is tracked and the attach options open.
     */
    fun onAddButtonClick() {
        if (isAtLimit) {
            Toast.makeText(context, context.getString(R.string.zf_attach_maximum, maxCount), Toast.LENGTH_SHORT).show()
        } else {
            TrackingUtils.trackEvent("add_attachment_click", "invoice_details")
            onAction(AttachmentAction.ShowAttachClickOption)
        }
    }

    /** Set while a picker or the camera is being started, so a second tap starts nothing. */
    private var isFilePickerStartBlocked: Boolean = false

    /** Blocks (true) or allows again (false) starting the file picker or the camera. */
    fun blockToStartFilePickerActivity(block: Boolean) {
        isFilePickerStartBlocked = block
    }

    /** The options sheet's camera choice: the attachments UI opens the camera screen (code 6). */
    fun launchCamera() {
        if (isFilePickerStartBlocked) return
        blockToStartFilePickerActivity(true)
        lastSelectedIndex = 6
        uploadState.value = AttachmentEvent.RequestCameraPermission
    }

    /** The options sheet's file choice: the attachments UI opens the device's picker (code 4). */
    fun launchFilePicker() {
        if (isFilePickerStartBlocked) return
        blockToStartFilePickerActivity(true)
        lastSelectedIndex = 4
        uploadState.value = AttachmentEvent.ShowError
    }

    /** Hands [event] to the attachments UI, which reacts to [uploadState]. */
    fun sendEvent(event: AttachmentEvent) {
        uploadState.value = event
    }

    /** The folder picked and captured files are copied into before they join the list. */
    val targetPath: String = "Attachments"

    fun buildOutput(
        fileUri: Uri,
        filePath: String?
    ): ArrayList<AttachmentDetails> {

        val list = ArrayList<AttachmentDetails>()

        // An empty or null path returns an empty list, so callers add nothing.
        if (!TextUtils.isEmpty(filePath)) {

            val fileDetails = AttachmentDetails()

            fileDetails.fileLocalPath = filePath
            fileDetails.uri = fileUri.toString()
            fileDetails.fileType = AttachmentUtils.getFileType(filePath)
            fileDetails.documentName =
                AttachmentUtils.getFileName(context, fileUri)

            list.add(fileDetails)
        }

        return list
    }

    fun addFile(
        uri: Uri?,
        singleFile: Boolean,
        filePath: String?
    ) {

        // This is recorded even when the path is empty and the method returns early.
        this.extLocalUrl = filePath

        val fileUris = ArrayList<AttachmentDetails>()

        if (!TextUtils.isEmpty(filePath)) {

            val fileDetails = AttachmentDetails()

            fileDetails.fileLocalPath = extLocalUrl
            fileDetails.fileType =
                AttachmentUtils.getFileType(extLocalUrl)

            // A null uri is stored as the text "null".
            fileDetails.uri = uri.toString()

            fileDetails.documentName =
                AttachmentUtils.getFileName(context, uri)

            fileUris.add(fileDetails)

        } else {
            // On a missing path the user gets a toast and no listener is notified.
            k.f(context, R.string.attachment_unabletoget, context, Toast.LENGTH_SHORT)
            return
        }

        if (singleFile) {

            if (items.isNotEmpty()) {

                val updatedItem = fileUris.first().toItem()

                items.removeAt(0)
                items.add(0, updatedItem)
                items.removeRange(1, items.size)
            }

        } else {

            // Multi-file adds only notify the listener. items is not changed here.
            onAttachmentsChanged?.invoke(fileUris)
        }
    }

    fun onFilesPicked(file: ArrayList<AttachmentDetails>) {

        // Every file goes through compression before the listener sees the list.
        if (file.size > 0) {
            for (fileDetails in file) {
                getOUrl(fileDetails.fileLocalPath, fileDetails.uri)
            }
            onAttachmentsChanged?.invoke(file)
        } else {
            k.f(context, R.string.attachment_unabletoget, context, Toast.LENGTH_SHORT)
        }

    }

    fun handleSelection(
        selectedList: ArrayList<AttachmentDetails>?,
        localFilePath: String?,
        photoUri: Uri?
    ) {

        var extension = ""
        if (!TextUtils.isEmpty(localFilePath)) {
            extension =
                MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(File(localFilePath)).toString()
                )
        }

        // The comparison is case-sensitive, so only lowercase extensions count as images here.
        val isImage = extension == "jpg" || extension == "png" || extension == "jpeg"

        if (isImage && photoUri != null) {

            val imageSourceUri = photoUri.toString()

            val outputUri = createOutputUri(photoUri)

            // Images are not appended. They go to onFileSaved with a fresh output uri and the code
            // 99 as given.
            onFileSaved?.invoke(imageSourceUri,outputUri, 99)

        } else if (photoUri != null) {

            // buildOutput runs twice, so items and the listener get separate but equal lists.
            appendAll(buildOutput(photoUri, localFilePath))

            onAttachmentsChanged?.invoke(buildOutput(photoUri, localFilePath))

        } else if (selectedList != null) {

            appendAll(selectedList)

            onAttachmentsChanged?.invoke(selectedList)
        }

    }

    /* ─────────────────────────────────────────────────────────────
 * Helpers
 * ───────────────────────────────────────────────────────────── */

    fun AttachmentDetails.toItem() =
        AttachmentUIState(
            fileType = this.fileType,
            fileUrl = if (
                !TextUtils.isEmpty(this.documentID) &&
                this.fileType in listOf("JPG","PNG","jpg","png","JPEG","jpeg")
            ) {
                // A server URL is built only for images that already have a document ID.
                // Everything else gets an empty string.
                DensityUtils.getDocumentUrl(
                    context,
                    entityId,
                    moduleName,
                    apiBasePath,
                    this.documentID,
                    signedPath
                )
            } else {
                ""
            },
            filePath = if (this.fileType in listOf("JPG","PNG","jpg","png","JPEG","jpeg")) {
                // A local path is kept only for image types.
                if (TextUtils.isEmpty(this.fileLocalPath)) "" else this.fileLocalPath
            } else {
                ""
            },
            contentType = AttachmentUtils.getContentType(this.fileType),
            uri = if ( this.uri == null ) Uri.EMPTY else this.uri.toUri(),
            documentId = this.documentID,
            documentName = this.documentName,
            canShowInPortal = this.isCan_show_in_portal,
            isDetails = isDetails,
        )

    fun appendAll(list: ArrayList<AttachmentDetails>) {
        // Inserting at items.size appends to the end.
        items.addAll(items.size, list.map { it.toItem() })
    }

    fun setUiState(state: AttachmentEvent) {
        uploadState.value = state
    }

    companion object {
        val gson = BaseAppDelegate.gson

        @JvmStatic
        fun isStorageAvailable(context: Context): Boolean {
            val error = DensityUtils.getStorageStatus()

            // Status 0 means storage is usable. Status 1 shows the no-SD message, and any other
            // value shows the generic one.
            if (error == 0) {
                return true
            }

            val message =
                if (error == 1) {
                    R.string.zohoinvoice_android_common_storage_nosd_error
                } else {
                    R.string.zohoinvoice_android_common_storage_error
                }

            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()

            return false
        }
    }

}
