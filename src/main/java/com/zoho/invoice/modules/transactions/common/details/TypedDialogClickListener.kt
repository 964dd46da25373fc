/*
 * A dialog click listener that branches on sessionKind and on the id given at construction, not on
 * the pressed button. For kind 0, R.id.edit opens the related transaction and any other id
 * proceeds with the action. For other kinds, the payment activity either retries the integration
 * or dismisses and finishes, and unknown ids do nothing.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class TypedDialogClickListener(
    private val id: Int,
    private val sessionKind: Int,
    private val session: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (sessionKind) {
            0 -> {
                val detailsFragment = session as DetailsFragment
                if (id == R.id.edit) detailsFragment.openRelatedTransaction()
                else detailsFragment.proceedWithAction()
            }
            else -> {
                val payVC = session as PayViaICICIActivity
                when (id) {
                    80051 -> {
                        payVC.mPstr.retryICICIIntegration()
                        dialog.dismiss()
                    }
                    80053 -> {
                        // Dismissed before finish, so the dialog closes while its activity is
                        // still alive.
                        dialog.dismiss()
                        payVC.finish()
                    }
                }
            }
        }
    }
}
