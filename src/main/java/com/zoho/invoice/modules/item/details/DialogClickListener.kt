/*
 * Handles a dialog button click for one of two targets, chosen by kind. Kind 0 sends a
 * bundles-module request with code 420 for the ItemDetailsFragment's entity, marked as an
 * assembly, then shows loading. Any other kind asks GeneralPreferenceActivity to send an e-invoice
 * toggle request with false. The clicked button index i is not read.
 */
package com.zoho.invoice.modules.item.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

class DialogClickListener(
    private val target: Any,
    private val bundleId: String,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val presenter = (target as ItemDetailsFragment).mItemDetailsPresenter
                val map = HashMap<String, Any?>()
                map["entity_id"] = presenter.entityId
                map["entity"] = "assembly"
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, bundleId, "", null, dataHash = map, module = "bundles")
                // If the presenter's view is null, no loading state is shown, but the request has
                // already been sent.
                presenter.mView?.setLoading(true)
            }
            else -> (target as GeneralPreferenceActivity).sendEInvoiceToggleRequest(bundleId, false)
        }
    }
}
