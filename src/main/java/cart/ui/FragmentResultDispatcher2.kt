/*
 * Handles a fragment result for one of four screens, choosing the branch by the integer kind and
 * casting target to the type that branch expects. Each branch copies values from the result bundle
 * into the target's model or views and then refreshes that screen. The dispatcher keeps no state
 * of its own, and any kind other than 0, 1 or 2 goes to the bank-account branch.
 */
package cart.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class FragmentResultDispatcher2(val target: Any, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as RetailCartFragment
                // A missing key yields null, and that null is stored as the discount. Totals are
                // recomputed straight after, with updateReferenceVersion false.
                val discountAsString = result.getString("discount")
                fragment.viewModel.transactionDetails?.discount = discountAsString
                fragment.viewModel.recalculateTotals(updateReferenceVersion = false)
            }
            1 -> {
                val fragment = target as AddLineItemFragment
                // getDouble returns 0.0 when the key is absent.
                fragment.mPresenter.lineItem?.asset_price = result.getDouble("asset_price")
                fragment.mPresenter.lineItem?.asset_price_formatted = result.getString("asset_price_formatted")
                // The changed flag is cleared only when the new price equals fifoPrice. A
                // different price leaves the flag as it was rather than setting it.
                if (fragment.mPresenter.lineItem?.asset_price == fragment.mPresenter.lineItem?.fifoPrice) {
                    fragment.mPresenter.lineItem?.isFifoPriceChanged = false
                }
                fragment.onReset()
            }
            2 -> {
                val fragment = target as DetailsFragment
                // Loading stops only when the result asks for a refresh. A missing flag counts as
                // false.
                if (result.getBoolean("refresh_details", false)) {
                    fragment.setLoading(false)
                }
            }
            else -> {
                val activity = target as PayViaICICIActivity
                val isAddMode = result.getBoolean("isAddMode", false)
                val bankAccount = result.getSerializable("bankAccount") as BankAccount
                if (isAddMode) {
                    activity.mPstr.editpageData?.debitBankAccounts!!.add(bankAccount)
                } else {
                    // Replace the edited account with its updated copy
                    activity.mPstr.editpageData?.debitBankAccounts?.let {
                        // Edit mode removes the first account with the same accountID and appends
                        // the new copy, so the edited account moves to the end. If no ID matches,
                        // the account is simply appended.
                        for (i in it.indices) {
                            if (it[i].accountID == bankAccount.accountID) {
                                it.removeAt(i)
                                break
                            }
                        }
                        it.add(bankAccount)
                    }
                }
                activity.binding?.fromAccountSpinner?.adapter = activity.BankAccountAdapter(activity, activity.mPstr.editpageData?.debitBankAccounts!!)
                // size minus one selects the last entry, which is the account just added or
                // edited. With three accounts that is position 2.
                activity.binding?.fromAccountSpinner?.setSelection(activity.mPstr.editpageData?.debitBankAccounts?.size?.minus(1) ?: 0)
                activity.binding?.accountLayout?.visibility = View.VISIBLE
            }
        }
    }
}
