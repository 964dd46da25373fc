package com.zoho.invoice.modules.item.details

import com.zoho.finance.model.AttachmentDetails

/**
 * What the item details screen offers its presenter: the loading and content states, the
 * refreshes after a response, and the messages and errors to show.
 */
interface ItemDetailsView {
    fun showMessage(message: String)

    fun refreshDetails()

    fun refreshListIfNeeded()

    fun showErrorDialog(errorMessage: String)

    fun handleNetworkError(errorCode: Int?, errorMessage: String?)

    fun uploadAttachments(attachments: ArrayList<AttachmentDetails>?)

    /** isVisible true is the loading state; with false, isOtherDetailsVisilbe picks content or the empty view. */
    fun setContentVisible(isVisible: Boolean, isOtherDetailsVisilbe: Boolean)

    fun setLoading(isLoading: Boolean)

    fun onRefreshCompleted()

    fun setProgressVisible(isVisible: Boolean)

    fun refreshDetailsLater(isClearNeeded: Boolean)

    fun onDownloadCompleted(filePath: String, fileName: String)
}
