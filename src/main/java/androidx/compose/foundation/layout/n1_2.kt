/*
 * Runs one no-argument action on the captured target b, picked by the code a. The actions return a
 * layout view, finish an activity, read a stored preference, create a DAO, send a notification, or
 * report a screen and navigate back. Branches that have nothing to return give Unit. Any unlisted
 * code takes the last branch, so callers must pass only a code that matches their target type.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.einvoice.database.EInvoiceDatabase_Impl
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.util.PreferenceUtil
import einvoicedao.EInvoiceDaoImpl
import register.openRegister.ui.screen.OpenRegisterFragment
import vellaTor.data.model.NotificationType
import vellaTor.viewmodel.VellaTorViewModel

// No-argument callback; [a] selects which of the bundled behaviours runs.
class n1_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {

    /**
     * Codes 10 and 12 have no branch of their own; like any other unlisted code, they run the
     * open-register back navigation.
     */
    override fun invoke(): Any? {
        // delegate stays null unless BaseAppDelegate.instance is set, and while null the
        // screen-detach report is skipped.
        var delegate: BaseAppDelegate? = null
        val target = this.b
        return when (this.a) {
            7 -> {
                val binding = (target as ZFMileageGPS).binding
                // Returns the tracking layout from the activity's binding instead of Unit.
                binding.trackingLayout
            }
            8 -> {
                val activity: Activity = target as OrganizationErrorMessageActivity
                // finishAffinity also finishes the activities below this one in the current task
                // that share its affinity.
                activity.finishAffinity()
                Unit
            }
            9 -> {
                val presenter = target as CreateTransactionPresenter
                val transactionType = presenter.transactionType
                // Returns the stored preference keyed by the presenter's transaction type, read
                // from the presenter's shared preferences.
                PreferenceUtil.readPreference(presenter.mSharedPreference, transactionType)
            }
            11 -> {
                val database = target as EInvoiceDatabase_Impl
                // Every call creates a new DAO over the given database.
                EInvoiceDaoImpl(database)
            }
            13 -> {
                (target as VellaTorViewModel).sendNotification(NotificationType.WHATSAPP)
                Unit
            }
            else -> {
                val fragment: Fragment = target as OpenRegisterFragment
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null) {
                    delegate = appDelegate
                }
                // Report the screen as detached before going back to the home screen.
                if (delegate != null && delegate.isAppticsEnabled) {
                    // Reporting runs only when the app delegate says tracking is enabled, and it
                    // happens before the back-stack pop.
                    ZAnalyticsGraph.screenTracker().onScreenDetached("retail_open_register")
                    DebugLogger.log("retail_open_register" + " screen detached")
                }
                // Flag 0 is not inclusive, so entries above "home_fragment" are popped and that
                // entry itself stays. The pop is carried out asynchronously by the fragment
                // manager.
                fragment.parentFragmentManager.popBackStack("home_fragment", 0)
                Unit
            }
        }
    }
}
