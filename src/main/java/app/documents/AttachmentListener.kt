/*
 * Callback interface for attachment screens, covering events such as removals, picked files,
 * upload status, progress and errors; every method has an empty default body, so an implementer
 * overrides only the events it cares about.
 */
package app.documents

import android.net.Uri
import com.zoho.finance.model.AttachmentDetails

open interface AttachmentListener {
    open fun onEditModeChanged(edt: Boolean) {}
    fun onAttachmentRemoved(attachmentDetails: AttachmentDetails, position: Int) {}
    fun onSourceUriPicked(sourceUri: String, uri: Uri, position: Int) {}
    fun onUploadStatusChanged(uniqueId: String?, isUploading: Boolean) {}
    fun onProgressUpdated(progress: Int) {}
    fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {}
    fun onAttachmentUpdated(attachmentDetails: AttachmentDetails, position: Int) {}
    fun onPageSelected2(id: Int) {}
    fun onErrorReported(error: Int, message: String?) {}
    fun onCancelled() {}
    fun onAttachmentClicked(attachmentDetails: AttachmentDetails, position: Int) {}
}
