/*
 * Turns a dialog button press into one of several follow-up actions, chosen by the actionType
 * given at construction; the pressed button index is not read. Each case casts target to the type
 * it expects, so actionType and target must match or the cast throws. Cases that talk to the
 * server send a request through the target's presenter or controller and then show a progress
 * state. The rest close a screen or, for any unlisted actionType, call target as a no-argument
 * function.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.nimbusds.jose.shaded.gson.internal.a_2
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.APIUtil

class ActionClickListener(val target: Any?, val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            2 -> {
                // Builds the body from the presenter's own entityId, entity and source, then sends
                // DELETE request 420 for that same entityId under the module path of the entity.
                with((target as PaymentsDetailsFragment).mPresenter) {
                    val map = HashMap<String, Any?>()
                    map["entity_id"] = entityId
                    map["entity"] = entity
                    map["source"] = source
                    mAPIRequestController.sendDELETERequest(420, entityId, "", dataHash = map, module = APIUtil.getModulePath(entity))
                    mView?.setLoadingState(true, true)
                }
            }
            3 -> {
                with((target as DetailsFragment).mPresenter) {
                    mAPIRequestController.sendRequest(407, entityId, "", null, null, "approve", null, APIUtil.getModulePath(entity))
                    mView?.setProgressVisible(true)
                }
            }
            // The details' own "mark as active" (a_2's request 442).
            0 -> (target as ContactDetailsFragment).let { a_2(it).onMenuItemClick(it.binding?.toolbar?.menu?.findItem(R.id.mark_as_active)) }
            4 -> {
                with(target as EwayBillsSettingsActivity) {
                    showProgressDialog()
                    mAPIRequestController.sendRequest(106, null, null, null, null, "disable", null, null)
                }
            }
            5 -> {
                with(target as PayViaICICIActivity) {
                    clearSelectedContact()
                    finish()
                }
            }
            1 -> {
                (target as CreateEWayBillActivity).finish()
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
