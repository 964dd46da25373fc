package com.zoho.invoice.modules.item.details

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.util.APIUtil

/**
 * Loads one item (or composite item) and handles the responses of the requests its screen sends:
 * the image reorder, upload and delete, the attachment downloads, and the assembly actions.
 * Every call on mView is null-guarded, since the view may be detached when a response arrives.
 */
class ItemDetailsPresenter : BasePresenter<ItemDetailsView>(), ApiResponseListener {

    var entityId: String = ""
    var moduleName: String = "items"
    var source: String? = null

    /** "download" or "preview": how the attachment at selectedIndex is fetched and opened. */
    var action: String = "download"
    var selectedIndex: Int = 0
    var attachmentsVisible: Boolean = false

    /** Set once anything on the item changed, so the list behind this screen reloads. */
    var isChangesMade: Boolean = false

    var itemDetails: ItemDetails? = null

    /**
     * "entity" picks the module and "entity_id" the item. A missing key keeps the value already
     * set.
     */
    fun getIntentValues(arguments: Bundle?) {
        arguments ?: return
        arguments.getString("entity")?.takeIf { it.isNotEmpty() }?.let { moduleName = it }
        arguments.getString("entity_id")?.let { entityId = it }
        source = arguments.getString("source")
    }

    /**
     * filter "" is the first load and shows the loading layout. "refresh_details" and
     * "refresh_item_images" reload over the current content with only the progress shown.
     */
    fun loadItem(filter: String) {
        if (entityId.isEmpty()) return
        val requestCode = if (moduleName == "composite_items") 547 else 316
        val dataHash = HashMap<String, Any?>()
        dataHash["filter"] = filter
        mAPIRequestController.sendGETRequest(
            requestCode, entityId, "&formatneeded=true", dataHash = dataHash,
            module = APIUtil.getModulePath(moduleName)
        )
        if (filter.isEmpty()) {
            mView?.setContentVisible(true, false)
        } else {
            mView?.setLoading(true)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (requestCode) {
            316, 547 -> {
                val details = mAPIRequestController.getResultObjfromJson(holder.jsonString, ItemDetailsObj::class.java).item
                itemDetails = details
                mView?.setLoading(false)
                if (details != null) {
                    mView?.refreshDetails()
                } else {
                    mView?.setContentVisible(false, false)
                }
            }

            // Reorder (487), image delete (488) and upload (489) change the item on the server;
            // the details are reloaded so the images come back in the server's order.
            487, 488, 489 -> {
                isChangesMade = true
                mView?.setLoading(false)
                holder.message?.let { mView?.showMessage(it) }
                mView?.refreshListIfNeeded()
                loadItem("refresh_item_images")
            }

            // The downloaded file (the document at selectedIndex) is handed to the view, which
            // opens it as action says.
            485, 490 -> {
                mView?.setLoading(false)
                val fileName = itemDetails?.documents?.getOrNull(selectedIndex)?.documentName ?: ""
                mView?.onDownloadCompleted(holder.path ?: "", fileName)
            }

            420, 493, 595 -> {
                isChangesMade = true
                mView?.setLoading(false)
                holder.message?.let { mView?.showMessage(it) }
                mView?.refreshListIfNeeded()
                loadItem("refresh_details")
            }

            else -> mView?.setLoading(false)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        mView?.setLoading(false)
        mView?.setProgressVisible(false)
        when (requestCode) {
            // A failed push to the IRP shows its reason in a dialog rather than a toast.
            493 -> mView?.showErrorDialog(holder?.message ?: "")
            316, 547 -> {
                mView?.setContentVisible(false, itemDetails != null)
                mView?.handleNetworkError(holder?.errorCode, holder?.message)
            }
            else -> mView?.handleNetworkError(holder?.errorCode, holder?.message)
        }
    }
}
