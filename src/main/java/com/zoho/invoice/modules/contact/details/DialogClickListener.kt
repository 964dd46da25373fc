/*
 * Runs one dialog-button action chosen by `type`, casting the untyped target to the class that
 * action expects. The actions are: delete a contact's first tax document, undo a shipment
 * fulfilment, close the mileage-rate screen, move to the free plan, close the refund screen, or
 * call the target as a plain function. The `which` button is ignored, so every button this
 * listener is attached to runs the action.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import androidx.constraintlayout.core.state.b_2
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.AddMileageRate
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.SubscriptionDialogs
import ui.exchange.RefundFragment

class DialogClickListener(private val target: Any,
                          private val type: Int
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                with(target as ContactOtherDetailsFragment) {
                    val presenter = mPresenter
                    // Only the first tax document is affected. A null details object or list skips
                    // the request and the loading state.
                    val attachment = presenter.contactDetails?.taxDocuments?.get(0)
                    // The request carries the contact id, or an empty string if it is missing, and
                    // the document's ID.
                    attachment?.also { details ->
                        ApiRequestHelper.sendRequest(
                            presenter.mAPIRequestController, 79,
                            presenter.contactDetails?.contact_id ?: "",
                            null, null, null, details.documentID, null, null, 476
                        )
                        presenter.mView?.setLoading(true)
                    }
                }
            }

            1 -> {
                with(target as DetailsFragment) {
                    // The action name goes in the request body, and the "unfulfilled" argument and
                    // module path come from the presenter's entity.
                    val map = b_2.c("action", "undo_shipment_fulfilment")
                    ApiRequestHelper.sendRequest(
                        mPresenter.mAPIRequestController, 539,
                        mPresenter.entityId, "", null, null, "unfulfilled",
                        map, APIUtil.getModulePath(mPresenter.entity), 280
                    )
                    // The buttons are set to the busy state right after sending, whatever the
                    // outcome of the request.
                    mPresenter.mView?.setButtonsState(true, true)
                }
            }

            2 -> {
                with(target as AddMileageRate) {
                    finish()
                }
            }

            3 -> {
                with(target as DefaultActivity) {
                    SubscriptionDialogs.moveToFreePlan(this)
                }
            }

            // Only the hosting activity is finished; no request is sent.
            4 -> {
                (target as RefundFragment).mActivity.finish()
            }

            else -> (target as () -> Unit).invoke()
        }
    }
}
