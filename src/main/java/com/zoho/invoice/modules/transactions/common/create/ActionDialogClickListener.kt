/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 opens a feedback intent
 * that names the File payload, using the owner as a BaseTransactionsFragment. Any other kind
 * treats the payload as a purchase receive id and sends a request through the DetailsFragment's
 * presenter.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsView
import com.zoho.invoice.util.InvoiceUtil
import java.io.File

class ActionDialogClickListener(
    private val owner: BaseFragment, private val payload: Any, private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // kind, owner and payload must agree: kind 0 needs a BaseTransactionsFragment and a File,
        // and any other kind needs a DetailsFragment and a String; otherwise a cast throws
        // ClassCastException.
        when (kind) {
            0 -> (owner as BaseTransactionsFragment).run {
                InvoiceUtil.sendFeedbackIntent(mActivity, getString(R.string.zohofinance_preview_error_details, (payload as File).name))
            }

            else -> (owner as DetailsFragment).mPresenter.run {
                val purchaseReceiveId = payload as String
                val paramsHashMap: HashMap<String, String> = HashMap()
                // The same id goes both in the params map and as the request's positional id
                // argument.
                paramsHashMap["entity_id"] = purchaseReceiveId
                paramsHashMap["entity"] = "purchase_receives"
                ApiRequestHelper.sendRequest(
                    mAPIRequestController, 420, purchaseReceiveId,
                    "", null, null, null, paramsHashMap, "purchasereceives", 312
                )
                (mView as DetailsView?)?.setButtonsState(true, true)
            }
        }
    }
}
