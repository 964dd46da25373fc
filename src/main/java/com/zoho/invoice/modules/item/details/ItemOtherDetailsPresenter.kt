/*
 * Turns the responses to the other-details tab's lookups into what its view shows. On success,
 * request 695 builds an item code model from the "item_code" object, and request 440 maps
 * "inventory_summary" to ItemInventorySummary. A missing object passes null, which hides that
 * section, and a failed lookup also passes null before the error is reported.
 */
package com.zoho.invoice.modules.item.details

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemInventorySummary
import org.json.JSONObject

/**
 * Backs the item's other-details tab: the item shown (handed over by the details screen) and the
 * two lookups the tab sends, the item code details (695) and the inventory summary (440).
 */
class ItemOtherDetailsPresenter : BasePresenter<ItemOtherDetailsView>(), ApiResponseListener {

    var itemDetails: ItemDetails? = null
    var source: String? = null
    var module: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // A response that is not a ResponseHolder, or that has no JSON, is ignored, so the view
        // keeps what it already shows.
        val json = (response as? ResponseHolder)?.jsonString ?: return
        when (requestCode) {
            695 -> {
                // The code's details come under "item_code"; without them the section hides.
                val code = JSONObject(json).optJSONObject("item_code")
                mView?.showStockInfo(
                    code?.let {
                        // Empty description and info texts become null, so the view can tell them
                        // apart from real text.
                        ItemCodeDetailsUiModel(
                            it.optString("label"),
                            it.optString("value"),
                            it.optString("description").takeIf { text -> text.isNotEmpty() },
                            it.optString("info_description").takeIf { text -> text.isNotEmpty() },
                        )
                    }
                )
            }

            440 -> {
                // The summary object is turned back into a string so the controller can parse it
                // into ItemInventorySummary.
                val summary = JSONObject(json).optJSONObject("inventory_summary")
                mView?.showInventorySummary(
                    summary?.let { mAPIRequestController.getResultObjfromJson(it.toString(), ItemInventorySummary::class.java) }
                )
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        when (requestCode) {
            695 -> mView?.showStockInfo(null)
            440 -> mView?.showInventorySummary(null)
        }
        // This runs for every failed request; with no holder, the type is 0 and the message is
        // null.
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
