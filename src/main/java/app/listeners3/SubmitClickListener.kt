/*
 * Routes a dialog press by the action number to sending a transaction, saving a contact in submit
 * mode, dismissing a spinner sheet, or sending a request for a details entity. Any value above 2
 * reaches the request branch.
 */
package app.listeners3

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil

class SubmitClickListener(private val action: Int, private val target: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (target as CreateTransactionFragment).sendTransaction()
            1 -> (target as ContactCreateFragment).saveContact("submit")
            2 -> (target as BaseSpinnerFragment).dismiss()
            else -> {
                val presenter = (target as DetailsFragment).mPresenter
                val params = HashMap<String, Any?>()
                // The body repeats the entity id and uses the presenter's own entity name, unlike
                // the fixed vendors or tax_authority values in the other 420 requests.
                params["entity_id"] = presenter.entityId
                params["entity"] = presenter.entity
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420, presenter.entityId, "", null, null, null, params, APIUtil.getModulePath(presenter.entity), 312)
                presenter.mView?.setProgressVisible(true)
            }
        }
    }
}
