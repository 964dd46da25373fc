package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import app.einvoice.EInvoiceHelper
import com.zoho.invoice.util.SubscriptionDialogs

/**
 * Retries a failed action on click, chosen by type. Type 0 saves the credit note again, type 1
 * opens the subscription page, and any other value resends request 365 for the fragment's entity.
 */
class RetryClickListener(val target: Any, val type: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = when(type) {
        0 -> (target as CreateCreditNoteFragment).saveCreditNote()
        1 -> (target as Context).run { SubscriptionDialogs.openSubscriptionPage(this, "api_failure") }
        else -> (target as DetailsFragment).run {
            mPresenter.run {
                // Turns the buttons on before the request goes out; a null mView skips this step
                // but the request is still sent.
                mView?.setButtonsState(true, true)
                ApiRequestHelper.sendRequest(mAPIRequestController, 365,
                        entityId, module = EInvoiceHelper.getEntityPathName(entity))
            }
        }
    }
}
