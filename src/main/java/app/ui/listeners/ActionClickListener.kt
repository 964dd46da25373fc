/*
 * Dialog button handler that picks one action by the type code and runs it on target. The target
 * must match the type the chosen branch casts to, or the click throws ClassCastException. The
 * value of which is ignored.
 */
package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import app.menu.actions.CisTaxView
import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.util.SubscriptionDialogs
import analytics.ModuleNavigator

class ActionClickListener(val target: Any, val type: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int)= when(type) {
        0-> {
            with(target as CreateCreditNoteFragment) {
                // Set before saving so the save sees it; if transactionDetails is null the
                // assignment is skipped but the save still runs.
                presenter.transactionDetails?.nextAction = "open"
                saveCreditNote()
            }
        }
        1 -> {
            // Clears only the error and keeps the rest of the UI state.
            (target as LoyaltyOtpVerificationViewModel).clearErrorState()
        }
        // Type 2 opens the settings module, passing the view as the last argument.
        2 -> (target as CisTaxView).run { ModuleNavigator.navigateToModule(null, "settings", this) }
        3 -> (target as Context).run { SubscriptionDialogs.moveToFreePlan(this) }
        else -> with(target as BaseListActivity) { setActiveStatus(false) }
    }
}
