/*
 * Handles a dialog button for the details screen according to clickType. Type 0 calls
 * InvoiceUtil.registerGcmToken with true, and any other type posts a request that marks the
 * shipment as fulfilled, then updates the buttons through the view.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil

class DetailsDialogClickListener(private val fragment: DetailsFragment, private val clickType: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (clickType) {
            0 -> InvoiceUtil.registerGcmToken(fragment.mActivity, true)
            else -> {
                val presenter = fragment.mPresenter
                val headerMap = HashMap<String, String>()
                // The action travels in the data hash as action=mark_shipment_as_fulfilled, posted
                // to the entity's fulfilled path under the presenter's module.
                headerMap["action"] = "mark_shipment_as_fulfilled"
                presenter.mAPIRequestController.sendPOSTRequest(
                    539,
                    presenter.entityId,
                    "",
                    urlPath = "fulfilled",
                    dataHash = headerMap,
                    module = APIUtil.getModulePath(presenter.module),
                )
                // The button state is set right after sending, before any response arrives.
                presenter.mView?.setButtonsState(true, true)

            }
        }
    }
}
