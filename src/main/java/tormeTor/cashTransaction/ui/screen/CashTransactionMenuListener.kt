/*
 * Dispatches a dialog click by the type code given at construction. Type 0 closes the details
 * screen when it is not in two-pane mode. Type 1 opens ExpensePreferencesActivity from
 * MileageOptionsActivity. Any other value sends a tax delete request through the owner's
 * presenter. The owner is cast to the class the type implies, with no check beforehand.
 */
package tormeTor.cashTransaction.ui.screen

import android.content.DialogInterface
import android.content.Intent
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.ui.ExpensePreferencesActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import taxgroup.ActivityBackHandler

class CashTransactionMenuListener(private val owner: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                with(owner as CashTransactionDetailsFragment) {
                    // When isTwoPane is true the click leaves the screen open.
                    if (!isTwoPane) {
                        closeScreen()
                    }
                }
            }
            1 -> {
                with(owner as MileageOptionsActivity) {
                    val i = Intent(this, ExpensePreferencesActivity::class.java)
                    i.putExtra(getString(R.string.static_isFromMileageOptions), true)
                    startActivity(i)
                }
            }
            else -> {
                with((owner as ActivityBackHandler).mPresenter) {
                    // The map sends entity_id and entity set to tax along with the delete request
                    // for the same taxId.
                    val map = HashMap<String, Any?>()
                    map["entity_id"] = taxId
                    map["entity"] = "tax"
                    ApiRequestHelper.sendDeleteRequest(mAPIRequestController, 420, taxId, null, null, null, null, map,
                        "settings/taxes", 316)
                    // The progress bar is turned on once the request has been handed to the
                    // controller; if mView is null nothing is shown.
                    mView?.showProgressBar(true)
                }
            }
        }
    }

}
