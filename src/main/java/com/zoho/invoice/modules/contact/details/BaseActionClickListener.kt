/*
 * Handles dialog presses for a second set of actions in the same way as ActionClickListener:
 * actionType picks the case, and target is cast to that case's type, so a mismatch throws. Case 0
 * sends the "submit" request 410, case 1 marks a transaction returned, case 2 closes the credits
 * screen, and any other value confirms an exit.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import androidx.constraintlayout.core.state.b_2
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.invoice.util.APIUtil
import cylarel.ExitConfirmationPresenter

class BaseActionClickListener(val target: BaseFragment, val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            0 -> {
                with((target as ContactDetailsFragment).mContactDetailsPresenter) {
                    // The module path is fixed to "vendors" here, whatever the presenter's entity
                    // is.
                    mAPIRequestController.sendRequest(410, contactId, "", null, null, "submit", null, "vendors")
                    mView?.showProgressBar(true, true)
                }
            }
            1 -> {
                with((target as DetailsFragment).mPresenter) {
                    val map = b_2.c("action", "mark_as_returned")
                    mAPIRequestController.sendRequest(539, entityId, "", null, null, "returned", map, APIUtil.getModulePath(entity))
                    mView?.setProgressVisible(true)
                }
            }
            2 -> (target as AssociateCreditsFragment).closeScreen()
            else -> (target as ExitConfirmationPresenter).confirmExit()
        }
    }
}
