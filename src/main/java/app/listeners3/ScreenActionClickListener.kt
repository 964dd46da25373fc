/*
 * Maps a dialog press to one of four screen actions by the action number: saving a transaction,
 * clearing an address review error, sending a request for a details entity, or closing the item
 * creation screen with a result. The target is typed as Fragment and cast in each branch.
 */
package app.listeners3

import address.review.AddressReviewAction
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil

class ScreenActionClickListener(private val action: Int, private val target: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CreateTransactionFragment).saveTransaction()
            1 -> (target as ContactAddressBS).viewModel.dispatch(
                AddressReviewAction.ClearError
            )
            2 -> {
                val presenter = (target as DetailsFragment).mPresenter
                // The request is addressed by the module path of the details entity, and a
                // progress indicator is shown once it is issued.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 435, presenter.entityId, "", null, null, null, null, APIUtil.getModulePath(presenter.entity), 376)
                presenter.mView?.setProgressVisible(true)
            }
            else -> {
                val f = target as ItemCreateFragment
                val appDelegate = BaseAppDelegate.instance
                // The detach event is sent only when a delegate exists and Apptics is enabled, and
                // the screen closes in either case.
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    // Report the item creation screen as detached
                    ZAnalyticsGraph.screenTracker().onScreenDetached("create_item")
                }
                // The result intent carries whether item images were updated, and it is set with
                // result code 60 before finish, so the caller receives it.
                val returnIntent = Intent()
                returnIntent.putExtra("is_item_images_updated", f.presenter.isItemImagesUpdated)
                f.mActivity.setResult(60, returnIntent)
                f.mActivity.finish()
            }
        }
    }
}
