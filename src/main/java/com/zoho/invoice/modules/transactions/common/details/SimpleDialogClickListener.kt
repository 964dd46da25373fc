/*
 * A dialog click listener that ignores the pressed button. For sessionKind 0 it calls
 * onConfirmAction(false) on a DetailsFragment's presenter; for any other kind it calls
 * parseExpiryTime on a PaymentLinkDetailsFragment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.base.BaseFragment
import app.paymentlinks.PaymentLinkDetailsFragment

class SimpleDialogClickListener(
    private val session: BaseFragment, private val sessionKind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (sessionKind) {
            0 -> (session as DetailsFragment).mPresenter.onConfirmAction(false)
            else -> (session as PaymentLinkDetailsFragment).parseExpiryTime()
        }
    }
}
