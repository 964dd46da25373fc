/*
 * Routes a dialog button press to an action chosen by an integer code fixed at construction. The
 * dialog and which arguments are ignored, so every button of a dialog using this listener does the
 * same thing.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import android.content.DialogInterface
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.receiver.ZBEvleDexActivity
import common.ui.BaseItemSelectionFragment
import kotlinx.coroutines.flow.update

/**
 * The action depends on type: 0, 1, 2 and 3 each expect a specific target class. Any other value
 * expects ZBEvleDexActivity. A target of the wrong class throws ClassCastException on click.
 */
class ScreenClickListener(
    val target: Any, val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // update applies the copy again if another writer changed the state in between, so
            // clearing confirmation does not overwrite a concurrent change.
            0 -> (target as TaxRegistrationViewModel).uiState.update {
                it.copy(confirmation = null)
            }
            1 -> (target as DetailsFragment).mPresenter.handleDialogAction(false)
            2 -> {
                val fragment = target as BaseItemSelectionFragment
                val screenName = fragment.getSelectionTitle()
                val appDelegate = BaseAppDelegate.instance
                // Screen-detach tracking and its log line run only when an app delegate exists and
                // has Apptics enabled.
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    ZAnalyticsGraph.screenTracker().onScreenDetached(screenName)
                    DebugLogger.log("$screenName screen detached")
                }
                // If the parent manager holds a fragment tagged home_fragment, the back stack is
                // popped back to that entry, and flag 0 leaves the entry itself on the stack;
                // otherwise the hosting activity is finished.
                if (fragment.parentFragmentManager
                        .findFragmentByTag("home_fragment") != null
                ) {
                    fragment.parentFragmentManager.popBackStack("home_fragment", 0)
                } else {
                    fragment.mActivity.finish()
                }
            }
            3 -> {
                val activity = target as VendorFundTransferActivity
                activity.finish()
            }
            else -> {
                // Any type outside 0 to 3, negatives included, ends up here and passes the
                // activity to the static handler.
                val dialogActivity = target as ZBEvleDexActivity
                ZBEvleDexActivity.onDialogButtonClick(dialogActivity)
            }
        }
    }
}
