/*
 * Routes a dialog button click to an action on one of several screens, chosen by actionType.
 * target is cast to the class each branch expects, and the which argument is ignored.
 */
package app.retail.batch

import android.content.DialogInterface
import android.os.Bundle
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.exit.CreateCmRecordFragment
import app.forms.SplitPaymentFragment
import app.listeners3.CreateTransactionFragment
import app.payment.RecordPaymentFragment
import analytics.ModuleNavigator
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.ExpensePreferencesActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity

// Shared dialog click handler; actionType selects which screen's action runs.
class DialogClickListener(@JvmField val target: Any, @JvmField val actionType: Int) :
	DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface?, which: Int) {
		when (actionType) {
			0 -> (target as BatchSelectionWithQtyBSFragment).dismiss()
			1 -> {
				target as CreateTransactionFragment
				// nextAction is set before saveTransaction so the save reads "open"; if details is
				// null, the flag is skipped but the save still runs.
				target.dataHelper.details?.nextAction = "open"
				target.saveTransaction()
			}
			2 -> (target as DetailsFragment).isLoading = false
			3 -> {
				target as ExpensePreferencesActivity
				target.finish()
			}
			// The dialog is dismissed only after retryICICIIntegration returns.
			4 -> (target as PayViaICICIActivity).mPstr.retryICICIIntegration().also {
				dialog!!.dismiss()
			}
			5 -> (target as SplitPaymentFragment).dismiss()
			6 -> {
				target as RecordPaymentFragment
				val bundle = Bundle()
				bundle.putString("entity_id", target.mPresenter.contact?.contact_id)
				// Opens the vendors module with the payment's contact id as entity_id, or with a
				// null entity_id if no contact is set.
				ModuleNavigator.launchModuleActivity(
					target,
					"vendors",
					bundle,
					23
				)
			}
			else -> (target as CreateCmRecordFragment).mActivity.finish()
		}
	}
}
