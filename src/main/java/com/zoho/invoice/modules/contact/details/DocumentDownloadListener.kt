/*
 * When a download starts, fetches the contact document at the presenter's selectedDocumentPosition
 * through the presenter's controller, then turns on loading. The presenter's variant feeds both
 * the folder name and the request code, and "preview" sets the preview flag for the folder. When
 * there are no details or no documents, nothing is sent.
 */
package com.zoho.invoice.modules.contact.details

import app.dialogs.AttachmentDownloadHandler
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil

class DocumentDownloadListener(val fragment: ContactDetailsFragment) : AttachmentDownloadHandler.DownloadListener {

    override fun onDownloadStart(entity: String) {
        // selectedDocumentPosition must hold the chosen document's index in documents before the
        // download starts.
        val document: AttachmentDetails? = fragment.mContactDetailsPresenter.contactDetails?.documents?.get(fragment.mContactDetailsPresenter.selectedDocumentPosition)
        document?.let { attachment ->
            with(fragment.mContactDetailsPresenter) {
                val folderName = AttachmentUtil.getFolderName(null, 25, null, variant == "preview")
                val requestCode = AttachmentUtil.getDownloadRequestCode(attachment, variant)
                mAPIRequestController.downloadFile(
                    requestCode,
                    contactId,
                    attachment.fileType,
                    attachment.documentID,
                    attachment.documentName,
                    hashMapOf<String, Any?>("folderName" to folderName),
                    // the presenter's entity, not the listener's parameter
                    APIUtil.getModulePath(this.entity), null
                )
                mView?.setLoading(true)
            }
        }
    }
}
