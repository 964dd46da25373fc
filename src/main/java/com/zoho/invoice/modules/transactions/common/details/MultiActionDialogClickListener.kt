/*
 * A dialog click listener whose action depends on sessionKind, with session cast to the type that
 * kind expects. Kind 0 sends a mark-as-undelivered POST through a DetailsFragment's presenter.
 * Kind 1 deletes an AddMileageRate's current rate. Any other kind runs session as a no-argument
 * function. The pressed button is ignored, and a session of the wrong type throws
 * ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.ui.AddMileageRate
import com.zoho.invoice.util.APIUtil

class MultiActionDialogClickListener(
    private val session: Any,
    private val sessionKind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (sessionKind) {
            0 -> {
                val presenter = (session as DetailsFragment).mPresenter
                val params = hashMapOf<String, Any>("action" to "mark_as_undelivered")
                presenter.mAPIRequestController.sendPOSTRequest(
                    539,
                    presenter.entityId,
                    "",
                    urlPath = "undelivered",
                    dataHash = params,
                    module = APIUtil.getModulePath(presenter.entity)
                )
                // Progress is turned on right after the request is sent; nothing here waits for
                // its result.
                presenter.mView?.setProgressVisible(true)
            }
            1 -> {
                val addMileageRate = session as AddMileageRate
                addMileageRate.showProgressBar(true)
                // Without a saved rate id there is nothing to delete, so no request is sent.
                if (addMileageRate.mileageRate?.mileage_rate_id != null) {
                    addMileageRate.apiController.sendDELETERequest(
                        263,
                        addMileageRate.mileageRate?.mileage_rate_id.toString()
                    )
                }
            }
            else -> (session as () -> Unit).invoke()
        }
    }
}
