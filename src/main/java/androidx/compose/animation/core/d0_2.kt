/*
 * Performs one of many parameterless actions selected by a against the receiver b, casting b to
 * whatever the chosen branch needs. Several branches only read a view, a flag or a label and
 * return it. Others update view-model state, dismiss, start an activity or request focus, and one
 * computes a scroll offset. Selector values outside 2, 3 and 8 through 18 all reach the
 * comment-list branch, so they need a CommentListFragment receiver.
 */
package androidx.compose.animation.core

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.contextmenu.t
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarData
import androidx.compose.ui.focus.FocusRequester
import cart.ui.RetailCartFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsPresenter
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.ui.TemplatesActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.invoice.InvoiceMoreActionHandler
import comments.CommentListFragment
import app.listeners3.CreateTransactionFragment
import kotlinx.coroutines.flow.update

class d0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        // Missing arguments and a missing key both read as false.
        2 -> (b as RetailCartFragment).arguments?.getBoolean("show_external_scanner", false) ?: false
        3 -> (b as CreateTransactionFragment).binding?.formBinding?.root
        8 -> {
            (b as SnackbarData).performAction()
            Unit
        }
        9 -> {
            val state = b as LazyListState
            // Searches only the visible items for index 0. For example, with the head scrolled 30
            // pixels up this gives -30, and once it is off screen in an 800-pixel viewport it
            // gives -800.
            val info = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }
            // Offset of the first item, or minus the viewport height once it has scrolled away
            if (info != null) info.offset.toFloat() else -state.layoutInfo.viewportSize.height.toFloat()
        }
        // Anything other than exactly vendors maps to contact.
        10 -> if ((b as ContactDetailsPresenter).entity == "vendors") "vendor" else "contact"
        11 -> {
            (b as BusinessTypeViewModel).uiState.update {
                // Clears the selection and both flags in one atomic update of the state flow.
                it.copy(businessType = null, businessTypeName = null, isLoadingBusinessTypes = false, selectedOthersBusinessType = false)
            }
            Unit
        }
        12 -> {
            val context: Context = b as MainNavigationActivity
            val string = context.getString(com.zoho.erp.retail.R.string.zb_rooted_device)
            val appName = context.getString(com.zoho.erp.retail.R.string.app_name)
            val loginId = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", "")
            val subject = context.getString(com.zoho.erp.retail.R.string.zohofinance_feedback_subject, appName, loginId)
            InvoiceUtil.contactSupport(context, string, t.c(subject, " (", string, ")"))
            Unit
        }
        13 -> {
            val activity = b as CreateEWayBillActivity
            // Saves only when the view model reports the form valid; otherwise nothing happens.
            if (activity.viewModel.isValid()) {
                activity.viewModel.saveEWayBill("save_generate")
            }
            Unit
        }
        14 -> {
            val fragment = b as SettingsFragment
            // The intent is built from mActivity but started through the fragment.
            fragment.startActivity(Intent(fragment.mActivity, TemplatesActivity::class.java))
            Unit
        }
        15 -> (b as BaseTransactionsFragment).binding?.root
        16 -> {
            (b as ConvertToProgressInvFragment).dismiss()
            Unit
        }
        // Passes approve as the action to confirm.
        17 -> {
            (b as InvoiceMoreActionHandler).showConfirmation("approve")
            Unit
        }
        18 -> {
            (b as FocusRequester).requestFocus()
            Unit
        }
        else -> (b as CommentListFragment).errorRetryListener?.retryView
    }
}
