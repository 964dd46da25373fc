/*
 * Routes a dialog button click to an action on one of several screens, picked by the integer
 * actionType fixed at construction. In each branch, target is cast to the class that branch
 * expects, so an actionType that does not match the target throws ClassCastException at click
 * time. The which argument is never read, so every button on the dialog runs the same branch.
 */
package app.retail.batch

import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.forms.SplitPaymentFragment
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.common.list.EntityMoreFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

// Shared dialog click handler; actionType selects which screen's action runs.
class DialogActionListener(@JvmField val target: Any, @JvmField val actionType: Int): DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (actionType) {
                0 -> (target as BatchSelectionWithQtyBSFragment).isExitDialogShown = false
                1 -> {
                    target as EmailContactChooseActivity
                    // -1 is the value of Activity.RESULT_OK.
                    target.finishWithResult(-1)

                }
                2 -> {
                    target as EntityMoreFragment

                    // The result is posted under the "_list_fragment" key with refresh_list false
                    // before dismissing, so the listener is told not to reload its list.
                    target.parentFragmentManager.setFragmentResult(
                        "_list_fragment",
                        bundleOf("refresh_list" to false)
                    )
                    target.dismiss()
                }

                3 -> {
                    target as SettingsFragment

                    // Reopens GSFragmentActivity for the current organization id as a retail data
                    // refresh.
                    val intent = Intent(target.mActivity, GSFragmentActivity::class.java)
                    intent.putExtra("org_to_be_switched", BaseAppDelegate.instance?.organizationId)
                    intent.putExtra("is_from_switch_role", true)
                    intent.putExtra("is_retail_data_refresh", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    target.startActivity(intent)
                    // finishAffinity runs after startActivity, so the old activities close once
                    // the new launch has been requested.
                    target.mActivity.finishAffinity()
                }
                4 -> {
                    target as DetailsFragment
                    target.showPurchaseReceivesToBill()
                }
                else -> {
                    target as SplitPaymentFragment
                    // The else branch takes every actionType outside 0–4, including negative
                    // values; dialog!! throws if the dialog is null.
                    dialog!!.dismiss()
                    target.sheetDismissed = false
                }
            }
        }
    }
