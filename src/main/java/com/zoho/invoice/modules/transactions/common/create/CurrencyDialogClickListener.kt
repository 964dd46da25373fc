/*
 * On any dialog button, asks the presenter to refresh the transaction with its current currency
 * id, or with "" when none is set.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class CurrencyDialogClickListener(
    private val fragment: BaseTransactionsFragment,
    private val tag: String
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.run {
            refreshTransaction(transactionDetails?.currency_id ?: "", androidx.compose.animation.b_2.a(fragment, tag), true)
        }    }
}
